/*
 * Loads a paged elective list whose service returns raw text, and turns that text into
 * ElectiveListResult objects before they reach the subscriber.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ElectiveListModel {

    public Observable<ElectiveListResult> getElectiveListData(int page, int userID, int categoryId) {
        // Each emitted string is parsed with a new Gson instance after the thread switch. If
        // fromJson throws on malformed JSON, the exception ends the stream through onError instead
        // of reaching the caller directly.
        return HttpManager.getInstance().initRetrofitNew().getElectivesecondList(page, 20, userID, categoryId).compose(RxSchedulers.switchThread()).map(new Func1<String, ElectiveListResult>() {
            @Override
            public ElectiveListResult call(String response) {
                return new Gson().fromJson(response, ElectiveListResult.class);
            }
        });
    }
}
