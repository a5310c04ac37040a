/*
 * Fetches one invoice application's detail by id as an Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.InvoiceApplyDetailBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class InvoiceApplyDetailsModel {

    public Observable<InvoiceApplyDetailBean> getInvoiceApplyDetails(int id) {
        return HttpManager.getInstance().initRetrofitNew().getInvoiceApplyDetail(id).compose(RxSchedulers.switchThread());
    }
}
