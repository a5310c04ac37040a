/*
 * Callback through which StudentServicePresenter delivers the problem notice reply.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;

public interface StudentServiceView extends IView {
    void showHaveNewAnswer(BaseResult studentBannerBean);
}
