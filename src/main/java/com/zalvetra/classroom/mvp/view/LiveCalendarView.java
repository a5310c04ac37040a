/*
 * View contract with one callback that receives a LiveCalenderBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LiveCalenderBean;

public interface LiveCalendarView extends IView {
    void showLiveCalender(LiveCalenderBean data);
}
