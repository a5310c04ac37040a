/*
 * Fetches one feedback record's detail by id and returns it as an Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FeedbackDetailModel {

    public Observable<FeedbackDetailResult> getFeedbackDetail(int id) {
        return HttpManager.getInstance().initRetrofitNew().getFeedbackDetail(id).compose(RxSchedulers.switchThread());
    }
}
