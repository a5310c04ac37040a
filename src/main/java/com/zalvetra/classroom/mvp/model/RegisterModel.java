/*
 * Requests an SMS verification code for a phone number through the initRetrofitNew client. The
 * returned Observable already goes through switchThread, and it sends nothing until a presenter
 * subscribes.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class RegisterModel {

    /**
     * @param phone 手机号
     * @param type  「1：修改密码；3：注册」
     */
    public Observable<BaseResult> postSmsCode(String phone, int type) {
        Observable<BaseResult> observable =
                HttpManager.getInstance().initRetrofitNew().postSmsCode(phone, type)
                        .compose(RxSchedulers.<BaseResult>switchThread());
        return observable;
    }

}
