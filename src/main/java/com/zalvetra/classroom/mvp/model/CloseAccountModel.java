/*
 * Sends an account-closing request for a user ID and returns the BaseResult with
 * RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class CloseAccountModel {
    public Observable<BaseResult> closeAccount(int userId){
        return HttpManager.getInstance().initRetrofitNew().closeAccount(userId)
            .compose(RxSchedulers.switchThread());
    }
}
