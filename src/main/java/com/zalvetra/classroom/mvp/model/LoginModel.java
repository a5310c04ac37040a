package com.zalvetra.classroom.mvp.model;

import android.content.Context;
import android.os.Build;

import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

/**
 * Password login (AppV2/loginCode). The device's push id goes along as DeviceToken: the Huawei
 * push token with MobileType 1 on Huawei devices, else the JPush registration id with 0.
 */
public class LoginModel {

    public Observable<LoginResult> login(Context context, String account, String password, String verifyCode, int authWay) {
        // The manufacturer is matched ignoring case, so "HUAWEI" and "Huawei" both count. The same
        // flag picks the token source here and MobileType 1 or 0 below, so the two always agree.
        boolean huawei = Build.MANUFACTURER.equalsIgnoreCase("HuaWei");
        String deviceToken = huawei ? TGConfig.getHuaWeiTokenID() : TGConfig.getJPushRegistrationID();
        return HttpManager.getInstance().initRetrofitNew()
                .login(account, password, Build.MODEL, deviceToken, huawei ? 1 : 0)
                .compose(RxSchedulers.switchThread());
    }
}
