/*
 * Wraps two report requests as Observables: one keyed by an exam result ID and the user table ID
 * read from TGConfig, and one keyed by a mock id and the user ID from TGConfig. Each request is
 * composed with RxSchedulers.switchThread() before it is returned.
 */
package com.zalvetra.classroom.mvp.model;

import android.text.TextUtils;

import com.zalvetra.classroom.bean.TestReportBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class TestReportModel {

    public Observable<TestReportBean> getReport(String examResultID) {
        // Stays 0 when TGConfig has no stored value: null or "" gives 0, and "42" gives 42. Text
        // that is not an integer makes Integer.parseInt throw NumberFormatException here, before
        // any Observable exists.
        int userTableId = 0;
        String userTableId2 = TGConfig.getUserTableId();
        if (userTableId2 != null && !TextUtils.isEmpty(userTableId2)) {
            userTableId = Integer.parseInt(userTableId2);
        }
        return HttpManager.getInstance().initRetrofitNew().getReportDate(userTableId, examResultID).compose(RxSchedulers.switchThread());
    }

    public Observable<TestReportBean> getMockReport(int id) {
        return HttpManager.getInstance().initRetrofitTK().getMockAnswerReport(TGConfig.getUserID(),id)
                .compose(RxSchedulers.switchThread());
    }
}
