/*
 * Loads the column list used at registration and performs a one-click registration, both through
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LanMuData;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class InterestModel {

    public Observable<LanMuData> getDrawerLeftData() {
        return HttpManager.getInstance().initRetrofitNew().getRegisterColumn()
                .compose(RxSchedulers.switchThread());
    }

    /**
     * All six values go to the service in the same order they arrive. The phone, password and SMS
     * code are not checked here.
     */
    public Observable<LoginResult> oneClickRegister(int categoryId,String phone, int siteId, String password, String smsCode, int classId) {
        return HttpManager.getInstance().initRetrofitNew().oneClickRegister(categoryId,phone,siteId,password,smsCode,classId)
                .compose(RxSchedulers.switchThread());
    }
}
