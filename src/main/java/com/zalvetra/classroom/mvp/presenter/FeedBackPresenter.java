/*
 * Connects FeedBackView to FeedBackModel: sendYiJian shows progress, subscribes to the submission
 * and hands the parsed result to the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.FeedBackModel;
import com.zalvetra.classroom.mvp.view.FeedBackView;

import rx.Subscriber;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    private FeedBackModel model;

    public FeedBackPresenter() {
        model = new FeedBackModel();
    }

    public void sendYiJian(String email, String typeId, String content) {
        // view must already be attached, since it is used before the request is built; the
        // resulting subscription goes to addSubscribe.
        view.showProgress("反馈中...", false);
        addSubscribe(model.sendYiJian(email, typeId, content)
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                        view.cancleProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only dismisses the progress; the view receives neither an
                        // error nor a result.
                        view.cancleProgress();
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        view.cancleProgress();
                        view.showResult(bean);
                    }
        }));
    }
}
