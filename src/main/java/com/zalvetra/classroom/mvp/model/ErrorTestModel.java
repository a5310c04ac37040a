/*
 * Loads a paged list of papers for the stored user and a given type and category. It reads the
 * user id from TGConfig on each call and parses the raw string response into ErrorTestBean.
 */
package com.zalvetra.classroom.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.ErrorTestBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;
import rx.functions.Func1;

public class ErrorTestModel {

    public Observable<ErrorTestBean> getDonePaper(final int type, int categoryId, int page) {
        // Fall back to 0 when no user is stored
        String userTableId = TGConfig.getUserTableId();
        // For example, a stored "42" becomes 42. A non-numeric value makes Integer.parseInt throw
        // right here, before any Observable is built.
        int userId = userTableId != null && !TextUtils.isEmpty(userTableId) ? Integer.parseInt(userTableId) : 0;
        // The fixed 20 sits between categoryId and page. The user id is read once per call, so a
        // later login change needs a new call.
        return HttpManager.getInstance().initRetrofitNew().getErrorAndCollectPaper(userId,type, categoryId, 20, page).compose(RxSchedulers.switchThread()).map(new Func1<String, ErrorTestBean>() {
            @Override
            public ErrorTestBean call(String response) {
                // Parsing happens downstream of the thread switch. A JSON syntax error becomes
                // onError.
                return new Gson().fromJson(response, ErrorTestBean.class);
            }
        });
    }

}
