/*
 * Loads one page of mock exams for the attached view. It first shows a progress indicator, then
 * asks MockListModel for the page and passes the whole result to showMockList without looking at
 * its message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MockListResult;
import com.zalvetra.classroom.mvp.model.MockListModel;
import com.zalvetra.classroom.mvp.view.MockListView;

public class MockListPresenter extends BasePresenter<MockListView> {
    private final MockListModel model = new MockListModel();

    public void getMockList(final int page, final int pageSize, final int type)
    {
        view.showProgress("加载中...",false);
        addSubscribe(model.getMockList(page,pageSize,type).subscribe(new BaseObserver<MockListResult>() {
            @Override
            public void onSuccess(MockListResult result) {
                // The result goes through unchecked, so any status handling is left to the view.
                view.showMockList(result);
            }
        }));
    }
}
