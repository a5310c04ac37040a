/*
 * Loads a user's paged live learning records and the playback list for one live info id.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LiveLearnBean;
import com.zalvetra.classroom.bean.LivePlayBackListResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveLearnRecordModel {

    public Observable<LiveLearnBean> getLiveLearn(int userId, int page) {
        // Explicit schedulers are used here: a new thread for the request and the Android main
        // thread for results. The fixed 20 and 1 surround page.
        return HttpManager.getInstance().initRetrofitNew().getLiveLearnRecord(userId, 20, page, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LivePlayBackListResult> getPlayBack(int infoId) {
        // Unlike getLiveLearn, this goes through RxSchedulers.switchThread() and sends fixed 5
        // before infoId.
        return HttpManager.getInstance().initRetrofitNew().getLiveRecord(5, infoId).compose(RxSchedulers.switchThread());
    }
}
