/*
 * View contract whose one callback receives a MockListResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MockListResult;

public interface MockListView extends IView {
    void showMockList(MockListResult mockList);
}
