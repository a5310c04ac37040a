/*
 * View contract with two callbacks, one receiving a VersionBeen and the other a NoticeBean for a
 * notice popup.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.bean.VersionBeen;

public interface MainView extends IView {
    void showVersion(VersionBeen data);

    void showNoticePop(NoticeBean data);
}
