/*
 * Single callback through which a presenter hands this view a LuBoListBean result.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.LuBoListBean;

public interface RecordClassDetailView extends IView {
    void showLuBoListData(LuBoListBean tiKuBean);
}
