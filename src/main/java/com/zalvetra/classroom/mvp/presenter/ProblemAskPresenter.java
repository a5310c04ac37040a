/*
 * Supports asking a question. uploadFiles sends attachment parts and reports through
 * showUploadFiles, and sumbmitProblem sends the question request and reports through
 * showSumbmitProblem. Neither method reads the other's result, so any link between them, such as
 * placing uploaded file references in the request, has to be made by the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.SumbmitProblemRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.mvp.model.ProblemAskModel;
import com.zalvetra.classroom.mvp.view.ProblemAskView;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemAskPresenter extends BasePresenter<ProblemAskView> {
    private ProblemAskModel model = new ProblemAskModel();

    public void sumbmitProblem(SumbmitProblemRequest request) {
        view.showProgress("上传中...", false);
        addSubscribe(model.sumbmitProblem(request).subscribe(new BaseObserver<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                view.showSumbmitProblem(result);
            }
        }));
    }

    public void uploadFiles(List<MultipartBody.Part> files) {
        view.showProgress("上传中...", false);
        addSubscribe(model.uploadFiles(files).subscribe(new BaseObserver<UploadFilesBean>() {

            @Override
            public void onSuccess(UploadFilesBean bean) {
                // The upload reply is handed over whole, without a code check.
                view.showUploadFiles(bean);
            }
        }));
    }


}
