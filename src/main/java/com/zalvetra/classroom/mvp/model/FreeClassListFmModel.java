/*
 * Fetches a page of free classes for an info id and user, returned as an Observable after
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class FreeClassListFmModel {

    public Observable<FreeClassListBean> getFreeClass(int page, int infoId, int userId) {
        // The service order is infoId, userId, page, then fixed 20 and 5, which differs from this
        // method's own parameter order.
        return HttpManager.getInstance().initRetrofitNew().getFreeClassBean(infoId, userId, page, 20, 5).compose(RxSchedulers.switchThread());

    }
}
