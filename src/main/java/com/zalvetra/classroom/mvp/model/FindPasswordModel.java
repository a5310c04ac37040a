/*
 * Sends an SMS code request for a mobile number and checks a mobile and code pair, both as
 * switched-thread Observables.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FindPasswordModel {

    /**
     * source is passed through untouched, so its allowed values come from the service.
     */
    public Observable<BaseResult> postSmsCode(String mobile, int source){
        return HttpManager.getInstance().initRetrofitNew().postSmsCode(mobile, source)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<BaseResult> checkCode(String mobile, String code) {
        // Delegates to the service's jiaoYan call with the mobile and code exactly as received.
        return HttpManager.getInstance().initRetrofitNew().jiaoYan(mobile, code)
                .compose(RxSchedulers.switchThread());
    }
}
