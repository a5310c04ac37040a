/*
 * Supplies home screen data: a banner, window news, live classes, advertised live info, trial
 * sessions, a countdown and elective lists. Each method is independent. It subscribes to one model
 * call through addSubscribe and forwards the result unchanged to a matching view method. Every
 * method except getAppCountDown shows progress first. The methods share only the model field, and
 * none depends on another's result.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.AdvertisingLiveInfo;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.CountDownResult;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.mvp.model.HomeModel;
import com.zalvetra.classroom.mvp.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView>{
    HomeModel model = new HomeModel();

    /**
     * Banner and window news both return AppStartNewsBean, but each feeds its own view method.
     */
    public void getBanner(){
        view.showProgress("加载中...",false);
        addSubscribe(model.getBanner()
        .subscribe(new BaseObserver<AppStartNewsBean>() {
            @Override
            public void onSuccess(AppStartNewsBean data) {
                view.showBanner(data);
            }
        }));
    }

    public void getWindowNews(){
        view.showProgress("加载中...",false);
        addSubscribe(model.getWindowNews()
        .subscribe(new BaseObserver<AppStartNewsBean>() {
            @Override
            public void onSuccess(AppStartNewsBean data) {
                view.showWindowNews(data);
            }
        }));
    }

    /**
     * status is passed to getHomeLiveClass as is, and the resulting list goes to showLiveClass.
     */
    public void getLiveClass(int status){
        view.showProgress("加载中...",false);
        addSubscribe(model.getHomeLiveClass(status)
        .subscribe(new BaseObserver<HomeLiveClassList>() {
            @Override
            public void onSuccess(HomeLiveClassList data) {
                view.showLiveClass(data);
            }
        }));
    }

    /**
     * The id selects which advertised live entry the model fetches, and the result goes to
     * showADLiveInfo.
     */
    public void getADLiveInfo(int Id){
        view.showProgress("加载中...",false);
        addSubscribe(model.getAdLiveInfo(Id)
        .subscribe(new BaseObserver<AdvertisingLiveInfo>() {
            @Override
            public void onSuccess(AdvertisingLiveInfo data) {
                view.showADLiveInfo(data);
            }
        }));
    }

    /**
     * The first argument to getFreeClass is fixed at 2 and only the page varies. The result goes
     * to showTrialSession rather than to a free class view method.
     */
    public void getFreeClass(int page){
        view.showProgress("加载中...",false);
        addSubscribe(model.getFreeClass(2, page)
        .subscribe(new BaseObserver<FreeClassListBean>() {
            @Override
            public void onSuccess(FreeClassListBean data) {
                view.showTrialSession(data);
            }
        }));
    }

    /**
     * Shows no progress message before this request, unlike the other methods here.
     */
    public void getAppCountDown(int id){
        addSubscribe(model.getAppCountDown(id)
        .subscribe(new BaseObserver<CountDownResult>() {
            @Override
            public void onSuccess(CountDownResult data) {
                view.showCountDown(data);
            }
        }));
    }

    /**
     * Only the subject and page index reach the model here, with no page size, unlike the
     * three-argument call in ElectiveListPresenter.
     */
    public void getElectiveListData(int subjectId, int pageIndex){
        view.showProgress("加载中...",false);
        addSubscribe(model.getElectiveListData(subjectId, pageIndex)
        .subscribe(new BaseObserver<ElectiveListResult>() {
            @Override
            public void onSuccess(ElectiveListResult data) {
                view.showElectiveListData(data);
            }
        }));
    }
}
