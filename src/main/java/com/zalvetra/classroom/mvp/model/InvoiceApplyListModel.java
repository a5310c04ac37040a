/*
 * Fetches a page of a user's invoice applications, returned through RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.InvoiceApplyListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class InvoiceApplyListModel {

    public Observable<InvoiceApplyListBean> getInvoiceApplyList(int userID, int page) {
        // The service gets userID, fixed 5, page and fixed 10, so only the user and page vary.
        return HttpManager.getInstance().initRetrofitNew().getInvoiceApplyList(userID, 5, page, 10).compose(RxSchedulers.switchThread());
    }
}
