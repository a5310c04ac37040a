/*
 * Fetches a user's paged order list and cancels an order by id, both as Observables passed through
 * RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.DingDanInfo;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class DingDanModel {

    public Observable<DingDanInfo> getDingDanListData(int page ,int userID) {
        // The second argument is fixed at 20 for every page, so callers choose only the page
        // number and user.
        return HttpManager.getInstance().initRetrofitNew().getOrderList(page,20,userID)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<BaseResult> cancelOrder(int orderId) {
        return HttpManager.getInstance().initRetrofitNew().cancelOrder(orderId)
                .compose(RxSchedulers.switchThread());
    }
}
