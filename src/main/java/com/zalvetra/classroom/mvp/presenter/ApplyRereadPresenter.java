/*
 * Drives a reread application through ApplyRereadModel with five requests. They load the reread
 * state for a class, load the classes offered for a course, upload an exam result file, submit the
 * application and acknowledge the outcome. Each request is subscribed with a BaseObserver whose
 * onSuccess passes the response unchanged to one matching view method. None of the observers
 * overrides onFailed, so errors take BaseObserver's default handling.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ApplyRereadSubmitRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.OfferedClassResult;
import com.zalvetra.classroom.bean.RereadStateResult;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.mvp.model.ApplyRereadModel;
import com.zalvetra.classroom.mvp.view.ApplyRereadView;

import okhttp3.MultipartBody;
import rx.Observable;

public class ApplyRereadPresenter extends BasePresenter<ApplyRereadView> {

    private ApplyRereadModel model = new ApplyRereadModel();

    /**
     * Keyed by classId. The RereadStateResult goes to showRereadState.
     */
    public void getRereadState(int classId) {
        view.showProgress("加载中...", false);
        Observable<RereadStateResult> observable = model.getRereadState(classId);
        addSubscribe(observable.subscribe(new BaseObserver<RereadStateResult>() {
            @Override
            public void onSuccess(RereadStateResult data) {
                view.showRereadState(data);
            }
        }));
    }

    /**
     * Takes a course ID, not the class ID that getRereadState uses, and the OfferedClassResult
     * goes to showRereadClass.
     */
    public void getRereadClass(int courseId) {
        view.showProgress("加载中...", false);
        Observable<OfferedClassResult> observable = model.getRereadClass(courseId);
        addSubscribe(observable.subscribe(new BaseObserver<OfferedClassResult>() {
            @Override
            public void onSuccess(OfferedClassResult data) {
                view.showRereadClass(data);
            }
        }));
    }

    /**
     * Sends one multipart part together with courseId and hands the UploadPictureDataResult to
     * showUploadResult.
     */
    public void uploadExamResult(int courseId, MultipartBody.Part part) {
        view.showProgress("上传中...", false);
        Observable<UploadPictureDataResult> observable = model.uploadExamResult(courseId, part);
        addSubscribe(observable.subscribe(new BaseObserver<UploadPictureDataResult>() {
            @Override
            public void onSuccess(UploadPictureDataResult data) {
                view.showUploadResult(data);
            }
        }));
    }

    /**
     * Shows progress before submitting, and the BaseResult goes to showApplyCSubmit as received.
     */
    public void applyCSubmit(ApplyRereadSubmitRequest request) {
        view.showProgress("提交中...", false);
        Observable<BaseResult> observable = model.applyCSubmit(request);
        observable.subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.showApplyCSubmit(data);
            }
        });
    }

    /**
     * Unlike the other methods in this class, this one shows no progress before its request.
     */
    public void applyIKnow(int applicationId) {
        model.applyIKnow(applicationId)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        view.showIKnow(data);
                    }
                });
    }
}
