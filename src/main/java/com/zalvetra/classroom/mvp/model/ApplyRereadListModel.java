/*
 * Fetches the reread list for a user ID as a RereadListResult, with RxSchedulers.switchThread
 * applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.RereadListResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class ApplyRereadListModel {
    public Observable<RereadListResult> getRereadList(int userId){
        return HttpManager.getInstance().initRetrofitNew().getRereadList(userId)
            .compose(RxSchedulers.switchThread());
    }
}
