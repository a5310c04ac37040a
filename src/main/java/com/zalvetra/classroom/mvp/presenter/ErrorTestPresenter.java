/*
 * Fetches a page of done papers for an id and hands the ErrorTestBean to showErrorPaperList, after
 * showing progress.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ErrorTestBean;
import com.zalvetra.classroom.mvp.model.ErrorTestModel;
import com.zalvetra.classroom.mvp.view.ErrorTestView;

public class ErrorTestPresenter extends BasePresenter<ErrorTestView> {
    private ErrorTestModel model = new ErrorTestModel();

    /**
     * id, pageindex and pagesize go to getDonePaper in the same order, unchecked.
     */
    public void getDonePaper(int id, int pageindex, int pagesize){
        view.showProgress("加载中...",false);
        addSubscribe(model.getDonePaper(id, pageindex, pagesize)
        .subscribe(new BaseObserver<ErrorTestBean>() {
            @Override
            public void onSuccess(ErrorTestBean data) {
                view.showErrorPaperList(data);
            }
        }));
    }
}
