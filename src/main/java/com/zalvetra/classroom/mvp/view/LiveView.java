/*
 * View contract with two callbacks, one receiving a feedback BaseResult and the other a
 * MultipleResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.MultipleResult;

public interface LiveView extends IView {

    void showFeedBackResult(BaseResult data);
    void showLiveMultiple(MultipleResult data);
}
