/*
 * View contract with one callback that receives an OrderListBean to display.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.OrderListBean;

public interface ChooseOrdersView extends IView {
    void showOrderList(OrderListBean data);
}
