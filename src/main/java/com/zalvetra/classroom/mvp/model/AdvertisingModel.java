/*
 * Wraps three requests: start-up news for the current user, a directory list and a config object.
 * Each returns the service's typed Observable with RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class AdvertisingModel {


    public Observable<AppStartNewsBean> getAppStartNews() {
        // The fixed 5 and 2 are sent unchanged with every call. The user ID is read from TGConfig
        // when this method runs.
        return HttpManager.getInstance().initRetrofitNew().getAppStartNews(5, 2, TGConfig.getUserID())
                .compose(RxSchedulers.switchThread());
    }


    public Observable<DirectoryResult> getDirectoryList() {
        return HttpManager.getInstance().initRetrofitNew().getDirectoryList(5)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<TgConfigBean> getConfig() {
        return HttpManager.getInstance().initRetrofitNew().getConfig()
                .compose(RxSchedulers.switchThread());
    }


}
