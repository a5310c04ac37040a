/*
 * Requests version info with the same fixed "3.0.2" and 5 as MainModel.getVersion, through
 * RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class SettingModel {

    public Observable<VersionBeen> getVersion(){
        return HttpManager.getInstance().initRetrofitNew().getVersion("3.0.2",5)
                .compose(RxSchedulers.switchThread());
    }
}
