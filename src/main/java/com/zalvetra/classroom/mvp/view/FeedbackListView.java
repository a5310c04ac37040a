/*
 * View contract with one callback that receives a FeedbackListResult bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.FeedbackListResult;

public interface FeedbackListView extends IView {
    void showFeedbackList(FeedbackListResult data);
}
