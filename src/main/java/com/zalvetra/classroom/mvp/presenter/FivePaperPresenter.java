/*
 * Loads a common exam directory for an id and status and hands it to showCommonExamDirectory,
 * showing progress first.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.mvp.model.FivePaperModel;
import com.zalvetra.classroom.mvp.view.FivePaperView;

public class FivePaperPresenter extends BasePresenter<FivePaperView> {
    private FivePaperModel model = new FivePaperModel();

    /**
     * Both values are forwarded to the model unchanged, and the view receives the result as
     * returned.
     */
    public void getCommonExamDirectory(int id, int status) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getCommonExamDirectory(id, status)
                .subscribe(new BaseObserver<CommonExamDirectory>() {
                    @Override
                    public void onSuccess(CommonExamDirectory data) {
                        view.showCommonExamDirectory(data);
                    }
                }));
    }
}
