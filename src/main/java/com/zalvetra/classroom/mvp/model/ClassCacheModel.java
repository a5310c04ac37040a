/*
 * Fetches the learning record for one user, course and lesson as a LearnRecordSigle. A fixed 1 is
 * sent as the last argument, and RxSchedulers.switchThread is applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class ClassCacheModel {

    public Observable<LearnRecordSigle> getLearnRecord(int userId, int courseId, int lessonId) {
        return HttpManager.getInstance().initRetrofitNew().getLearningRecoord(userId, courseId, lessonId, 1)
                .compose(RxSchedulers.switchThread());
    }

}
