/*
 * View contract with one callback that receives a MockRankingResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockRankingResult;

public interface MockRankingView extends IView{
    void showMocRanking(MockRankingResult result);
}
