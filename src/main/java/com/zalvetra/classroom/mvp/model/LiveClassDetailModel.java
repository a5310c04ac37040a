/*
 * Loads live class lists and replay lists for the current user, and learning records for an info
 * id. All are returned through RxSchedulers.switchThread().
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class LiveClassDetailModel {

    public Observable<LiveClassDetailBean> getLivingData(int page, int subjectId, String dateTime) {
        // The user id comes from TGConfig at call time. The arguments are subjectId, user, fixed
        // 20, page, and a final fixed 1.
        return HttpManager.getInstance().initRetrofitNew().getLiveClass(subjectId,TGConfig.getUserID(), 20, page,1).compose(RxSchedulers.switchThread());
    }

    public Observable<LiveClassHuiFangBean> getHuiFangData(int page, int infoId) {
        // This matches getLivingData's shape but passes infoId and a final 2 instead of 1, so the
        // two lists differ only in these arguments.
        return HttpManager.getInstance().initRetrofitNew().getHuiFang(infoId, TGConfig.getUserID(), 20, page,2).compose(RxSchedulers.switchThread());
    }

    public Observable<LearnRecordSigle> getLearnRecord(int infoId, int userId, int page) {
        // The argument order is infoId, userId, page, fixed 1.
        return HttpManager.getInstance().initRetrofitNew().getLearningRecoord(infoId, userId, page, 1)
                .compose(RxSchedulers.switchThread());
    }
}
