/*
 * Requests the online viewer number for a live info id, returned after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LiveOnlineNumber;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class LiveCCPortraitModel {

    public Observable<LiveOnlineNumber> getLiveOnlineNumber(int infoId){
        // The service takes infoId first and fixed 5 second.
        return HttpManager.getInstance().initRetrofitNew().getLiveOnlineNumber(infoId, 5)
                .compose(RxSchedulers.switchThread());
    }
}
