/*
 * Screen callbacks: showCheckResoult runs after a code passes the check, and showSendResoult runs
 * after a resend succeeds.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface CheckSmsCodeView extends IView {

    void showCheckResoult(BaseResult baseResult);

    void showSendResoult(BaseResult baseResult);
}
