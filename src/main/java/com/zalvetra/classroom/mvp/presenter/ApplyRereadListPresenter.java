/*
 * Loads the reread list for one application. It shows progress, subscribes to
 * ApplyRereadListModel's Observable through addSubscribe and hands the RereadListResult to the
 * view on success. Errors fall to BaseObserver's default onFailed.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.RereadListResult;
import com.zalvetra.classroom.mvp.model.ApplyRereadListModel;
import com.zalvetra.classroom.mvp.view.ApplyRereadListView;

import rx.Observable;

public class ApplyRereadListPresenter extends BasePresenter<ApplyRereadListView> {

    private ApplyRereadListModel model = new ApplyRereadListModel();

    public void getRereadList(int applicationId) {
        view.showProgress("加载中...", false);
        Observable<RereadListResult> observable = model.getRereadList(applicationId);
        addSubscribe(observable.subscribe(new BaseObserver<RereadListResult>() {
            @Override
            public void onSuccess(RereadListResult data) {
                view.showApplyRereadList(data);
            }
        }));
    }
}
