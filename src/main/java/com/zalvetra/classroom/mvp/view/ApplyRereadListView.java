/*
 * View contract with one callback that receives a RereadListResult for display.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.RereadListResult;

public interface ApplyRereadListView extends IView {
    void showApplyRereadList(RereadListResult data);
}
