/*
 * Requests one user's report for a mock exam. When the message code is the expected one, it hands
 * the view only the report's info part rather than the whole result.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MockReportResult;
import com.zalvetra.classroom.mvp.model.MockReportModel;
import com.zalvetra.classroom.mvp.view.MockReportView;

public class MockReportPresenter extends BasePresenter<MockReportView> {
    private final MockReportModel model = new MockReportModel();

    public void getMockReport(final int mockId, final int userId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getMockReport(mockId,userId).subscribe(new BaseObserver<MockReportResult>() {
            @Override
            public void onSuccess(MockReportResult result) {
                // A code other than "001" forwards getErrMsg to onError, so showMockReport is
                // never called with a failed reply.
                if (result.getMsgCode().equals("001")){
                    view.showMockReport(result.getInfo());
                }else {
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }

}
