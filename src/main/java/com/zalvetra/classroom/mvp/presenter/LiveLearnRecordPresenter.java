/*
 * Loads the live learning history page by page and the replay list of one live session, both
 * through LiveLearnRecordModel. Each method shows a progress text and passes its bean to its own
 * view method.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LiveLearnBean;
import com.zalvetra.classroom.bean.LivePlayBackListResult;
import com.zalvetra.classroom.mvp.model.LiveLearnRecordModel;
import com.zalvetra.classroom.mvp.view.LiveLearnRecordView;

public class LiveLearnRecordPresenter extends BasePresenter<LiveLearnRecordView> {
    private LiveLearnRecordModel model = new LiveLearnRecordModel();

    /**
     * pageSize then pageNo are forwarded without bounds checks.
     */
    public void getLiveLearn(int pageSize, int pageNo) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLiveLearn(pageSize, pageNo).subscribe(new BaseObserver<LiveLearnBean>() {
            @Override
            public void onSuccess(LiveLearnBean liveLearnBean) {
                view.showLiveLearn(liveLearnBean);
            }
        }));
    }

    /**
     * liveId is forwarded unchanged. The LivePlayBackListResult reaches showPlayBack as is.
     */
    public void getPlayBack(int liveId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getPlayBack(liveId).subscribe(new BaseObserver<LivePlayBackListResult>() {
            @Override
            public void onSuccess(LivePlayBackListResult livePlayBackListResult) {
                view.showPlayBack(livePlayBackListResult);
            }
        }));
    }
}
