/*
 * Loads a page of special lists as raw text parsed with Gson, and submits mock answers. The list
 * comes from the initRetrofitNew service and the submission goes to the initRetrofitTK service.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;
import rx.functions.Func1;

public class PaperListModel {


    public Observable<SpecialListBean> getSpecialList(int categoryId, int userId, int pageNum, int classifyId) {
        // The current user id from TGConfig is sent in addition to the userId argument, alongside
        // the fixed 20, so both ids reach the request. This is the six-argument getSpecialList
        // form.
        return HttpManager.getInstance().initRetrofitNew().getSpecialList(categoryId, userId, pageNum, 20, classifyId, TGConfig.getUserID()).compose(RxSchedulers.switchThread())
                .map(new Func1<String, SpecialListBean>() {
                    @Override
                    public SpecialListBean call(String s) {
                        Gson gson = new Gson();
                        SpecialListBean listBean = gson.fromJson(s, SpecialListBean.class);
                        return listBean;
                    }
                });
    }

    public Observable<MockSubmitResult> submit(MockSubmitBean mockSubmitBean) {
        // Makes the same call as MockDetailModel.submitMock and SpecialModel.submit.
        return HttpManager.getInstance().initRetrofitTK().submitMockOut(mockSubmitBean)
                .compose(RxSchedulers.<MockSubmitResult>switchThread());
    }
}
