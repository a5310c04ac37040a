/*
 * Loads a page of invoices of one type through InvoiceListModel and passes the resulting bean to
 * the view. A progress text is shown first.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.InvoiceListBean;
import com.zalvetra.classroom.mvp.model.InvoiceListModel;
import com.zalvetra.classroom.mvp.view.InvoiceListView;

public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {
    private final InvoiceListModel model = new InvoiceListModel();

    /**
     * The arguments reach the model in the order type, pageSize, pageNum. Nothing here validates
     * them.
     */
    public void getInvoiceList(int type, int pageSize, int pageNum) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getInvoiceList(type, pageSize, pageNum).subscribe(new BaseObserver<InvoiceListBean>() {
            @Override
            public void onSuccess(InvoiceListBean invoiceListBean) {
                view.showInvoiceList(invoiceListBean);
            }
        }));
    }
}
