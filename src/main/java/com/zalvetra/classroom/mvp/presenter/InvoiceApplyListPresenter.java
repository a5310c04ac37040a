/*
 * Loads one page of invoice applications from InvoiceApplyListModel and hands the page bean to the
 * view. A progress text is shown before the request goes out.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.InvoiceApplyListBean;
import com.zalvetra.classroom.mvp.model.InvoiceApplyListModel;
import com.zalvetra.classroom.mvp.view.InvoiceApplyListView;

public class InvoiceApplyListPresenter extends BasePresenter<InvoiceApplyListView> {
    private final InvoiceApplyListModel model = new InvoiceApplyListModel();

    /**
     * pageSize and pageNum reach the model as given and in this order. No bounds or zero checks
     * are made here.
     */
    public void getInvoiceApplyList(int pageSize, int pageNum) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getInvoiceApplyList(pageSize, pageNum).subscribe(new BaseObserver<InvoiceApplyListBean>() {
            @Override
            public void onSuccess(InvoiceApplyListBean invoiceApplyListBean) {
                view.showInvoiceApplyList(invoiceApplyListBean);
            }
        }));
    }
}
