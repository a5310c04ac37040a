/*
 * View contract whose single callback receives a HomeLiveClassList bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.HomeLiveClassList;

public interface LiveClassView extends IView {
    void showLiveClass(HomeLiveClassList data);
}
