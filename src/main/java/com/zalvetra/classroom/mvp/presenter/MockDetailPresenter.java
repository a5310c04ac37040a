/*
 * Runs the mock exam flow through MockDetailModel: it loads an exam's details, registers an entry
 * and submits the answers. The entry and the submission both check that the message code equals
 * "001" before calling the success view method, and otherwise they pass the error text to onError.
 * Each step shows its own progress text. The presenter keeps no state between steps, so the caller
 * decides the order.
 */
package com.zalvetra.classroom.mvp.presenter;

import android.text.TextUtils;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.MockDetailResult;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.mvp.model.MockDetailModel;
import com.zalvetra.classroom.mvp.view.MockDetailView;

public class MockDetailPresenter extends BasePresenter<MockDetailView> {
    private final MockDetailModel model = new MockDetailModel();

    /**
     * id and sounce go to the model unchanged. The detail result is shown without checking its
     * code.
     */
    public void getMockDetail(int id, int sounce) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getMockDetail(id, sounce).subscribe(new BaseObserver<MockDetailResult>() {
            @Override
            public void onSuccess(MockDetailResult result) {
                view.showMockDetail(result);
            }
        }));
    }

    public void postEntry(int type, int topId, int categoryId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.postEntry(type, topId, categoryId).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // TextUtils.equals tolerates a null message code, which here counts as a failure
                // and goes to onError.
                if (TextUtils.equals(result.getMsgCode(), "001")) {
                    // The topId passed to showEntry is the method argument captured by the
                    // observer, not a value read from the result.
                    view.showEntry(topId);
                } else {
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }

    public void submitMock(MockSubmitBean bean) {
        // The submission text is shown until the observer finishes. The bean is passed to the
        // model as given.
        view.showProgress("交卷中...", false);
        addSubscribe(model.submitMock(bean).subscribe(new BaseObserver<MockSubmitResult>() {
            @Override
            public void onSuccess(MockSubmitResult result) {
                // Only "001" reaches showSubmitResult. Any other code, null included, sends
                // getErrMsg to onError.
                if (TextUtils.equals(result.getMsgCode(), "001")) {
                    view.showSubmitResult(result);
                } else {
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }
}
