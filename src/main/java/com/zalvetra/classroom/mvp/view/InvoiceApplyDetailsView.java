/*
 * View contract whose single callback receives an InvoiceApplyDetailBean holding the details of an
 * invoice application.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.InvoiceApplyDetailBean;

public interface InvoiceApplyDetailsView extends IView{
    void showInvoiceApplyDetails(InvoiceApplyDetailBean invoiceApplyDetailBean);
}
