/*
 * Fetches one page of a user's feedback list, returned through RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.FeedbackListResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FeedbackListModel {

    public Observable<FeedbackListResult> getFeedbackList(String userId, int page) {
        // userId is a String here, passed unchanged, with the fixed 10 placed between it and page.
        return HttpManager.getInstance().initRetrofitNew().getFeedbackList(userId,10,page).compose(RxSchedulers.switchThread());
    }
}
