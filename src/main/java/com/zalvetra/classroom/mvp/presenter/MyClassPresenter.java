/*
 * Drives MyClassView from MyClassModel. Every load goes through getData, which shows progress,
 * subscribes to the list request and routes the reply to the list display or, for error code
 * "100", to exitLogin. setTop and getMyClassLisstData are shortcuts that fix some of getData's
 * arguments.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MyClassListBean;
import com.zalvetra.classroom.mvp.model.MyClassModel;
import com.zalvetra.classroom.mvp.view.MyClassView;

import rx.Subscriber;

public class MyClassPresenter extends BasePresenter<MyClassView> {
    private MyClassModel model;

    public MyClassPresenter() {
        model = new MyClassModel();
    }

    public void getData(String pageIndex, String packageid, String isSettop) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getData(pageIndex, packageid, isSettop)
                .subscribe(new Subscriber<MyClassListBean>() {
                    @Override
                    public void onCompleted() {
                        // Progress is dismissed here or in onError, not in onNext.
                        view.cancleProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.cancleProgress();
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(MyClassListBean bean) {
                        // An errCode of "100" calls exitLogin with the server's message; any other
                        // code, including null, shows the data.
                        if (bean.geterrCode() != null && bean.geterrCode().equals("100")) {
                            view.exitLogin(bean.geterrMsg());
                        } else {
                            view.showMyClassLisstData(bean);
                        }
                    }
                }));
    }

    public void setTop(String packageid, String iSettop) {
        // Always reloads page "1", passing the flag on as IsSettop.
        getData("1", packageid, iSettop);
    }

    public void getMyClassLisstData(String pageIndex) {
        // For example, getMyClassLisstData("2") becomes getData("2", "0", "0").
        getData(pageIndex, "0", "0");
    }
}
