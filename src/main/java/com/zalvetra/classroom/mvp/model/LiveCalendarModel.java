/*
 * Fetches live calendar entries for a subject, user and date, subscribing on a new thread and
 * observing on the Android main thread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LiveCalenderBean;
import com.zalvetra.classroom.http.HttpManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveCalendarModel {

    public Observable<LiveCalenderBean> getLiveCalender(int subjectId, int userID, String date) {
        // The date string is forwarded unchanged, so its format is whatever the service accepts.
        return HttpManager.getInstance().initRetrofitNew().getLiveCalender(subjectId,userID,date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
