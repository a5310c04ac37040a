/*
 * Reads and saves a user's liked courses. It subscribes each request on a new thread and observes
 * on the Android main thread instead of using RxSchedulers.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.EditCoursesBean;
import com.zalvetra.classroom.bean.LikeCoursesRequest;
import com.zalvetra.classroom.http.HttpManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LikeCoursesModel {

    /**
     * The fixed 5 is sent before the user id.
     */
    public Observable<EditCoursesBean> getLikeCourses(int userId) {
        return HttpManager.getInstance().initRetrofitNew().getLikeClass(5, userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole list of LikeCoursesRequest items is posted in one request. Its contents are passed
     * unchanged.
     */
    public Observable<BaseResult> postLikeCourses(List<LikeCoursesRequest> list) {
        return HttpManager.getInstance().initRetrofitNew().postLikeClass(list)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
