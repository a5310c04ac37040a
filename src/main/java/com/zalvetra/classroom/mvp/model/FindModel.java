/*
 * Requests live time data with fixed arguments and returns the service Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LiveTimeBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FindModel {

    public Observable<LiveTimeBean> getLiveTime() {
        // Both arguments are fixed, 5 and 1, so every call sends an identical request.
        return HttpManager.getInstance().initRetrofitNew().getLiveTime(5, 1).compose(RxSchedulers.switchThread());
    }
}
