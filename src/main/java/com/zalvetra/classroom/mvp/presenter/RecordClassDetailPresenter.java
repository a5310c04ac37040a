/*
 * Loads the recorded-lesson list for a user and subject and hands the bean unchecked to
 * showLuBoListData.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.mvp.model.RecordClassDetailModel;
import com.zalvetra.classroom.mvp.view.RecordClassDetailView;

public class RecordClassDetailPresenter extends BasePresenter<RecordClassDetailView> {
    RecordClassDetailModel model = new RecordClassDetailModel();

    /**
     * The msgCode argument is passed to the model as a request parameter; it is not compared with
     * any reply code here.
     */
    public void getLuBoListData(int userId, int subjectId, int msgCode) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLuBoListData(userId, subjectId, msgCode).
                subscribe(new BaseObserver<LuBoListBean>() {
                    @Override
                    public void onSuccess(LuBoListBean bean) {
                        view.showLuBoListData(bean);
                    }
                }));
    }

}
