/*
 * Backs an invoice application with four requests: uploading a qualification file for an
 * application, submitting the invoice request, and loading the title types and the tips. Each
 * method shows progress, subscribes to the ApplyInvoiceModel Observable through addSubscribe and,
 * on success, passes the response to one view method. Failures are left to BaseObserver's default
 * onFailed, since none of the observers overrides it.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ApplyInvoiceRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.InvoiceTips;
import com.zalvetra.classroom.bean.InvoiceTitleTypeBean;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.mvp.model.ApplyInvoiceModel;
import com.zalvetra.classroom.mvp.view.ApplyInvoiceView;

import okhttp3.MultipartBody;

public class ApplyInvoicePresenter extends BasePresenter<ApplyInvoiceView> {
    /**
     * Because the field is final, this one model instance serves every request for the presenter's
     * lifetime.
     */
    private final ApplyInvoiceModel model = new ApplyInvoiceModel();

    /**
     * applicationId ties the uploaded part to an existing application. The UploadPictureDataResult
     * that comes back is handed to showUploadResoult unchanged.
     */
    public void upLoadQualificationFile(int applicationId, MultipartBody.Part part) {
        view.showProgress("上传中...", false);
        addSubscribe(model.upLoadQualificationFile(applicationId, part)
                .subscribe(new BaseObserver<UploadPictureDataResult>() {
                    @Override
                    public void onSuccess(UploadPictureDataResult data) {
                        view.showUploadResoult(data);
                    }
                }));
    }

    public void submit(ApplyInvoiceRequest invoiceRequest) {
        // submit reuses the upload progress text, and the response goes to showSubmitResult as
        // received.
        view.showProgress("上传中...", false);
        addSubscribe(model.submit(invoiceRequest)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        view.showSubmitResult(data);
                    }
                }));
    }

    public void getInvoiceTitleType() {
        view.showProgress("加载中...", false);
        addSubscribe(model.getInvoiceTitleType()
                .subscribe(new BaseObserver<InvoiceTitleTypeBean>() {
                    @Override
                    public void onSuccess(InvoiceTitleTypeBean data) {
                        view.showInvoiceTitleType(data);
                    }
                }));
    }

    public void getInvoiceTips() {
        view.showProgress("加载中...", false);
        addSubscribe(model.getInvoiceTips()
                .subscribe(new BaseObserver<InvoiceTips>() {
                    @Override
                    public void onSuccess(InvoiceTips data) {
                        view.showInvoiceTips(data);
                    }
                }));
    }
}
