/*
 * View contract with one callback that receives a BaseResult for the password change.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface PasswordSettingView extends IView {
    void showPasswordChangeData(BaseResult data);
}
