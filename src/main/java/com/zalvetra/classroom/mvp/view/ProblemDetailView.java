/*
 * View contract with one callback that receives a ProblemDetailBean.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ProblemDetailBean;

public interface ProblemDetailView extends IView {
    void showProblemDetail(ProblemDetailBean data);
}
