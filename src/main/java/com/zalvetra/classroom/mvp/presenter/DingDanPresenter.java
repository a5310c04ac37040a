/*
 * Lists orders page by page and cancels a single order. Each method shows progress first and hands
 * the model's reply straight to the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.DingDanInfo;
import com.zalvetra.classroom.mvp.model.DingDanModel;
import com.zalvetra.classroom.mvp.view.DingDanView;

public class DingDanPresenter  extends BasePresenter<DingDanView> {
    /**
     * Final and assigned in the constructor, so the model exists before any request method runs.
     */
    private final DingDanModel dingDanModel;

    public DingDanPresenter() {
        dingDanModel=new DingDanModel();
    }

    /**
     * pageIndex and pageSize go unchanged to getDingDanListData, and no paging arithmetic happens
     * here.
     */
    public void getDingDanListeData(int pageIndex, int pageSize){
        view.showProgress("加载中...",false);
        addSubscribe(dingDanModel.getDingDanListData(pageIndex, pageSize)
        .subscribe(new BaseObserver<DingDanInfo>() {
            @Override
            public void onSuccess(DingDanInfo data) {
                view.showDingDanList(data);
            }
        }));

    }

    public void cancelOrder(int orderid){
        view.showProgress("加载中...",false);
        addSubscribe(dingDanModel.cancelOrder(orderid)
        .subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // The whole BaseResult reaches showCancelOrder whatever its message code, leaving
                // that check to the view.
                view.showCancelOrder(data);
            }
        }));
    }
}
