/*
 * Acknowledges an application result. It shows progress, calls ApplyRereadModel.applyIKnow, which
 * is the same request ApplyRereadPresenter.applyIKnow uses, and passes the BaseResult to the
 * view's showIKnow.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.ApplyRereadModel;
import com.zalvetra.classroom.mvp.view.ApplyResultView;

import rx.Observable;

public class ApplyResultPresenter extends BasePresenter<ApplyResultView> {

    private ApplyRereadModel model = new ApplyRereadModel();

    public void applyIKnow(int applicationId) {
        view.showProgress("加载中...", false);
        Observable<BaseResult> observable = model.applyIKnow(applicationId);
        observable.subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showIKnow(baseResult);
            }
        });
    }
}
