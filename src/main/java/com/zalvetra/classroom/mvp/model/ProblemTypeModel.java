/*
 * Fetches question categories from getProblemClassify on the initRetrofitNew service, taking no
 * arguments, and parses the string reply into ProblemTypeBean with Gson after the scheduler
 * switch.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ProblemTypeBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ProblemTypeModel {

    public Observable<ProblemTypeBean> getProblemType() {
        return HttpManager.getInstance().initRetrofitNew().getProblemClassify().compose(RxSchedulers.switchThread())
                .map(new Func1<String, ProblemTypeBean>() {
            @Override
            public ProblemTypeBean call(String s) {
                // A fresh Gson is built on each emission, so no parser state is shared.
                Gson gson=new Gson();
                return gson.fromJson(s,ProblemTypeBean.class);
            }
        });
    }
}
