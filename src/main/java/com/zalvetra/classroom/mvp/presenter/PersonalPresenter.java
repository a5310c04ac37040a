/*
 * Uploads a user's picture as a multipart part and forwards the server's reply to showData. The
 * caller builds the MultipartBody.Part, including its form field name and content, before calling
 * uploadPicture.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.mvp.model.PersonalModel;
import com.zalvetra.classroom.mvp.view.PersonalView;

import okhttp3.MultipartBody;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    public static final String TAG = "MainPresenter";
    private PersonalModel model = new PersonalModel();

    public void uploadPicture(int userId, MultipartBody.Part file) {
        view.showProgress("上传中...", false);
        addSubscribe(model.uploadPicture(userId, file)
                .subscribe(new BaseObserver<UploadPictureDataResult>() {
                    @Override
                    public void onSuccess(UploadPictureDataResult result) {
                        // The result is not checked for a message code here.
                        view.showData(result);
                    }
                }));
    }
}
