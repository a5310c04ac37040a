/*
 * Serves a live screen by posting class feedback, loading multiple-stream data, and sending the
 * user's phone. Each call builds its request through HttpManager and applies
 * RxSchedulers.switchThread(). Only getLiveMultiple adds a Gson parsing step.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.MobileRequest;
import com.zalvetra.classroom.bean.MultipleResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LiveModel {

    public Observable<BaseResult> sendFeedBack(ClassFeedbackRequest classFeedbackRequest) {
        // This is the same feedback post as DianBoDetailModel.sendFeedBack, with the same request
        // object and threading.
        return HttpManager.getInstance().initRetrofitNew().postAppFeedback(classFeedbackRequest)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<MultipleResult> getLiveMultiple(int infoId) {
        // The raw response string is turned into MultipleResult after the thread switch by a new
        // Gson instance. A parse exception is delivered to the subscriber as onError.
        return HttpManager.getInstance().initRetrofitNew().getLiveMultiple(infoId).compose(RxSchedulers.switchThread())
                .map(new Func1<String, MultipleResult>() {
                    @Override
                    public MultipleResult call(String response) {
                        return new Gson().fromJson(response, MultipleResult.class);
                    }
                });
    }

    public Observable<String> sendUserPhone(MobileRequest mobile) {
        // The response stays a raw String. Callers must interpret its contents themselves.
        return HttpManager.getInstance().initRetrofitNew().sendUserPhone(mobile).compose(RxSchedulers.switchThread());
    }
}
