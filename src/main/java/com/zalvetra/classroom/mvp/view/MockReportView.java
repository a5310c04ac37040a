/*
 * View contract that receives only the nested InfoBean of a MockReportResult, not the whole
 * result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockReportResult;

public interface MockReportView extends IView{

    void showMockReport(MockReportResult.InfoBean result);
}
