/*
 * View contract with one callback that receives a ProblemTypeBean of problem classifications.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.ProblemTypeBean;

public interface ProblemTypeView extends IView {
    void showProblemClassify(ProblemTypeBean data);
}
