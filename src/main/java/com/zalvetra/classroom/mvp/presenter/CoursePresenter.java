/*
 * Loads three kinds of course data: the purchased directory, recent live sessions and the user's
 * package list. Each method follows the same pattern: show a progress message, pass the matching
 * model call's subscription to addSubscribe, and hand the result unchanged to one view method. The
 * methods share only the model field, and none depends on another's result.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.bean.RecentLiveBean;
import com.zalvetra.classroom.mvp.model.CourseModel;
import com.zalvetra.classroom.mvp.view.CourseView;

public class CoursePresenter extends BasePresenter<CourseView> {

    /**
     * Created once per presenter and reused by every request method.
     */
    private CourseModel model = new CourseModel();

    public void getPurchasedDirectory(int id){
        view.showProgress("加载中...",false);
        addSubscribe(model.getPurchasedDirectory(id)
        .subscribe(new BaseObserver<DirectoryResult>() {
            @Override
            public void onSuccess(DirectoryResult data) {
                view.showPurchasedDirectory(data);
            }
        }));
    }

    public void getRecentLive(int id, int isValid){
        view.showProgress("加载中...",false);
        addSubscribe(model.getRecentLive(id,isValid)
        .subscribe(new BaseObserver<RecentLiveBean>() {
            @Override
            public void onSuccess(RecentLiveBean data) {
                view.showRecentLive(data);
            }
        }));
    }

    /**
     * The four filters go to getMyPackageList in the same order, and this method does not check
     * their values.
     */
    public void getMyPackageList(int status, int spid, int isValid, int optimization){
        view.showProgress("加载中...",false);
        addSubscribe(model.getMyPackageList(status, spid, isValid, optimization)
        .subscribe(new BaseObserver<MyPackageBean>() {
            @Override
            public void onSuccess(MyPackageBean data) {
                view.showMyPackage(data);
            }
        }));
    }
}
