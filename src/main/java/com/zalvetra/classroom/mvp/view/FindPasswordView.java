/*
 * Two callbacks, each handed a BaseResult: one for a check outcome and one for an SMS-code
 * outcome.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface FindPasswordView extends IView {
    void showCheckResult(BaseResult data);
    void showSmsCode(BaseResult data);
}
