/*
 * Loads the live calendar for one month through LiveCalendarModel and passes the bean to the view.
 * A progress text is shown first.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LiveCalenderBean;
import com.zalvetra.classroom.mvp.model.LiveCalendarModel;
import com.zalvetra.classroom.mvp.view.LiveCalendarView;

public class LiveCalendarPresenter extends BasePresenter<LiveCalendarView> {
    private LiveCalendarModel model = new LiveCalendarModel();

    /**
     * year, month and type go to the model as given. No range check is made on month here.
     */
    public void getLiveCalender(int year, int month, String type) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getLiveCalender(year, month, type).subscribe(new BaseObserver<LiveCalenderBean>() {
            @Override
            public void onSuccess(LiveCalenderBean classAType) {
                view.showLiveCalender(classAType);
            }
        }));
    }
}
