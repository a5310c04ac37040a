/*
 * Sends user feedback and uploads attached files through AppFeedBackModel. Each request shows
 * progress on the view and keeps its subscription through addSubscribe. This class does not order
 * the two requests against each other.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.FeedbackRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.mvp.model.AppFeedBackModel;
import com.zalvetra.classroom.mvp.view.AppFeedBackView;

import java.util.List;

import okhttp3.MultipartBody;
import rx.Observable;

public class AppFeedBackPresenter extends BasePresenter<AppFeedBackView> {

    private AppFeedBackModel model = new AppFeedBackModel();

    public void sendYiJian(FeedbackRequest request) {
        view.showProgress("反馈中...", false);
        Observable<BaseResult> observable = model.sendYiJian(request);
        addSubscribe(observable.subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.showResult(data);
            }
        }));
    }

    /**
     * The multipart parts are forwarded as the caller built them. On success the UploadFilesBean
     * goes straight to showUploadFiles.
     */
    public void uploadFiles(List<MultipartBody.Part> partList) {
        view.showProgress("上传中...", false);
        Observable<UploadFilesBean> observable = model.uploadFiles(partList);
        addSubscribe(observable.subscribe(new BaseObserver<UploadFilesBean>() {
            @Override
            public void onSuccess(UploadFilesBean data) {
                view.showUploadFiles(data);
            }
        }));
    }
}
