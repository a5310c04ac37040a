/*
 * Drives an on-demand lesson detail screen: fetching the lesson detail, uploading class feedback,
 * reading back feedback results and posting a learning record. The first three show progress,
 * subscribe with a BaseObserver and register through addSubscribe. postLearningRecord instead
 * subscribes with a plain rx Observer and shows no progress.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.mvp.model.DianBoDetailModel;
import com.zalvetra.classroom.mvp.view.DianBoDetailView;

import rx.Observer;

public class DianBoDetailPresenter extends BasePresenter<DianBoDetailView> {
    DianBoDetailModel model = new DianBoDetailModel();

    public void getDianBoDetailtData(int id, int uid, int isValid){
        view.showProgress("加载中...",false);
        addSubscribe(model.getDianBoDetailtData(id, uid, isValid)
        .subscribe(new BaseObserver<FreeClassDetailBean>() {
            @Override
            public void onSuccess(FreeClassDetailBean data) {
                view.showDianBoDetailtData(data);
            }
        }));
    }

    public void sendFeedBack(ClassFeedbackRequest  bean1){
        view.showProgress("上传中...",false);
        addSubscribe(model.sendFeedBack(bean1)
        .subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {

            }
        }));
    }

    /**
     * needDialog is not sent to the model. The observer captures it and hands it back to
     * showFeedBackResult with the result, so each caller's flag travels with its own response.
     */
    public void getFeedbackResult(String ali, int timetableId, int userId, boolean needDialog){
        view.showProgress("加载中...",false);
        addSubscribe(model.getFeedbackResult(ali, timetableId, userId)
        .subscribe(new BaseObserver<ClassFeedbackResult>() {
            @Override
            public void onSuccess(ClassFeedbackResult data) {
                view.showFeedBackResult(data,needDialog);
            }
        }));
    }

    /**
     * This subscription is not passed to addSubscribe and shows no progress. Its callbacks ignore
     * completion, errors and the returned BaseResult.
     */
    public void postLearningRecord(LearnRequest  bean1){
        model.postLearningRecord(bean1)
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResult dianBoDetailBaseResult) {
                    }
                });

    }

}
