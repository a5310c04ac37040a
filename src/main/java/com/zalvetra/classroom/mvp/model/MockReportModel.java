/*
 * Requests a user's report for one mock from the initRetrofitTK service and returns it through
 * RxSchedulers.switchThread, with no added arguments or parsing.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.MockReportResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MockReportModel {

    public Observable<MockReportResult> getMockReport (int userId,int mockId) {
        return HttpManager.getInstance().initRetrofitTK().getMockReport(userId,mockId)
                .compose(RxSchedulers.<MockReportResult>switchThread ());
    }
}
