/*
 * Loads one page of live classes under a category through LiveClassModel and shows the list bean
 * on the view. A progress text is shown first.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.mvp.model.LiveClassModel;
import com.zalvetra.classroom.mvp.view.LiveClassView;

public class LiveClassPresenter extends BasePresenter<LiveClassView> {
    private LiveClassModel model = new LiveClassModel();

    /**
     * classAId, pageSize and pageNum go to the model unchanged.
     */
    public void getLiveClass(int classAId, int pageSize, int pageNum) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLiveClass(classAId, pageSize, pageNum).subscribe(new BaseObserver<HomeLiveClassList>() {
            @Override
            public void onSuccess(HomeLiveClassList classAType) {
                view.showLiveClass(classAType);
            }
        }));
    }
}
