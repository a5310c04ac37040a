/*
 * Submits a new password for a mobile number and turns the server's JSON reply into a TGSMSCode.
 * It uses the client from initRetrofitOld, which takes a method name, a flag string and a JSON
 * body instead of typed arguments.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.TGSMSCode;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class PasswordChangeModel {
    /**
     * @param mobile     手机号
     * @param newPwd     新密码
     * @param confirmPwd 确认密码
     */
    public Observable<TGSMSCode> checkCode(String mobile, String newPwd, String confirmPwd) {
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("Mobile", mobile);
        parameters.add("NewPwd", newPwd);
        parameters.add("ConfirmPwd", confirmPwd);
        // TimeStamp carries the current time in milliseconds, so the body differs from call to
        // call.
        parameters.add("TimeStamp", System.currentTimeMillis());
        String json = parameters.getJson(parameters);
        // The reply arrives as a raw String, and the map step after the thread switch parses it
        // with Gson. A reply Gson cannot parse throws inside map, and RxJava passes that to the
        // subscriber as an error.
        Observable<TGSMSCode> stringObservable = HttpManager.getInstance().initRetrofitOld()
                .getData("Android.Users.UpdateUserPwd", "1", json)
                .compose(RxSchedulers.<String>switchThread()).map(
                        new Func1<String, TGSMSCode>() {
                            @Override
                            public TGSMSCode call(String s) {
                                return new Gson().fromJson(s, TGSMSCode.class);
                            }
                        });
        return stringObservable;
    }

}
