/*
 * Uploads a profile picture as one multipart part and parses the string reply into
 * UploadPictureDataResult with Gson.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class PersonalModel {

    public Observable<UploadPictureDataResult> uploadPicture(int userId, MultipartBody.Part picture) {
        // The 0 between userId and picture is fixed. The caller builds the MultipartBody.Part, so
        // its headers and body are set outside this class.
        return HttpManager.getInstance().initRetrofitNew().postUploadPicture(userId,0,picture).compose(RxSchedulers.switchThread())
                .map(new Func1<String, UploadPictureDataResult>() {
                    @Override
                    public UploadPictureDataResult call(String s) {
                        Gson gson=new Gson();
                        return gson.fromJson(s,UploadPictureDataResult.class);
                    }
                });
    }
}
