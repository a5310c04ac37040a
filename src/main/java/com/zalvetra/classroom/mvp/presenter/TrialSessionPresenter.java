/*
 * Connects TrialSessionView to TrialSessionModel: getTrialSession shows progress, subscribes to
 * the page request for a directory and passes the parsed TrialSessionBean to showTrialSession.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.TrialSessionBean;
import com.zalvetra.classroom.mvp.model.TrialSessionModel;
import com.zalvetra.classroom.mvp.view.TrialSessionView;

import rx.Subscriber;

public class TrialSessionPresenter extends BasePresenter<TrialSessionView> {

    /**
     * Package-private, unlike the model fields in the other presenters; it is created once in the
     * constructor and reused for each request.
     */
    TrialSessionModel model;

    public TrialSessionPresenter() {
        model = new TrialSessionModel();
    }

    public void getTrialSession(int pageIndex, int directoryId) {

        view.showProgress("加载中...", false);
        addSubscribe(model.getTrialSession(pageIndex, directoryId)
                .subscribe(new Subscriber<TrialSessionBean>() {
                    @Override
                    public void onCompleted() {

                        view.cancleProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only dismisses progress; showTrialSession is not
                        // called.
                        view.cancleProgress();
                    }

                    @Override
                    public void onNext(TrialSessionBean bean) {
                        view.cancleProgress();
                        view.showTrialSession(bean);
                    }
                }));
    }
}
