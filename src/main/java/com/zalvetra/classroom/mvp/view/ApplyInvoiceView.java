/*
 * View contract for applying for an invoice, with callbacks that deliver invoice tips, title types
 * and a picture-upload result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.InvoiceTips;
import com.zalvetra.classroom.bean.InvoiceTitleTypeBean;
import com.zalvetra.classroom.bean.UploadPictureDataResult;

public interface ApplyInvoiceView extends IView {

    void showInvoiceTips(InvoiceTips invoiceTips);

    void showInvoiceTitleType(InvoiceTitleTypeBean invoiceTitleTypeBean);

    void showUploadResoult(UploadPictureDataResult uploadPictureDataResult);

    /**
     * The submission outcome comes only as a generic BaseResult, not a dedicated bean.
     */
    void showSubmitResult(BaseResult submitInvoiceInfoBean);
}
