/*
 * View contract with one callback that receives a FreeClassListBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.FreeClassListBean;

public interface FreeClassListFmView extends IView {
    void showFreeClass(FreeClassListBean data);
}
