/*
 * Fetches package class data and schedules the request itself rather than using RxSchedulers.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.PackageClassBean;
import com.zalvetra.classroom.http.HttpManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyClassDetailModel {


    public Observable<PackageClassBean> getPackageClass(int productId, int semesterId, int n, int type) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPackageClass(productId, semesterId, n, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
