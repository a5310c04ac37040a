/*
 * View contract whose single callback takes the BaseResult for the showIKnow action.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

/**
 * desc   : 申请结果页View层
 */

public interface ApplyResultView extends IView {
    void showIKnow(BaseResult data);
}
