/*
 * Fetches one invoice application by id through InvoiceApplyDetailsModel. It shows a progress text
 * first, then passes the bean it gets on success to the view unchanged.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.InvoiceApplyDetailBean;
import com.zalvetra.classroom.mvp.model.InvoiceApplyDetailsModel;
import com.zalvetra.classroom.mvp.view.InvoiceApplyDetailsView;

public class InvoiceApplyDetailsPresenter extends BasePresenter<InvoiceApplyDetailsView> {
    private InvoiceApplyDetailsModel model = new InvoiceApplyDetailsModel();

    public void getInvoiceApplyDetails(int id) {
        view.showProgress("加载中...", false);
        // The bean's contents are not checked here. Whatever the model emits on success goes
        // straight to showInvoiceApplyDetails.
        addSubscribe(model.getInvoiceApplyDetails(id).subscribe(new BaseObserver<InvoiceApplyDetailBean>() {
            @Override
            public void onSuccess(InvoiceApplyDetailBean invoiceApplyDetailBean) {
                view.showInvoiceApplyDetails(invoiceApplyDetailBean);
            }
        }));
    }
}
