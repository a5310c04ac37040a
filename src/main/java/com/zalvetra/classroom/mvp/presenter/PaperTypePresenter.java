/*
 * Fetches the paper types for an id and user and, after showing progress, hands them unchecked to
 * showPaperType.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.PaperType;
import com.zalvetra.classroom.mvp.model.PaperTypeModel;
import com.zalvetra.classroom.mvp.view.PaperTypeView;

public class PaperTypePresenter extends BasePresenter<PaperTypeView> {
    private PaperTypeModel model = new PaperTypeModel();

    public void getPaperType(int id, int userId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getPaperType(id, userId).subscribe(new BaseObserver<PaperType>() {
            @Override
            public void onSuccess(PaperType type) {
                // There is no code check, so failed replies reach the view too.
                view.showPaperType(type);
            }
        }));
    }
}
