/*
 * View contract with two callbacks, one receiving a DingDanInfo list and the other a cancel-order
 * BaseResult.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.DingDanInfo;

public interface DingDanView extends IView {
    void showDingDanList(DingDanInfo data);

    void showCancelOrder(BaseResult data);
}
