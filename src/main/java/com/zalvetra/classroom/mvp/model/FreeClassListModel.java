/*
 * Requests the audition column directory for a category and returns the Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FreeClassListModel {

    public Observable<DirectoryResult> getAuditionColumn(int categoryId) {
        return HttpManager.getInstance().initRetrofitNew().getAuditionColumn(categoryId)
                .compose(RxSchedulers.switchThread());
    }
}
