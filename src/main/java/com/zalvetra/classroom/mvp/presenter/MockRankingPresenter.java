/*
 * Fetches one page of the ranking for a mock exam and routes the reply by its message code, so the
 * view only receives a ranking when the server returns the expected code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MockRankingResult;
import com.zalvetra.classroom.mvp.model.MockRankingModel;
import com.zalvetra.classroom.mvp.view.MockRankingView;

public class MockRankingPresenter extends BasePresenter<MockRankingView> {
    private final MockRankingModel model=new MockRankingModel();

    public void getMockRanking(final int examId, final int page) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getMockRanking(examId,page).subscribe(new BaseObserver<MockRankingResult>() {
            @Override
            public void onSuccess(MockRankingResult result) {
                // Only the code "001" reaches showMocRanking; any other code sends the server's
                // error message to onError instead.
                if (result.getMsgCode().equals("001")){
                    view.showMocRanking(result);
                }else {
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }

}
