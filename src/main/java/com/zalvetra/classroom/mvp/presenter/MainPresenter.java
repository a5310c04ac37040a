/*
 * Fetches version information and a pop-up notice through MainModel and hands each bean to its
 * view method. Neither call shows a progress text, so both can run in the background while the
 * main screen is in use.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.mvp.model.MainModel;
import com.zalvetra.classroom.mvp.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
    public static final String TAG = "MainPresenter";
    private MainModel model = new MainModel();


    /**
     * The VersionBeen is passed to showVersion without a version comparison here.
     */
    public void getVersion() {
        addSubscribe(model.getVersion().subscribe(new BaseObserver<VersionBeen>() {
            @Override
            public void onSuccess(VersionBeen bean) {
                view.showVersion(bean);
            }
        }));
    }

    /*弹出的公告*/
    public void popNotice() {
        addSubscribe(model.popNotice().subscribe(new BaseObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                view.showNoticePop(noticeBean);
            }
        }));
    }
}
