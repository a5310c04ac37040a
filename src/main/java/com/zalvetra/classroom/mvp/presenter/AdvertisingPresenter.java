/*
 * Drives a startup screen. getAppStartNews fetches startup news while showing progress. getConfig
 * fetches the config and the directory list together and routes each answer to its own view
 * method. Both subscriptions are kept through addSubscribe from BasePresenter.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.mvp.model.AdvertisingModel;
import com.zalvetra.classroom.mvp.view.AdvertisingView;

import rx.Observable;

public class AdvertisingPresenter extends BasePresenter<AdvertisingView> {

    AdvertisingModel model = new AdvertisingModel();

    public void getAppStartNews() {
        view.showProgress("加载中...", false);
        Observable<AppStartNewsBean> observable = model.getAppStartNews();
        addSubscribe(observable.subscribe(new BaseObserver<AppStartNewsBean>() {
            @Override
            public void onSuccess(AppStartNewsBean data) {
                view.showStarNews(data);
            }
        }));
    }

    /**
     * mergeDelayError lets both requests run and passes on every result from either one before any
     * error is reported. A failed config call therefore does not hide a directory list that does
     * arrive.
     */
    public void getConfig() {
        addSubscribe(Observable.mergeDelayError(model.getConfig(), model.getDirectoryList())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Results arrive typed as Object, so instanceof picks the view method, and
                        // any other type is ignored.
                        if (data instanceof TgConfigBean) {
                            view.showConfig((TgConfigBean) data);
                        } else if (data instanceof DirectoryResult) {
                            view.showDirectoryList((DirectoryResult) data);
                        }
                    }

                    // A failed request ends the splash's wait as an empty answer does.
                    @Override
                    public void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        view.showDirectoryList(new DirectoryResult());
                    }
                }));
    }
}
