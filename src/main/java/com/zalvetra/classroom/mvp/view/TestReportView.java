/*
 * Callbacks that pass the report view either a plain string or a TestReportBean.InfoBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.TestReportBean;

public interface TestReportView extends IView {
    void showInfo(String tiKuBean);

    void showReport(TestReportBean.InfoBean infoBean);
}
