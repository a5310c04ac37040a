/*
 * Single callback that hands the settings view a VersionBeen result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.VersionBeen;

public interface SettingView extends IView {
    void showVersion(VersionBeen tiKuBean);

}
