/*
 * Fetches a user's class adviser as a raw string and parses it into ClassAdviserResult with a new
 * Gson after RxSchedulers.switchThread. Text that fromJson cannot parse reaches the subscriber as
 * an error.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ClassAdviserResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ClassAdviserModel {
    public Observable<ClassAdviserResult> getClassAdviser(int userId){
        return HttpManager.getInstance().initRetrofitNew().getClassAdviser(userId)
            .compose(RxSchedulers.switchThread())
                .map(new Func1<String, ClassAdviserResult>() {
                    @Override
                    public ClassAdviserResult call(String s) {
                        return new Gson().fromJson(s,ClassAdviserResult.class);
                    }
                });
    }
}
