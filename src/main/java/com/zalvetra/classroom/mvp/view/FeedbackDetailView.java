/*
 * View contract with one callback that receives a FeedbackDetailResult bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.FeedbackDetailResult;

public interface FeedbackDetailView extends IView {
    void showFeedbackDetail(FeedbackDetailResult data);
}
