/*
 * View contract whose single callback receives a LiveTimeBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LiveTimeBean;

public interface FindView extends IView {
    void showLiveTime(LiveTimeBean data);
}
