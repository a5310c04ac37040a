/*
 * MyClassPresenter's callbacks: show a loaded list page, or log out with the server's message.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MyClassListBean;

public interface MyClassView extends IView {
    void showMyClassLisstData(MyClassListBean bean);

    void exitLogin(String message);
}
