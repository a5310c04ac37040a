/*
 * Fetches a page of mocks for a user and semester, and a directory list, from the initRetrofitTK
 * service. Both streams pass through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.MockListResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MockListModel {

    public Observable<MockListResult> getMockList (int userId, int pageNo, int semesterId) {
        // The fixed 10 sits between pageNo and semesterId; callers supply only the page number.
        return HttpManager.getInstance ().initRetrofitTK ().getMockList (userId,pageNo, 10, semesterId)
                .compose (RxSchedulers.switchThread ());
    }
    public Observable<DirectoryResult> getMockDirectoryList () {
        return HttpManager.getInstance ().initRetrofitTK ().getMockDirectoryList (5)
                .compose (RxSchedulers.switchThread ());
    }
}
