/*
 * Drives the live class detail screen through LiveClassDetailModel. It can load the current live
 * data for a category and a top id at a given query time, load the replay data for the same pair,
 * and fetch a single learning record. Each method shows the same progress text, registers its
 * subscription with addSubscribe and forwards its bean to a separate view method. The methods
 * share no state apart from the model and the view, so they can be called in any order.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.mvp.model.LiveClassDetailModel;
import com.zalvetra.classroom.mvp.view.LiveClassDetailView;

public class LiveClassDetailPresenter extends BasePresenter<LiveClassDetailView> {
    LiveClassDetailModel model = new LiveClassDetailModel();

    /**
     * queryTime is passed on as a string without parsing or a null check.
     */
    public void getLivingData(int categoryId, int topId, String queryTime) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLivingData(categoryId, topId, queryTime).subscribe(new BaseObserver<LiveClassDetailBean>() {
            @Override
            public void onSuccess(LiveClassDetailBean liveClassDetailBean) {
                view.showLivingData(liveClassDetailBean);
            }
        }));
    }

    /**
     * This takes the same categoryId and topId as getLivingData but no queryTime.
     */
    public void getHuiFangData(int categoryId, int topId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getHuiFangData(categoryId, topId).subscribe(new BaseObserver<LiveClassHuiFangBean>() {
            @Override
            public void onSuccess(LiveClassHuiFangBean liveClassDetailBean) {
                view.showHuiFangData(liveClassDetailBean);
            }
        }));
    }

    /**
     * Matches LearningRecordPresenter.getLearnRecord: the three ids go to the model in this order.
     */
    public void getLearnRecord(int courseId, int recordId, int consumId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLearnRecord(courseId, recordId, consumId).subscribe(new BaseObserver<LearnRecordSigle>() {
            @Override
            public void onSuccess(LearnRecordSigle learnRecordSigle) {
                view.showLearnRecord(learnRecordSigle);
            }
        }));
    }
}
