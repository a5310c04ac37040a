/*
 * Loads pages of orders, either all orders of a type or only those tied to one invoice, through
 * the same ChooseOrdersModel instance. Both methods show progress, keep the subscription with
 * addSubscribe and deliver an OrderListBean to showOrderList.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.OrderListBean;
import com.zalvetra.classroom.mvp.model.ChooseOrdersModel;
import com.zalvetra.classroom.mvp.view.ChooseOrdersView;

public class ChooseOrdersPresenter extends BasePresenter<ChooseOrdersView> {
    private final ChooseOrdersModel dingDanModel = new ChooseOrdersModel();

    public void getDingDanListeData(int type, int pageNumber) {
        view.showProgress("加载中...", false);
        addSubscribe(dingDanModel.getOrderListData(type, pageNumber)
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean mData) {
                        view.showOrderList(mData);
                    }
                }));
    }

    /**
     * Both paths end in showOrderList, so the callback does not tell which query produced the
     * page. The caller has to track that itself.
     */
    public void getDingDanListByInvoiceId(int invoiceId, int type, int pageNumber) {
        view.showProgress("加载中...", false);
        addSubscribe(dingDanModel.getOrderListDataByInvoiceId(invoiceId, type, pageNumber)
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean mData) {
                        view.showOrderList(mData);
                    }
                }));
    }
}
