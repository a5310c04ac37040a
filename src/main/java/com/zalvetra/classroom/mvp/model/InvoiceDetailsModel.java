/*
 * Fetches one invoice's details by id and returns the Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.InvoiceDetailsBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class InvoiceDetailsModel {

    public Observable<InvoiceDetailsBean> getInvoiceDetails(int id) {
        return HttpManager.getInstance().initRetrofitNew().getInvoiceDetails(id).compose(RxSchedulers.switchThread());
    }
}
