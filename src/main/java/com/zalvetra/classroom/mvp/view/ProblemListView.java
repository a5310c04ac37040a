/*
 * View contract whose single callback receives an AnswerQuestionResult problem list.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.AnswerQuestionResult;

public interface ProblemListView extends IView {
    void showProblemList(AnswerQuestionResult data);
}
