/*
 * Builds the network requests for a course detail screen: loading detail data, sending and reading
 * class feedback, and posting a learning record. Each method gets the service from the HttpManager
 * singleton through initRetrofitNew() and returns an Observable that only runs once the caller
 * subscribes. The class keeps no state, so its methods can be called in any order and repeatedly.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DianBoDetailModel {

    public Observable<FreeClassDetailBean> getDianBoDetailtData(int courseId, int page, int userId) {
        // The service takes courseId, userId, page, which is not the order of this method's
        // parameters, so the service signature decides where each value goes.
        return HttpManager.getInstance().initRetrofitNew().getFreeClassDetail(courseId, userId,page)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<BaseResult> sendFeedBack(ClassFeedbackRequest classFeedbackRequest) {
        return HttpManager.getInstance().initRetrofitNew().postAppFeedback(classFeedbackRequest)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<ClassFeedbackResult> getFeedbackResult(String free, int infoId, int userId) {
        return HttpManager.getInstance().initRetrofitNew().getClassFeedbackResult(free, infoId, userId)
                .compose(RxSchedulers.switchThread());
    }

    /**
     * Threads are set explicitly here instead of through RxSchedulers.switchThread(): the request
     * is subscribed on a fresh thread from Schedulers.newThread(), and results arrive on the
     * Android main thread.
     */
    public Observable<BaseResult> postLearningRecord(LearnRequest learnRequest) {
        return HttpManager.getInstance().initRetrofitNew().postLearningRecord(learnRequest)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
