/*
 * Submits a question and uploads its attachment files, parsing each string reply with Gson into
 * BaseResult or UploadFilesBean. Both calls use the initRetrofitNew service and switch schedulers
 * before parsing. The class has no fields, so the caller decides the order of upload and submit.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.SumbmitProblemRequest;
import com.zalvetra.classroom.bean.UploadFilesBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class ProblemAskModel
{
    public Observable<BaseResult> sumbmitProblem (SumbmitProblemRequest request)
    {
        return HttpManager.getInstance ().initRetrofitNew ().sumbmitProblem (request).compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String, BaseResult> () {
                    @Override
                    public BaseResult call (String s)
                    {
                        Gson gson = new Gson ();
                        return gson.fromJson (s,BaseResult.class);
                    }
                });
    }

    public Observable<UploadFilesBean> uploadFiles(List<MultipartBody.Part> files)
    {
        // The whole list of parts is handed to one uploadFiles request, so all files share a
        // single reply and either succeed or fail together.
        return HttpManager.getInstance ().initRetrofitNew ().uploadFiles (files).compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String,UploadFilesBean>()
                {
                    @Override
                    public UploadFilesBean call (String s)
                    {
                        Gson gson = new Gson ();
                        return gson.fromJson (s,UploadFilesBean.class);
                    }
                });
    }
}
