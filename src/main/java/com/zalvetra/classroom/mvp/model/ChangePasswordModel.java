/*
 * Sends a password change for a user, with the new, confirmation and old password passed in that
 * order. Returns the BaseResult with RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class ChangePasswordModel {

    public Observable<BaseResult> changePassword(int userId, String newPassword, String confrimPassword, String oldPassword) {
        return HttpManager.getInstance().initRetrofitNew().changePassWord(userId, newPassword, confrimPassword,oldPassword)
                .compose(RxSchedulers.switchThread());
    }
}
