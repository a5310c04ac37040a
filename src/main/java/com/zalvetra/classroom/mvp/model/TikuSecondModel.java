/*
 * Provides three Observables from initRetrofitNew(): the purchased directory, the exam page
 * subjects for a source and course, and all exam corrections for an exam and course. Each is
 * composed with RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.ExamCorrect;
import com.zalvetra.classroom.bean.ExamPageSubject;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class TikuSecondModel {
    /**
     * Makes the same call as TikuModel.getPurchasedDirectory with the same fixed 5. Given the same
     * requestSource, both models therefore ask for the same directory.
     */
    public Observable<DirectoryResult> getPurchasedDirectory(int requestSource) {
        return HttpManager.getInstance().initRetrofitNew().getPurchasedDirectory(requestSource,5)
                .compose(RxSchedulers.<DirectoryResult>switchThread());
    }

    public Observable<ExamPageSubject> getSpecialItemData(int sourceId, int courseId) {
        // The fixed 5 is sent as the middle argument, between sourceId and courseId.
        return HttpManager.getInstance().initRetrofitNew().getExamPageSubject(sourceId, 5,courseId)
                .compose(RxSchedulers.<ExamPageSubject>switchThread());
    }

    public Observable<ExamCorrect> getAllExamCorrect(int examID,int courseID) {
        return HttpManager.getInstance().initRetrofitNew().getAllExamCorrect(examID,courseID)
                .compose(RxSchedulers.<ExamCorrect>switchThread());
    }
}
