/*
 * Builds the two network calls behind the SMS code screen: checking a code the user typed, and
 * asking the server to send a fresh one. Both use the client from initRetrofitNew and pass through
 * RxSchedulers.switchThread. Each returns an Observable, so no request runs until a caller
 * subscribes.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class CheckSmsCodeModel {

    /**
     * @param phone   手机号
     * @param smsCode 验证码
     */
    public Observable<BaseResult> checkCode(String phone, String smsCode) {
        Observable<BaseResult> observable =
                HttpManager.getInstance().initRetrofitNew().jiaoYan(phone, smsCode)
                        .compose(RxSchedulers.<BaseResult>switchThread());
        return observable;
    }

    /**
     * 重新发送短信验证码
     * @param phone 手机号
     * @param type 「1：修改密码；3：注册」
     */
    public Observable<BaseResult> sendAgain(String phone, int type) {
        // Calls the same postSmsCode endpoint that RegisterModel uses, so a resend follows the
        // same path as the first send.
        Observable<BaseResult> observable =
                HttpManager.getInstance().initRetrofitNew().postSmsCode(phone, type)
                        .compose(RxSchedulers.<BaseResult>switchThread());
        return observable;
    }

}
