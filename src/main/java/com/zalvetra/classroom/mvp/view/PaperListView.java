/*
 * View contract with three callbacks: a SpecialListBean, an error message string, and a
 * MockSubmitResult for JiaoJuan.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;

public interface PaperListView extends IView {

    void showSpecialList(SpecialListBean data);
    void showErrorMessage(String msg);
    void showJiaoJuan(MockSubmitResult data);
}
