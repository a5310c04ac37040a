/*
 * Logs the user in through LoginModel and sorts the reply by its message code. A progress text is
 * shown during the request and cancelled as soon as a reply arrives. The reply then goes to the
 * data view, a dialog or the error path.
 */
package com.zalvetra.classroom.mvp.presenter;

import android.content.Context;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.mvp.model.LoginModel;
import com.zalvetra.classroom.mvp.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    public static final String TAG = "MainPresenter";
    private LoginModel model = new LoginModel();

    public void getData(Context context, String account, String password, String verifyCode, int authWay) {
        view.showProgress("登录中...", false);
        addSubscribe(model.login(context, account, password, verifyCode, authWay).subscribe(new BaseObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Cancelling before the branches means every success branch ends with the progress
                // text removed.
                view.cancleProgress();
                if ("001".equals(loginResult.getMsgCode())) {
                    view.showData(loginResult);
                } else if ("103".equals(loginResult.getMsgCode())) {
                    view.showDialog(loginResult.getErrMsg());
                } else {
                    view.onError(loginResult.getErrMsg());
                }
            }
        }));
    }
}
