/*
 * Loads one question's detail by its id and, after showing progress, passes the bean unchecked to
 * showProblemDetail.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ProblemDetailBean;
import com.zalvetra.classroom.mvp.model.ProblemDetailModel;
import com.zalvetra.classroom.mvp.view.ProblemDetailView;

public class ProblemDetailPresenter extends BasePresenter<ProblemDetailView> {
    private ProblemDetailModel model = new ProblemDetailModel();

    public void getProblemDetail(int questionId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getProblemDetail(questionId).subscribe(new BaseObserver<ProblemDetailBean>() {

            @Override
            public void onSuccess(ProblemDetailBean bean) {
                // Any error code carried in the bean is left for the view to handle.
                view.showProblemDetail(bean);
            }
        }));
    }

}
