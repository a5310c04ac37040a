/*
 * Fetches a page of a user's study records for a roomCacheId from getLearnRecord, with a fixed 20
 * last, through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.StudyRecordBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class StudyRecordModel {

    public Observable<StudyRecordBean> getUserStudyRecord(int roomCacheId,int userId,int pageNo) {
        return HttpManager.getInstance().initRetrofitNew().getLearnRecord(roomCacheId,userId,pageNo,20)
                .compose(RxSchedulers.<StudyRecordBean>switchThread());
    }
}
