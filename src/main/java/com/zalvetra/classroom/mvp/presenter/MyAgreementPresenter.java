/*
 * Loads a user's agreements of the given type and hands the raw result to showMyAgreement, showing
 * progress before the request is subscribed.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MyAgreementResult;
import com.zalvetra.classroom.mvp.model.MyAgreementModel;
import com.zalvetra.classroom.mvp.view.MyAgreementView;

public class MyAgreementPresenter extends BasePresenter<MyAgreementView> {
    private MyAgreementModel model=new MyAgreementModel();

    public void getMyAgreement(int userId,int type) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getMyAgreement(userId,type).subscribe(new BaseObserver<MyAgreementResult>() {
            @Override
            public void onSuccess(MyAgreementResult result) {
                // Passed on unchecked, so the view decides how to treat the message code.
                view.showMyAgreement(result);
            }
        }));
    }
}
