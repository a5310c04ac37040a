/*
 * Callbacks for SMS login that carry the login result, a message to show in a dialog, and the
 * result of an SMS code request.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.LoginResult;

public interface SMSLoginView extends IView {
    void showLogin(LoginResult baseResult);

    void showDialog(String message);

    void showSmsCode(BaseResult result);

}
