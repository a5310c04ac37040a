/*
 * Connects StudentServiceView to StudentServiceModel: getProblemNotice shows progress, subscribes
 * to the notice request for the given package and passes the parsed BaseResult to
 * showHaveNewAnswer.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.StudentServiceModel;
import com.zalvetra.classroom.mvp.view.StudentServiceView;

import rx.Subscriber;

public class StudentServicePresenter extends BasePresenter<StudentServiceView> {
    private StudentServiceModel model;

    public StudentServicePresenter() {
        model = new StudentServiceModel();
    }

    public void getProblemNotice(int packageid) {
        // Requires view to be attached before the call; the subscription is registered through
        // addSubscribe.
        view.showProgress("加载中...", false);
        addSubscribe(model.getProblemNotice(packageid)
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        view.cancleProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the progress, so the view is not told that the
                        // request failed.
                        view.cancleProgress();
                    }

                    @Override
                    public void onNext(BaseResult studentBannerBean) {
                        view.cancleProgress();
                        view.showHaveNewAnswer(studentBannerBean);
                    }
                }));
    }

}
