/*
 * Handles the requests made during a live session through LiveModel. It uploads classroom feedback
 * and reports the result to the view, fetches the multiple data for a live id, and sends the
 * user's phone details without caring about the outcome. Only the feedback upload shows a progress
 * text. The phone request bypasses BaseObserver entirely.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.MobileRequest;
import com.zalvetra.classroom.bean.MultipleResult;
import com.zalvetra.classroom.mvp.model.LiveModel;
import com.zalvetra.classroom.mvp.view.LiveView;

import rx.functions.Action1;

public class LivePresenter extends BasePresenter<LiveView> {
    LiveModel model = new LiveModel();

    /*上传课堂反馈信息*/
    public void sendFeedBack(ClassFeedbackRequest request) {
        // The upload text appears until the observer finishes. The BaseResult is passed on without
        // checking its message code.
        view.showProgress("上传中...", false);
        addSubscribe(model.sendFeedBack(request).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showFeedBackResult(baseResult);
            }
        }));
    }

    /**
     * No progress text is shown here, so this request can run without blocking the screen.
     */
    public void getLiveMultiple(int id) {
        addSubscribe(model.getLiveMultiple(id).subscribe(new BaseObserver<MultipleResult>() {
            @Override
            public void onSuccess(MultipleResult multipleResult) {
                view.showLiveMultiple(multipleResult);
            }
        }));
    }

    /*发送手机信息，不处理结果*/
    public void sendUserPhone(MobileRequest request){
        // The result is ignored and errors are swallowed, so neither reaches the view.
        addSubscribe(model.sendUserPhone(request).subscribe(new Action1<String>() {
            @Override
            public void call(String result) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }
}
