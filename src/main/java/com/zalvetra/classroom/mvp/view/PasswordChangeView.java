/*
 * Screen callback that receives the password change reply once its errCode is "0".
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.TGSMSCode;

public interface PasswordChangeView extends IView {

    void showData(TGSMSCode tgsmsCode);
}
