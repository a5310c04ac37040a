/*
 * Requests paper types for a user and cluster, adding a fixed 5, from the initRetrofitNew service
 * through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.PaperType;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class PaperTypeModel {

    public Observable<PaperType> getPaperType(int userID, int clusterId) {
        return HttpManager.getInstance().initRetrofitNew().getPaperType(userID, clusterId, 5).compose(RxSchedulers.switchThread());
    }
}
