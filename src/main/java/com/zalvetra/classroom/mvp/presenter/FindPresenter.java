/*
 * Fetches live time data and passes it to showLiveTime.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LiveTimeBean;
import com.zalvetra.classroom.mvp.model.FindModel;
import com.zalvetra.classroom.mvp.view.FindView;

public class FindPresenter extends BasePresenter<FindView>{
    FindModel model = new FindModel();

    /**
     * No progress message is shown before this request, unlike most methods in these presenters.
     */
    public void getLiveTime(){
        addSubscribe(model.getLiveTime()
        .subscribe(new BaseObserver<LiveTimeBean>() {
            @Override
            public void onSuccess(LiveTimeBean data) {
                view.showLiveTime(data);
            }
        }));
    }

}
