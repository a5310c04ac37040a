/*
 * View contract whose single callback receives the change outcome as a BaseResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface ChangPasswordView extends IView {

    void showChangeResout(BaseResult data);
}
