/*
 * Loads the questions for one question type id and forwards the result unchecked to
 * showProblemList, registering the subscription through addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.AnswerQuestionResult;
import com.zalvetra.classroom.mvp.model.ProblemListModel;
import com.zalvetra.classroom.mvp.view.ProblemListView;

public class ProblemListPresenter extends BasePresenter<ProblemListView> {
    private ProblemListModel model = new ProblemListModel();

    public void getProblemList(int questionTypeId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getProblemList(questionTypeId).subscribe(new BaseObserver<AnswerQuestionResult>() {

            @Override
            public void onSuccess(AnswerQuestionResult result) {
                // There is no code check here, so the view reads the result's status itself.
                view.showProblemList(result);
            }
        }));
    }

}
