/*
 * Requests error-prone exam data for a category and a common exam directory, returning each call's
 * Observable after RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.bean.TiKuKaoShiBeanOld;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import java.util.List;

import rx.Observable;

public class ErrorProneModel {

    /**
     * The integer list is handed to the service unchanged; the service interface decides how it
     * goes into the request.
     */
    public Observable<TiKuKaoShiBeanOld> getErrorProneDate(int categoryId, List<Integer> list) {
        return HttpManager.getInstance().initRetrofitNew().getErrorProneDate(categoryId, list).compose(RxSchedulers.switchThread());
    }

    /**
     * This issues the same call with the same arguments as FivePaperModel.getCommonExamDirectory.
     */
    public Observable<CommonExamDirectory> getCommonExamDirectory(int categoryId, int type) {
        return HttpManager.getInstance().initRetrofitNew().getCommonExamDirectory(categoryId, type).compose(RxSchedulers.switchThread());
    }
}
