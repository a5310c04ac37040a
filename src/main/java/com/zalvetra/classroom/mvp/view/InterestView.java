/*
 * Two callbacks: one receives LanMuData for the left drawer, the other a LoginResult from
 * one-click registration.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LanMuData;
import com.zalvetra.classroom.bean.LoginResult;

public interface InterestView extends IView {
    void showDrawerLeftData(LanMuData data);

    void showOneClickRegister(LoginResult data);
}
