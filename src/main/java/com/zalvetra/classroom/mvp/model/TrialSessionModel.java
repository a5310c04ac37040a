/*
 * Requests one page of a list under a given DirectoryId and parses the reply into
 * TrialSessionBean. getTrialSession fills TGHttpParameters with the page, the directory, a
 * timestamp and several fixed zero values. It serializes them to JSON for the old Retrofit service
 * under the Android.Product.GetDianBoList method and maps the reply with Gson.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.TrialSessionBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class TrialSessionModel {
    public Observable<TrialSessionBean> getTrialSession(int pageIndex, int directoryId) {

        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // ExamId, Subjectid and AppBannerId are added as int 0, while IsShouYe and PageSize are
        // passed as strings, so the value types differ per key.
        tgHttpParameters.add("ExamId", 0);
        tgHttpParameters.add("Subjectid", 0);
        tgHttpParameters.add("AppBannerId", 0);
        tgHttpParameters.add("IsShouYe", "0");
        tgHttpParameters.add("PageSize", "20");
        tgHttpParameters.add("PageIndex", pageIndex);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        tgHttpParameters.add("DirectoryId", directoryId);

        String json = tgHttpParameters.getJson(tgHttpParameters);

        return HttpManager.getInstance().initRetrofitOld().getData("Android.Product.GetDianBoList", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, TrialSessionBean>() {
                    @Override
                    public TrialSessionBean call(String s) {
                        Gson gson = new Gson();
                        TrialSessionBean bean = gson.fromJson(s, TrialSessionBean.class);
                        return bean;
                    }
                });
    }
}
