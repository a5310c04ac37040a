/*
 * Fetches the class years available to a user and, after showing progress, forwards the result
 * unchecked to showYear.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ClassYearResult;
import com.zalvetra.classroom.mvp.model.RecordClassModel;
import com.zalvetra.classroom.mvp.view.RecordClassView;

public class RecordClassPresenter extends BasePresenter<RecordClassView> {
    RecordClassModel model=new RecordClassModel();

    public void getClassYear(int userId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getClassYear(userId).subscribe(new BaseObserver<ClassYearResult>() {
            @Override
            public void onSuccess(ClassYearResult result) {
                view.showYear(result);
            }
        }));
    }
}
