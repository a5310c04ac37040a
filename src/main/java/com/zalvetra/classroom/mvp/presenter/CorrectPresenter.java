/*
 * Submits a correction for one question. All six arguments pass to the model unchanged, progress
 * is shown before the request, and the view hears showSuccess only when the returned message code
 * equals "001".
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.CorrectModel;
import com.zalvetra.classroom.mvp.view.CorrectView;

public class CorrectPresenter extends BasePresenter<CorrectView> {
    private CorrectModel model = new CorrectModel();

    public void senCorrectData(int tableId, String paperList, int paperId, int questionType, String content, String reviewType){
        view.showProgress("提交中...",false);
        addSubscribe(model.senCorrectData(tableId, paperList, paperId, questionType, content, reviewType)
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // Any other message code leads to no view call from this handler.
                        if (data.getMsgCode().equals("001")) {
                            view.showSuccess();
                        }
                    }
                }));
    }

}
