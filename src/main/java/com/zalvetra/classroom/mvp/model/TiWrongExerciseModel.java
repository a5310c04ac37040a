/*
 * Supplies three Observables from initRetrofitNew(): a page of wrong questions, adding a question
 * to the collection, and submitting answers. Each is composed with RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.AddSubjectsRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class TiWrongExerciseModel {

    /**
     * Sends a fixed 5 as the first argument and a trailing 0, together with the subject, the user
     * ID read from TGConfig at call time and the page number. Only subjectId and pageNumber vary
     * between calls.
     */
    public Observable<TiKuKaoShiBean> getWrongProblem(int subjectId, int pageNumber) {
        return HttpManager.getInstance().initRetrofitNew()
                .getWrongProblem(5, subjectId, TGConfig.getUserID(), pageNumber, 0)
                .compose(RxSchedulers.<TiKuKaoShiBean>switchThread());
    }

    public Observable<BaseResult> addCollect(int subjectId, int subjectCollectionType) {
        return HttpManager.getInstance().initRetrofitNew()
                .addCollection(new AddSubjectsRequest(subjectId, TGConfig.getUserID(),0, subjectCollectionType))
                .compose(RxSchedulers.<BaseResult>switchThread());
    }

    public Observable<TiKuTiJiaoResult> tikuSubmit(TiKuTiJiao tiKuTiJiao){
        return HttpManager.getInstance().initRetrofitNew()
                .tikuSubmit(tiKuTiJiao)
                .compose(RxSchedulers.<TiKuTiJiaoResult>switchThread());
    }
}
