/*
 * Loads the CommonExamDirectory for a class ID and an apply class ID. It shows progress,
 * subscribes to BelongClassModel's Observable through addSubscribe and hands the result to
 * showCommonExamDirectory. Failures use BaseObserver's default handling.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.mvp.model.BelongClassModel;
import com.zalvetra.classroom.mvp.view.BelongClassView;

import rx.Observable;

public class BelongClassPresenter extends BasePresenter<BelongClassView> {

    private BelongClassModel model = new BelongClassModel();

    public void getCommonExamDirectory(int classId, int applyClassId) {
        view.showProgress("加载中...", false);
        Observable<CommonExamDirectory> observable = model.getCommonExamDirectory(classId, applyClassId);
        addSubscribe(observable.subscribe(new BaseObserver<CommonExamDirectory>() {
            @Override
            public void onSuccess(CommonExamDirectory data) {
                view.showCommonExamDirectory(data);
            }
        }));
    }
}
