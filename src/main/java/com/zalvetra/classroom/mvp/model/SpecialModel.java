/*
 * Provides paged special and ceping lists, both parsed from string replies with Gson into
 * SpecialListBean, plus answer submission. The two list calls use the initRetrofitNew service and
 * the submission uses initRetrofitTK. Each of the three streams goes through
 * RxSchedulers.switchThread, and the class keeps no state.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * 专题、测评 复用Model层
 */

public class SpecialModel {

    public Observable<SpecialListBean> getSpecialList (int userId, int pageNo, int clusterId, int typeId) {
        // This is the five-argument getSpecialList. The fixed 20 goes between pageNo and
        // clusterId, and the other values keep the caller's order.
        return HttpManager.getInstance ().initRetrofitNew ().getSpecialList (userId,pageNo,20,clusterId,typeId)
                .compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String, SpecialListBean> () {
                    @Override
                    public SpecialListBean call (String s) {
                        Gson gson = new Gson ();
                        SpecialListBean listBean = gson.fromJson (s,SpecialListBean.class);
                        return listBean;
                    }
                });
    }

    public Observable<SpecialListBean> getCepingList (int userId, int pageNo, int clusterId) {
        // Two fixed 5s surround the caller's values and the fixed 20 comes before pageNo. This
        // order differs from getSpecialList, even though both yield SpecialListBean.
        return HttpManager.getInstance ().initRetrofitNew ().getCepingList (userId,5,20,pageNo,clusterId,5)
                .compose (RxSchedulers.<String>switchThread ())
                .map (new Func1<String, SpecialListBean> () {
                    @Override
                    public SpecialListBean call (String s) {
                        Gson gson = new Gson ();
                        SpecialListBean listBean = gson.fromJson (s,SpecialListBean.class);
                        return listBean;
                    }
                });
    }

    public Observable<MockSubmitResult> submit (MockSubmitBean mockSubmitBean) {
        // Makes the same call as PaperListModel.submit.
        return HttpManager.getInstance ().initRetrofitTK ().submitMockOut (mockSubmitBean)
                .compose (RxSchedulers.<MockSubmitResult>switchThread ());
    }
}
