/*
 * Fetches a page of a user's agreements as raw text and parses it into MyAgreementResult with
 * Gson.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.MyAgreementResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MyAgreementModel {
    public Observable<MyAgreementResult> getMyAgreement(int userId,int pageNo) {
        return HttpManager.getInstance().initRetrofitNew().getMyAgreement(userId,pageNo)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, MyAgreementResult>() {
            @Override
            public MyAgreementResult call(String s) {
                // A new Gson is built on each emission. Because fromJson returns null for an empty
                // body, subscribers may receive null.
                Gson gson=new Gson();
                return gson.fromJson(s,MyAgreementResult.class);
            }
        });
    }
}
