/*
 * Loads the feedback list keyed by the ali string and a timetable id, then passes it to
 * showFeedbackList.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.FeedbackListResult;
import com.zalvetra.classroom.mvp.model.FeedbackListModel;
import com.zalvetra.classroom.mvp.view.FeedbackListView;

public class FeedbackListPresenter extends BasePresenter<FeedbackListView> {
    private FeedbackListModel model = new FeedbackListModel();

    /**
     * Both arguments are forwarded unchanged, and progress is shown before the subscription
     * starts.
     */
    public void getFeedbackList(String ali, int timetableId){
        view.showProgress("加载中...",false);
        addSubscribe(model.getFeedbackList(ali, timetableId)
        .subscribe(new BaseObserver<FeedbackListResult>() {
            @Override
            public void onSuccess(FeedbackListResult data) {
                view.showFeedbackList(data);
            }
        }));
    }
}
