/*
 * Loads audition columns for a product as a DirectoryResult and shows them.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.mvp.model.FreeClassListModel;
import com.zalvetra.classroom.mvp.view.FreeClassListView;

public class FreeClassListPresenter extends BasePresenter<FreeClassListView> {
    FreeClassListModel model = new FreeClassListModel();

    public void getAuditionColumn(int productId){
        view.showProgress("加载中...",false);
        addSubscribe(model.getAuditionColumn(productId)
        .subscribe(new BaseObserver<DirectoryResult>() {
            @Override
            public void onSuccess(DirectoryResult data) {
                view.showAuditionColumn(data);
                // This presenter calls cancleProgress itself right after showAuditionColumn, so on
                // success the progress shown at the start is dismissed here.
                view.cancleProgress();
            }
        }));
    }
  
}
