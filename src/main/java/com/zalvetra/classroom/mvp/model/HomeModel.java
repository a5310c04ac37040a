/*
 * Gathers the home screen requests: banner and window news, live class lists, advertised live
 * info, free classes, countdown and recommended electives. Every method builds a new service call
 * through HttpManager and returns it after RxSchedulers.switchThread(). No state is shared between
 * them, so callers may issue them in any order or in parallel. Calls that need the user read
 * TGConfig.getUserID() when the method is called.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.AdvertisingLiveInfo;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.CountDownResult;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;

public class HomeModel {

    public Observable<AppStartNewsBean> getBanner() {
        // This and getWindowNews call the same service with fixed first argument 5. They differ
        // only in the second argument, 0 here and 3 there.
        return HttpManager.getInstance().initRetrofitNew().getAppStartNews(5, 0, TGConfig.getUserID())
                .compose(RxSchedulers.switchThread());
    }

    public Observable<AppStartNewsBean> getWindowNews() {
        // The current user id is fetched from TGConfig at call time, not cached, so it matches
        // whoever is logged in at that moment.
        return HttpManager.getInstance().initRetrofitNew().getAppStartNews(5, 3, TGConfig.getUserID())
                .compose(RxSchedulers.switchThread());
    }

    public Observable<HomeLiveClassList> getHomeLiveClass(int subjectId) {
        // The fixed 5 and 1 come before the caller's subject id. Only subjectId varies between
        // calls.
        return HttpManager.getInstance().initRetrofitNew().getLiveList(5,1,subjectId).compose(RxSchedulers.switchThread());
    }

    public Observable<AdvertisingLiveInfo> getAdLiveInfo(int liveId) {
        return HttpManager.getInstance().initRetrofitNew().getLiveInfo(5, liveId).compose(RxSchedulers.switchThread());
    }

    public Observable<FreeClassListBean> getFreeClass(int page, int subjectId) {
      // Unlike FreeClassListFmModel, no user id is sent. The arguments are subjectId, page and
      // fixed 5.
      return HttpManager.getInstance().initRetrofitNew().getHomeFreeClassBean(subjectId, page, 5)
                .compose(RxSchedulers.switchThread());
    }

    public Observable<CountDownResult> getAppCountDown(int liveId) {
        // Fixed 5 is sent with the live id. The result is a CountDownResult, not raw text, so no
        // Gson step is needed.
        return HttpManager.getInstance().initRetrofitNew().getCountDown(5, liveId).compose(RxSchedulers.switchThread());
    }

    public Observable<ElectiveListResult> getElectiveListData(int page, int subjectId) {
        // The service already returns ElectiveListResult here, whereas ElectiveListModel parses a
        // raw string for similar data.
        return HttpManager.getInstance().initRetrofitNew().getRecommendSecondList(page, subjectId).compose(RxSchedulers.switchThread());
    }
}
