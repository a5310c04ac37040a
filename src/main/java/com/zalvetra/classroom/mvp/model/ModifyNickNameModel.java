/*
 * Sends a nickname change for a user and turns the raw string reply into a PostNickNameBean.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.PostNickNameBean;
import com.zalvetra.classroom.bean.PostNickNameRequest;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ModifyNickNameModel {
    public Observable<PostNickNameBean> postNickName(int userId,String nickName) {
        PostNickNameRequest request=new PostNickNameRequest(userId,nickName);
        // The service yields a String, so the scheduler switch is typed to String and Gson parses
        // after it. A malformed body makes fromJson throw, and map passes that to the subscriber's
        // onError.
        return HttpManager.getInstance().initRetrofitNew().PostNickName(request)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, PostNickNameBean>() {
            @Override
            public PostNickNameBean call(String s) {
                Gson gson=new Gson();
                return gson.fromJson(s,PostNickNameBean.class);
            }
        });
    }
}
