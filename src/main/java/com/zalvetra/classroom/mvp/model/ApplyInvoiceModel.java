/*
 * Backs invoice applications. It uploads a qualification file through the picture-upload request,
 * submits the application, and fetches title types and tips. Only the upload response is a raw
 * string parsed with Gson; the others arrive already typed. RxSchedulers.switchThread is applied
 * to all four.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ApplyInvoiceRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.InvoiceTips;
import com.zalvetra.classroom.bean.InvoiceTitleTypeBean;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class ApplyInvoiceModel {
    public Observable<UploadPictureDataResult> upLoadQualificationFile(int userId, MultipartBody.Part part) {
        // Same request and fixed 1 as ApplyRereadModel.uploadExamResult; only the method name
        // differs.
        return HttpManager.getInstance().initRetrofitNew().postUploadPicture(userId, 1, part)
                .compose(RxSchedulers.switchThread())
                .map(new Func1<String, UploadPictureDataResult>() {
                    @Override
                    public UploadPictureDataResult call(String s) {
                        // A new Gson per response; unparseable text makes fromJson throw, which
                        // reaches the subscriber as an error.
                        return new Gson().fromJson(s, UploadPictureDataResult.class);
                    }
                });
    }

    public Observable<BaseResult> submit(ApplyInvoiceRequest applyInvoiceRequest) {
        return HttpManager.getInstance().initRetrofitNew().submitInvoice(applyInvoiceRequest)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<InvoiceTitleTypeBean> getInvoiceTitleType() {
        return HttpManager.getInstance().initRetrofitNew().getInvoiceTitleType()
                .compose(RxSchedulers.switchThread());
    }

    public Observable<InvoiceTips> getInvoiceTips() {
        return HttpManager.getInstance().initRetrofitNew().getInvoiceTips()
                .compose(RxSchedulers.switchThread());
    }
}
