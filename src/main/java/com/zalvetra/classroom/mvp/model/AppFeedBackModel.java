/*
 * Posts a feedback request and uploads a list of multipart file parts, with
 * RxSchedulers.switchThread applied to both. Feedback returns a BaseResult directly. The upload
 * response arrives as a string and is parsed into UploadFilesBean.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.FeedbackRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class AppFeedBackModel {
    public Observable<BaseResult> sendYiJian(FeedbackRequest feedbackRequest){
        return HttpManager.getInstance().initRetrofitNew().postFeedback(feedbackRequest)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<UploadFilesBean> uploadFiles(List<MultipartBody.Part> parts) {
        return HttpManager.getInstance().initRetrofitNew().uploadFiles(parts)
                .compose(RxSchedulers.switchThread())
                .map(new Func1<String, UploadFilesBean>() {
                    @Override
                    public UploadFilesBean call(String fileBean) {
                        // A response fromJson cannot parse makes it throw, and map turns that into
                        // an error for the subscriber.
                        return new Gson().fromJson(fileBean, UploadFilesBean.class);
                    }
                });
    }
}
