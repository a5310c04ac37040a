/*
 * Fires the acknowledgement request for a user and subscribes to it within the method, so the
 * caller gets nothing back.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.functions.Action1;

public class ApplyResultModel {
    /**
     * Sends the request; the result and any error are ignored.
     */
    public void applyIKnow(int useId){
        HttpManager.getInstance().initRetrofitNew().applyIKnow(useId)
            .compose(RxSchedulers.switchThread())
            .subscribe(new Action1<BaseResult>() {
                @Override
                public void call(BaseResult result) {
                }
            }, new Action1<Throwable>() {
                // Supplying an error action keeps a failed request from going to RxJava's default
                // path, which throws when no onError is given.
                @Override
                public void call(Throwable throwable) {
                }
            });
    }
}
