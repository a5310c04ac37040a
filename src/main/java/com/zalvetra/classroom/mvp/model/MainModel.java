/*
 * Builds two request streams from the service that the HttpManager singleton returns through
 * initRetrofitNew, and passes each through RxSchedulers.switchThread before the caller subscribes.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MainModel
{
    public Observable<VersionBeen> getVersion () {
        // The "3.0.2" and 5 are fixed here, so every call sends the same pair, as
        // SettingModel.getVersion does.
        return HttpManager.getInstance().initRetrofitNew().getVersion("3.0.2",
                5).compose(RxSchedulers.switchThread());
    }

    public Observable<NoticeBean> popNotice() {
        return HttpManager.getInstance().initRetrofitNew().popNotice(5).compose(RxSchedulers.switchThread());
    }
}
