package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

public class ApplyResultModel {
    /**
     * The result is neither returned nor subscribed, so calling this sends no request.
     */
    public void applyIKnow(int useId){
        HttpManager.getInstance().initRetrofitNew().applyIKnow(useId)
            .compose(RxSchedulers.switchThread());
    }
}
