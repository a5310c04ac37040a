/*
 * Loads the purchased directory for a course id and hands the DirectoryResult to TikuView
 * unchanged. No message code is checked here, so any checking of the result is left to the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.mvp.model.TikuModel;
import com.zalvetra.classroom.mvp.view.TikuView;

public class TikuPresenter extends BasePresenter<TikuView> {

    TikuModel model;

    public TikuPresenter() {
        model =  new TikuModel();
    }


    /**
     * couserId is forwarded to the model as given, and the progress message is shown before the
     * request starts.
     */
    public void getPurchasedDirectory(int couserId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getPurchasedDirectory(couserId).subscribe(new BasePresenter<TikuView>.BaseObserver<DirectoryResult>() {
            @Override
            public void onSuccess(DirectoryResult bean) {
                view.showPurchasedDirectory(bean);
            }

        }));
    }




}
