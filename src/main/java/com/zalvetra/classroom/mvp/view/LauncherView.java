/*
 * View contract that receives a TgConfigBean config and a DirectoryResult directory list, plus an
 * argument-free onCompleted callback.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;

public interface LauncherView extends IView {

    void showConfig(TgConfigBean data);
    void showDirectoryList(DirectoryResult data);
    void onCompleted();
}
