/*
 * Callback through which TrialSessionPresenter delivers a loaded TrialSessionBean page.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.TrialSessionBean;

public interface TrialSessionView extends IView {
    void showTrialSession(TrialSessionBean trialSessionBean);
}
