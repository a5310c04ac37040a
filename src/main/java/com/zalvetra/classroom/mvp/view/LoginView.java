/*
 * View contract that receives a LoginResult, plus a callback that shows a plain message string.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LoginResult;

public interface LoginView extends IView {

    void showData(LoginResult data);

    void showDialog(String message);
}
