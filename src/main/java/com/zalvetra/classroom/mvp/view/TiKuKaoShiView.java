/*
 * Callbacks a presenter drives for the exam screen: it passes the TiKuKaoShiBean container to
 * render, the submit and record results, and error text, plus no-argument signals to show the
 * collect state, show a blank view or close the page.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;

public interface TiKuKaoShiView extends IView {
    void showList(TiKuKaoShiBean.ListContainerBean tiKuKaoShiBean);

    void showSubmitResult(MockSubmitResult baseResult);

    void showErrorMessage(String mockSubmitResult);

    void showAddCollect();

    void closePage();

    void showRecordInfo(TiKuTiJiaoResult tiKuJiXiBean);

    void showBlankView();
}
