/*
 * Loads a list of free classes for a product id and spid with a given page size, and passes it to
 * showFreeClass after showing progress.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.mvp.model.FreeClassListFmModel;
import com.zalvetra.classroom.mvp.view.FreeClassListFmView;

public class FreeClassListFmPresenter extends BasePresenter<FreeClassListFmView> {
    FreeClassListFmModel model = new FreeClassListFmModel();

    /**
     * No page index is sent here, only pageSize alongside productId and spid.
     */
    public void getFreeClass(int productId, int spid, int pageSize){
        view.showProgress("加载中...",false);
        addSubscribe(model.getFreeClass(productId, spid, pageSize)
        .subscribe(new BaseObserver<FreeClassListBean>() {
            @Override
            public void onSuccess(FreeClassListBean data) {
                view.showFreeClass(data);
            }
        }));
    }
}
