/*
 * Requests the common exam directory for a category and type, returned through
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FivePaperModel {

    public Observable<CommonExamDirectory> getCommonExamDirectory(int categoryId, int type) {
        return HttpManager.getInstance().initRetrofitNew().getCommonExamDirectory(categoryId, type).compose(RxSchedulers.switchThread());
    }
}
