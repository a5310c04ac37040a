/*
 * View contract in which one callback receives the detail data and the other a feedback result
 * plus an isFeedBack flag.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;

public interface DianBoDetailView extends IView {

    void showDianBoDetailtData(FreeClassDetailBean mData);
    void showFeedBackResult(ClassFeedbackResult data, boolean isFeedBack);
}
