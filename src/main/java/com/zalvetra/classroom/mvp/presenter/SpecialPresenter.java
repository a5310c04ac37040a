/*
 * Drives the special-practice screen through two list queries and a paper submission.
 * getSpecialList and getCepingList send different parameters, but both deliver a SpecialListBean
 * to the same showSpecialList. That means the view cannot tell from the callback which request
 * produced the list. jiaojuan submits a MockSubmitBean and branches on the result's message code.
 * Each call shows a progress message first and registers its subscription through addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.mvp.model.SpecialModel;
import com.zalvetra.classroom.mvp.view.SpecialView;

public class SpecialPresenter extends BasePresenter<SpecialView> {

    private SpecialModel model;

    public SpecialPresenter() {
        model = new SpecialModel();
    }


    public void getSpecialList(int subjectId, int courseId, int papertype, int totalTime) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getSpecialList(subjectId, courseId, papertype, totalTime).subscribe(new BasePresenter<SpecialView>.BaseObserver<SpecialListBean>() {
            @Override
            public void onSuccess(SpecialListBean bean) {
                view.showSpecialList(bean);
            }
        }));
    }

    /**
     * The request is keyed by subject, class and product instead of course, paper type and total
     * time. The result still goes through the same showSpecialList callback.
     */
    public void getCepingList(int subjectId, int classId, int productId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getCepingList(subjectId, classId, productId).subscribe(new BasePresenter<SpecialView>.BaseObserver<SpecialListBean>() {
            @Override
            public void onSuccess(SpecialListBean bean) {
                view.showSpecialList(bean);
            }
        }));
    }

    //交卷
    public void jiaojuan(MockSubmitBean param) {
        view.showProgress("交卷中...", false);
        addSubscribe(model.submit(param).subscribe(new BasePresenter<SpecialView>.BaseObserver<MockSubmitResult>() {
            @Override
            public void onSuccess(MockSubmitResult bean) {
                // Only code "001" reaches showJiaoJuan. Any other code shows the result's own
                // error message through showErrorMessage.
                if (bean.getMsgCode().equals("001")) {
                    view.showJiaoJuan(bean);
                } else {
                    view.showErrorMessage(bean.getErrMsg());
                }
            }
        }));
    }

}
