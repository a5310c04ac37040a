/*
 * Fetches a page of a user's invoices filtered by status, returned through
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.InvoiceListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class InvoiceListModel {

    public Observable<InvoiceListBean> getInvoiceList(int userID, int page, int status) {
        // The arguments go as userID, fixed 5, page, fixed 10, status. The status value is passed
        // unchecked.
        return HttpManager.getInstance().initRetrofitNew().getInvoiceList(userID, 5, page, 10, status).compose(RxSchedulers.switchThread());
    }
}
