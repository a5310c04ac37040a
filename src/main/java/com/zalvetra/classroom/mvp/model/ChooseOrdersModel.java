/*
 * Fetches one page of a user's orders, either in general or for a given invoice ID. Both return an
 * OrderListBean with RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.OrderListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class ChooseOrdersModel {
    public Observable<OrderListBean> getOrderListData(int userId, int page) {
        // Both calls send the same fixed 10. This one also sends a fixed 5 that the invoice
        // version does not.
        return HttpManager.getInstance().initRetrofitNew().getOrderList(userId, 5, page, 10)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<OrderListBean> getOrderListDataByInvoiceId(int userId, int page, int invoiceId) {
        return HttpManager.getInstance().initRetrofitNew().getOrderListByInvoiceId(userId, page, invoiceId, 10)
                .compose(RxSchedulers.switchThread());
    }
}
