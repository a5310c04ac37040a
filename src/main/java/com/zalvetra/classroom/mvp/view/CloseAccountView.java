/*
 * View contract whose one callback receives the BaseResult of closing the account.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface CloseAccountView extends IView {
    void showResult(BaseResult result);
}
