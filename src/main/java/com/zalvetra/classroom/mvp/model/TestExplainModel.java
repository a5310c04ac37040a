/*
 * Fetches question explanations and a user's collected questions, and adds a question to the
 * collection. Explanations come from the initRetrofitTK service, while the two collection calls
 * use initRetrofitNew and read the user id from TGConfig.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.AddSubjectsRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.TiKuJiXiBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class TestExplainModel {
    public Observable<TiKuJiXiBean> getSubjectsExplain(String userId,int subjectId,int questionSource) {
        return HttpManager.getInstance().initRetrofitTK()
                .getSubjectsExplain(userId,subjectId, questionSource)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<TiKuJiXiBean> getShouCang(int pageNo) {
        // The user id comes from TGConfig rather than a parameter, and sits between pageNo and a
        // fixed 0, after a fixed 5.
        return HttpManager.getInstance().initRetrofitNew().getShouCang(5,pageNo, TGConfig.getUserID(),0)
                .compose(RxSchedulers.<TiKuJiXiBean>switchThread());
    }

    public Observable<BaseResult> addCollect(int subjectId,int questionSource) {
        // AddSubjectsRequest also takes the TGConfig user id and a fixed 0.
        return HttpManager.getInstance().initRetrofitNew().addCollection(new AddSubjectsRequest(subjectId,TGConfig.getUserID(),0,questionSource))
                .compose(RxSchedulers.<BaseResult>switchThread());
    }

}
