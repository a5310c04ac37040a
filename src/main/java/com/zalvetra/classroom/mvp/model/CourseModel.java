/*
 * Fetches the user's purchased directory, a page of recent live sessions and a page of the user's
 * packages. The first uses RxSchedulers.switchThread. The other two set their own threads: they
 * subscribe on a new thread and deliver results on the Android main thread. All three send a fixed
 * 5 as the last argument.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.bean.RecentLiveBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseModel {
    public Observable<DirectoryResult> getPurchasedDirectory(int UserId) {
        return HttpManager.getInstance().initRetrofitNew().getPurchasedDirectory(UserId, 5)
                .compose(RxSchedulers.switchThread());
    }

    /**
     * 最近直播接口
     * @param userId 用户id
     * @param page 页码
     */
    public Observable<RecentLiveBean> getRecentLive(int userId, int page){
        // Schedulers.newThread starts a fresh thread for each subscription instead of drawing one
        // from a pool.
        return HttpManager.getInstance().initRetrofitNew().getRecentLive(userId,page,5)
                .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的套餐列表
     * @param userId
     * @param page
     * @param status
     * @param paymentType
     */
    public Observable<MyPackageBean> getMyPackageList(int userId, int page, int status, int paymentType){
        // status and paymentType are passed through unchanged between the page and the fixed 5.
        return HttpManager.getInstance().initRetrofitNew().getPackage(userId,page,status,paymentType,5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
