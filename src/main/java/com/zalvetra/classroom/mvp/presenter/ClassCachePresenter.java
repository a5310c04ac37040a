/*
 * Loads one page of learning records for a paper group, using pageIndex and pageSize, and passes
 * the LearnRecordSigle to the view. A failure switches the view to its network error display
 * instead.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.mvp.model.ClassCacheModel;
import com.zalvetra.classroom.mvp.view.ClassCacheView;

import rx.Observable;

public class ClassCachePresenter extends BasePresenter<ClassCacheView> {

    private ClassCacheModel model = new ClassCacheModel();

    public void getLearnRecord(int paperGroupId, int pageIndex, int pageSize) {
        view.showProgress("加载中...", false);
        Observable<LearnRecordSigle> observable = model.getLearnRecord(paperGroupId, pageIndex, pageSize);
        addSubscribe(observable.subscribe(new BaseObserver<LearnRecordSigle>() {
            @Override
            public void onSuccess(LearnRecordSigle data) {
                view.showLearnRecord(data);
            }

            // super.onFailed is not called, so the base observer's own failure handling is
            // replaced by showNetError alone. The message e is not used.
            @Override
            public void onFailed(String e) {
                view.showNetError();
            }
        }));
    }
}
