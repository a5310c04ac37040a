/*
 * Backs a reread application. It reads the user's reread state and the classes on offer, uploads
 * an exam-result image, submits the application and sends an acknowledgement. The upload response
 * is a raw string parsed into UploadPictureDataResult with Gson; the other calls return typed
 * results. Every call has RxSchedulers.switchThread applied.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ApplyRereadSubmitRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.OfferedClassResult;
import com.zalvetra.classroom.bean.RereadStateResult;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class ApplyRereadModel {
    public Observable<RereadStateResult> getRereadState(int userId){
        // The same fixed 5 is sent with both the state and the class request.
        return HttpManager.getInstance().initRetrofitNew().getRereadState(userId, 5)
            .compose(RxSchedulers.switchThread());
    }

    public Observable<OfferedClassResult> getRereadClass(int userId){
        return HttpManager.getInstance().initRetrofitNew().getRereadClass(userId,5)
            .compose(RxSchedulers.switchThread());
    }

    public Observable<UploadPictureDataResult> uploadExamResult(int userId, MultipartBody.Part part) {
        // Same request and fixed 1 as ApplyInvoiceModel.upLoadQualificationFile. Unparseable text
        // makes fromJson throw, which reaches the subscriber as an error.
        return HttpManager.getInstance().initRetrofitNew().postUploadPicture(userId, 1, part)
                .compose(RxSchedulers.switchThread())
                .map(new Func1<String, UploadPictureDataResult>() {
                    @Override
                    public UploadPictureDataResult call(String s) {
                        return new Gson().fromJson(s, UploadPictureDataResult.class);
                    }
                });
    }

    public Observable<BaseResult> applyCSubmit(ApplyRereadSubmitRequest applyRereadSubmitRequest) {
        return HttpManager.getInstance().initRetrofitNew().applyCSubmit(applyRereadSubmitRequest)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<BaseResult> applyIKnow(int userId) {
        // Same request as ApplyResultModel.applyIKnow, but here the caller subscribes and receives
        // the result.
        return HttpManager.getInstance().initRetrofitNew().applyIKnow(userId)
                .compose(RxSchedulers.switchThread());
    }

}
