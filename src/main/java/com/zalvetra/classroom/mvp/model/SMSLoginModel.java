/*
 * Sends a login request built from a mobile number, a code, a package type, a token and a channel
 * id, and requests an SMS code for a phone. Both go through the initRetrofitNew service and
 * RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class SMSLoginModel {

    public Observable<LoginResult> smsLogin(String mobile, boolean isPhoneCall, String code, String packageType,
                                            String token, int channelId) {
        // smsLogin forwards to oneClickLogin with a fixed 5 after the mobile number, and passes
        // isPhoneCall through unchanged; postSmsCode adds a fixed 4.
        return HttpManager.getInstance().initRetrofitNew().
                oneClickLogin(mobile,5,isPhoneCall,code,packageType,token,channelId).compose(RxSchedulers.switchThread());
    }

    public Observable<BaseResult> postSmsCode(String phone) {
        return HttpManager.getInstance().initRetrofitNew().postSmsCode(phone,4).
                compose(RxSchedulers.switchThread());
    }
}
