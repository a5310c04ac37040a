/*
 * Supplies the two launcher requests, app configuration and directory list, each as a
 * switched-thread Observable.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class LauncherModel {

    public Observable<TgConfigBean> getConfig() {
        return HttpManager.getInstance().initRetrofitNew().getConfig().compose(RxSchedulers.switchThread());
    }

    public Observable<DirectoryResult> getDirectoryList() {
        // The directory request always sends the fixed value 5 and takes no caller input.
        return HttpManager.getInstance().initRetrofitNew().getDirectoryList(5).compose(RxSchedulers.switchThread());
    }
}
