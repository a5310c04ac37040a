/*
 * View contract whose single callback receives an ElectiveListResult bean for display.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ElectiveListResult;

public interface ElectiveListView extends IView {
    void showElectiveListData(ElectiveListResult data);
}
