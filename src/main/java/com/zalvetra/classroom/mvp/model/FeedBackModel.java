/*
 * Submits user feedback and turns the server's JSON reply into a BaseResult. sendYiJian packs the
 * caller's three values with fixed app and device details into TGHttpParameters. It serializes
 * them to one JSON string for HttpManager's old Retrofit service, then maps the reply string with
 * Gson.
 */
package com.zalvetra.classroom.mvp.model;

import android.os.Build;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackModel {
    public Observable<BaseResult> sendYiJian(String email, String typeId, String content) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // The email argument goes out under the UserTel key, not under an email key.
        tgHttpParameters.add("UserTel", email);
        tgHttpParameters.add("TypeID", typeId);
        tgHttpParameters.add("Content", content);
        tgHttpParameters.add("appId", 5);
        tgHttpParameters.add("AppEdition", "2.6.1");
        tgHttpParameters.add("DeviceNum", Build.MANUFACTURER);
        tgHttpParameters.add("SystemVersion", Build.VERSION.SDK_INT);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        String json = tgHttpParameters.getJson(tgHttpParameters);

        return HttpManager.getInstance().initRetrofitOld().getData("Android.Product.SubmitCosumerSuggestion", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        Gson gson = new Gson();
                        // A malformed reply makes fromJson throw, and map delivers that to
                        // onError.
                        BaseResult bean = gson.fromJson(s, BaseResult.class);
                        return bean;
                    }
                });
    }
}
