/*
 * View contract with one callback that receives an InvoiceApplyListBean of invoice applications.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.InvoiceApplyListBean;

public interface InvoiceApplyListView extends IView{
    void showInvoiceApplyList(InvoiceApplyListBean invoiceApplyListBean);
}
