/*
 * View contract with one callback that receives an ErrorTestBean paper list.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ErrorTestBean;

public interface ErrorTestView extends IView{
    void showErrorPaperList(ErrorTestBean data);
}
