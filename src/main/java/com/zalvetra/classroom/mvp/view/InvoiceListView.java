/*
 * View contract with one callback that receives an InvoiceListBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.InvoiceListBean;

public interface InvoiceListView extends IView{
    void showInvoiceList(InvoiceListBean invoiceListBean);
}
