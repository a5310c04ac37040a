/*
 * Loads a page of a special question list and submits finished answer sheets, both through the one
 * PaperListModel instance.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.mvp.model.PaperListModel;
import com.zalvetra.classroom.mvp.view.PaperListView;

public class PaperListPresenter extends BasePresenter<PaperListView> {
    private PaperListModel model = new PaperListModel();

    public void getSpecialList(int subId, int id, int userId, int pageCount) {
        // Unlike submission, no progress indicator is requested here, and the list goes to
        // showSpecialList unchecked.
        addSubscribe(model.getSpecialList(subId, id, userId, pageCount).subscribe(new BaseObserver<SpecialListBean>() {

            @Override
            public void onSuccess(SpecialListBean bean) {
                view.showSpecialList(bean);
            }
        }));
    }

    public void jiaojuan(MockSubmitBean bean) {
        view.showProgress("交卷中...", false);
        addSubscribe(model.submit(bean).subscribe(new BaseObserver<MockSubmitResult>() {

            @Override
            public void onSuccess(MockSubmitResult result) {
                // A submission counts as done only on code "001". Any other code goes to
                // showErrorMessage rather than the onError used by sibling presenters.
                if (result.getMsgCode().equals("001")) {
                    view.showJiaoJuan(result);
                } else {
                    view.showErrorMessage(result.getErrMsg());
                }
            }
        }));
    }
}
