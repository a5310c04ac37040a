/*
 * Loads the question categories, taking no arguments, and passes the bean to showProblemClassify
 * without checking its message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ProblemTypeBean;
import com.zalvetra.classroom.mvp.model.ProblemTypeModel;
import com.zalvetra.classroom.mvp.view.ProblemTypeView;

public class ProblemTypePresenter extends BasePresenter<ProblemTypeView> {
    private ProblemTypeModel model = new ProblemTypeModel();

    public void getProblemType() {
        view.showProgress("加载中...",false);
        addSubscribe(model.getProblemType().subscribe(new BaseObserver<ProblemTypeBean>() {

            @Override
            public void onSuccess(ProblemTypeBean bean) {
                view.showProblemClassify(bean);
            }
        }));
    }

}
