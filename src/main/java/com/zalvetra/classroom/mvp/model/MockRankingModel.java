/*
 * Requests the ranking for one mock and user from the initRetrofitTK service, adds a fixed 20 as
 * the third argument, and routes the result through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.MockRankingResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MockRankingModel {

    public Observable<MockRankingResult> getMockRanking (int userId,int mockId) {
        return HttpManager.getInstance().initRetrofitTK().getMockRanking(userId,mockId,20)
                .compose(RxSchedulers.<MockRankingResult>switchThread ());
    }
}
