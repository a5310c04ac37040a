/*
 * Fetches open live classes for a subject, user and flag, subscribing on a new thread and
 * delivering results on the Android main thread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.http.HttpManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveClassModel {

    public Observable<HomeLiveClassList> getLiveClass(int subjectId, int userId, int flag) {
        // The flag is passed through as is, followed by a fixed 1.
        return HttpManager.getInstance().initRetrofitNew().getOpenLiveList(subjectId,userId, flag, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
