/*
 * Callbacks a presenter uses to deliver a SpecialListBean, a MockSubmitResult after submission, or
 * an error string in place of a result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;

public interface SpecialView extends IView {
    void showJiaoJuan(MockSubmitResult baseResult);

    void showErrorMessage(String mockSubmitResult);

    void showSpecialList(SpecialListBean specialListBean);
}
