/*
 * View contract with one callback that receives a MessageBean list.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.MessageBean;

public interface MessageView extends IView {
    void showMessageList(MessageBean data);
}
