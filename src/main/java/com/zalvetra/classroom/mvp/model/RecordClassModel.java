/*
 * Requests class years for a parent id from the initRetrofitNew service, with a fixed 5 first,
 * through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.ClassYearResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class RecordClassModel {


    public Observable<ClassYearResult> getClassYear(int parentId) {
        return HttpManager.getInstance().initRetrofitNew().getClassYear(5,parentId).compose(RxSchedulers.switchThread());
    }

}
