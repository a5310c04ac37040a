/*
 * Fetches a page of notes for an info id and parses the raw string response into NotesBean with
 * Gson.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.NotesBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ExportNotesModel {

    public Observable<NotesBean> getNotes(int page, int infoId) {
        // Each response string is parsed by a new Gson instance after switchThread. A parse
        // failure reaches the subscriber as onError.
        return HttpManager.getInstance().initRetrofitNew().getNotes(page, infoId).compose(RxSchedulers.switchThread()).map(new Func1<String, NotesBean>() {
            @Override
            public NotesBean call(String response) {
                return new Gson().fromJson(response, NotesBean.class);
            }
        });
    }


}
