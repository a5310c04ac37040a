/*
 * Fetches a page of LuBoListBean items from getDianBoDetail for a file id. It adds the current
 * user id from TGConfig and a fixed 20 before pageNo and l.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class RecordClassDetailModel {


    public Observable<LuBoListBean> getLuBoListData(int f2nFileId, int pageNo, int l) {
        return HttpManager.getInstance().initRetrofitNew().getDianBoDetail(f2nFileId, TGConfig.getUserID(), 20, pageNo,l)
                .compose(RxSchedulers.switchThread());
    }

}
