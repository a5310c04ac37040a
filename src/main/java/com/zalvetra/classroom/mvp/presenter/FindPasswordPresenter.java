/*
 * Handles an SMS code flow in two steps. postSmsCode requests a code for a mobile number and type,
 * then checkCode verifies a code together with side. Both methods show progress and register their
 * subscription through addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.FindPasswordModel;
import com.zalvetra.classroom.mvp.view.FindPasswordView;

public class FindPasswordPresenter extends BasePresenter<FindPasswordView> {
    private FindPasswordModel model = new FindPasswordModel();

    public void postSmsCode(String mobile, int type) {
        view.showProgress("加载中...", false);
        addSubscribe(model.postSmsCode(mobile, type)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The reply reaches showSmsCode whatever its message code, leaving that
                        // check to the view.
                        view.showSmsCode(data);
                    }
                }));
    }

    public void checkCode(String code, String side){
        view.showProgress("验证中...",false);
        addSubscribe(model.checkCode(code, side)
        .subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // Only "001" reaches showCheckResult; any other code sends getErrMsg to onError.
                if (data.getMsgCode().equals("001")) {
                    view.showCheckResult(data);
                }else {
                    view.onError(data.getErrMsg());
                }
            }
        }));
    }
}
