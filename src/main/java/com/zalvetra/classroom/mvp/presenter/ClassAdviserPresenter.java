/*
 * Fetches the class adviser for a class ID. Progress is shown, ClassAdviserModel's Observable is
 * subscribed through addSubscribe, and the ClassAdviserResult is handed to showClassAdviser.
 * Errors use BaseObserver's default onFailed.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ClassAdviserResult;
import com.zalvetra.classroom.mvp.model.ClassAdviserModel;
import com.zalvetra.classroom.mvp.view.ClassAdviserView;

import rx.Observable;

public class ClassAdviserPresenter extends BasePresenter<ClassAdviserView> {

    private ClassAdviserModel model = new ClassAdviserModel();

    public void getClassAdviser(int classId) {
        view.showProgress("加载中...", false);
        Observable<ClassAdviserResult> observable = model.getClassAdviser(classId);
        addSubscribe(observable.subscribe(new BaseObserver<ClassAdviserResult>() {
            @Override
            public void onSuccess(ClassAdviserResult data) {
                view.showClassAdviser(data);
            }
        }));
    }
}
