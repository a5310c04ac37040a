/*
 * Fetches the details of one invoice by id through InvoiceDetailsModel and shows the bean on the
 * view on success. A progress text is shown before the request.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.InvoiceDetailsBean;
import com.zalvetra.classroom.mvp.model.InvoiceDetailsModel;
import com.zalvetra.classroom.mvp.view.InvoiceDetailsView;

public class InvoiceDetailsPresenter extends BasePresenter<InvoiceDetailsView> {
    private InvoiceDetailsModel model = new InvoiceDetailsModel();

    /**
     * id goes to the model unchanged. The callback parameter's name does not match its
     * InvoiceDetailsBean type.
     */
    public void getInvoiceDetails(int id) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getInvoiceDetails(id).subscribe(new BaseObserver<InvoiceDetailsBean>() {
            @Override
            public void onSuccess(InvoiceDetailsBean invoiceApplyDetailBean) {
                view.showInvoiceDetails(invoiceApplyDetailBean);
            }
        }));
    }
}
