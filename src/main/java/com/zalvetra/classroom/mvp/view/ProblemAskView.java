/*
 * View contract with two callbacks, one receiving an uploaded-files result and the other a
 * BaseResult for the submitted problem.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.UploadFilesBean;

public interface ProblemAskView extends IView {
    void showUploadFiles(UploadFilesBean data);
    void showSumbmitProblem(BaseResult data);
}
