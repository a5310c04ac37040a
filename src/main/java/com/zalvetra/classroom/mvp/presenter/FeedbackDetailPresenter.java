/*
 * Fetches the detail of one feedback entry by id and passes it to showFeedbackDetail, after
 * showing progress.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zalvetra.classroom.mvp.model.FeedbackDetailModel;
import com.zalvetra.classroom.mvp.view.FeedbackDetailView;

public class FeedbackDetailPresenter extends BasePresenter<FeedbackDetailView> {
    private FeedbackDetailModel model = new FeedbackDetailModel();

    /**
     * Calls the model's getFeedbackDetail and yields a single FeedbackDetailResult, not a list.
     */
    public void getFeedbackList(int id){
        view.showProgress("加载中...",false);
        addSubscribe(model.getFeedbackDetail(id)
        .subscribe(new BaseObserver<FeedbackDetailResult>() {
            @Override
            public void onSuccess(FeedbackDetailResult data) {
                view.showFeedbackDetail(data);
            }
        }));
    }
}
