/*
 * Fetches the live online count for one live session through LiveCCPortraitModel and shows it on
 * the view. A progress text is shown first.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LiveOnlineNumber;
import com.zalvetra.classroom.mvp.model.LiveCCPortraitModel;
import com.zalvetra.classroom.mvp.view.LiveCCPortraitView;

public class LiveCCPortraitPresenter extends BasePresenter<LiveCCPortraitView> {

    LiveCCPortraitModel model = new LiveCCPortraitModel();

    /**
     * liveId is forwarded unchanged. The LiveOnlineNumber bean reaches showOnlineNumber without
     * any checks.
     */
    public void getOnlineNumber(int liveId){
        view.showProgress("加载中...",false);
        addSubscribe(
                model.getLiveOnlineNumber(liveId).subscribe(new BaseObserver<LiveOnlineNumber>() {
                    @Override
                    public void onSuccess(LiveOnlineNumber t) {
                        view.showOnlineNumber(t);
                    }
                })
        );
    }
}
