/*
 * Loads a user's paged learning records and the records for one info id.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LearningRecordBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LearningRecordModel {

    public Observable<LearningRecordBean> getLearningRecord(int userId, int page) {
        // Threads are set explicitly: the request subscribes on a new thread and delivers results
        // on the Android main thread. Fixed 20 and 1 surround page.
        return HttpManager.getInstance().initRetrofitNew().getLearningRecord(userId, 20, page, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LearnRecordSigle> getLearnRecord(int infoId, int userId, int page) {
        // This is the same service call, getLearningRecoord, with the same argument order as
        // LiveClassDetailModel.getLearnRecord.
        return HttpManager.getInstance().initRetrofitNew().getLearningRecoord(infoId, userId, page, 1)
                .compose(RxSchedulers.switchThread());
    }
}
