/*
 * Fetches the common exam directory for a package and course as a CommonExamDirectory, with
 * RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class BelongClassModel {
    public Observable<CommonExamDirectory> getCommonExamDirectory(int packageId, int courseId) {
        return HttpManager.getInstance().initRetrofitNew().getCommonExamDirectory(packageId, courseId)
                .compose(RxSchedulers.switchThread());
    }
}
