/*
 * Sends a correction for one exam entry by ID. Content, type, score, plan and comment go to
 * correctExam in the same order, and the BaseResult comes back with RxSchedulers.switchThread
 * applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class CorrectModel {
    public Observable<BaseResult> senCorrectData(int id, String content, int correctType, int score, String correctPlan, String correctComment){
        return HttpManager.getInstance().initRetrofitNew().correctExam(id, content, correctType, score, correctPlan, correctComment)
            .compose(RxSchedulers.switchThread());
    }
}
