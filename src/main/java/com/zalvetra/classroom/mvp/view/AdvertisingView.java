/*
 * View contract with three callbacks, each handed one result bean: a TgConfigBean config, start-up
 * news as AppStartNewsBean, and a DirectoryResult directory list.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TgConfigBean;

public interface AdvertisingView extends IView {
    void showConfig(TgConfigBean data);
    void showStarNews(AppStartNewsBean data);
    void showDirectoryList(DirectoryResult data);
}
