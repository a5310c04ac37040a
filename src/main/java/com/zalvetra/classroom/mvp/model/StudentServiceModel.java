/*
 * Fetches the problem notice for a package through HttpManager's new Retrofit service and parses
 * the reply into a BaseResult with Gson.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * 进入答疑，请求未读消息的接口
 */
public class StudentServiceModel {
    public Observable<BaseResult> getProblemNotice(int packageid) {
        // Unlike the other models, this passes the package id directly rather than a
        // TGHttpParameters JSON; the second argument is a fixed 3.
        return HttpManager.getInstance().initRetrofitNew().getProblemNotice(packageid, 3)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        Gson gson = new Gson();
                        BaseResult bean = gson.fromJson(s, BaseResult.class);
                        return bean;
                    }
                });
    }
}
