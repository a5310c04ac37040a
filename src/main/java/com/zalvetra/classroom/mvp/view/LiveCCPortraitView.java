/*
 * View contract whose one callback receives a LiveOnlineNumber bean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LiveOnlineNumber;

public interface LiveCCPortraitView extends IView {
    void showOnlineNumber(LiveOnlineNumber data);
}
