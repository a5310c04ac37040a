/*
 * View contract with one callback that receives an InvoiceDetailsBean for display.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.InvoiceDetailsBean;

public interface InvoiceDetailsView extends IView{
    void showInvoiceDetails(InvoiceDetailsBean invoiceDetailsBean);
}
