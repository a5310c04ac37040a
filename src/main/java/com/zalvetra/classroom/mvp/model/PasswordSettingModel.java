/*
 * Sends a password change, with the user id and the old and new passwords as strings, to the
 * initRetrofitNew service, and returns the BaseResult through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class PasswordSettingModel {

    public Observable<BaseResult> changePassword(String userId,String oldPass,String newPass) {
        return HttpManager.getInstance().initRetrofitNew()
                .updatePassword(userId,oldPass,newPass).compose(RxSchedulers.switchThread());
    }
}
