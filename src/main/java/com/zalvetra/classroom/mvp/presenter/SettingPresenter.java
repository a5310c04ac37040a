/*
 * Loads version information for the settings screen: getVersion shows a progress message,
 * subscribes to the model's version request, registers the subscription through addSubscribe and
 * hands the result bean to showVersion without checking any message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.mvp.model.SettingModel;
import com.zalvetra.classroom.mvp.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {

    public static final String TAG = "MainPresenter";

    private SettingModel model ;

    public SettingPresenter(){
        // Each presenter builds its own model instance here instead of receiving one.
        model = new SettingModel();
    }

    /**
     * 获取版本信息
     *
     */
    public void getVersion() {
        view.showProgress("加载中...", false);
        addSubscribe(model.getVersion().subscribe(new BasePresenter<SettingView>.BaseObserver<VersionBeen>() {

            @Override
            public void onSuccess(VersionBeen bean) {
                view.showVersion(bean);
            }
        }));
    }




}
