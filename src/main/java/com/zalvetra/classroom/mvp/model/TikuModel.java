/*
 * Requests the purchased directory through initRetrofitNew(), always sending 5 as the second
 * argument beside the caller's requestSource, and composes the result with
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class TikuModel {
    public Observable<DirectoryResult> getPurchasedDirectory(int requestSource) {
        return HttpManager.getInstance().initRetrofitNew().getPurchasedDirectory(requestSource, 5)
                .compose(RxSchedulers.<DirectoryResult>switchThread());
    }
}
