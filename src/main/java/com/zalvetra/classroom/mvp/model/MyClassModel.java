/*
 * Requests one page of a package list for the user identified by TGConfig's table id and auth key,
 * and parses the reply into MyClassListBean. getData adds paging, PackageId and IsSettop arguments
 * to those credentials. It serializes them to JSON for HttpManager's old Retrofit service and maps
 * the reply string with Gson.
 */
package com.zalvetra.classroom.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.MyClassListBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.http.TGHttpParameters;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Observable;
import rx.functions.Func1;

public class MyClassModel {
    public Observable<MyClassListBean> getData(String pageIndex, String packageid, String tag) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // TextUtils.isEmpty covers both null and "", so a missing key or id is sent as an empty
        // string and both parameters are always present.
        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }
        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }
        tgHttpParameters.add("UserTableId", userTableId);
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        // Page size is fixed at "20"; the paging and package arguments are passed as strings,
        // while appId is an int.
        tgHttpParameters.add("PageSize", "20");
        tgHttpParameters.add("PageIndex", pageIndex);
        tgHttpParameters.add("PackageId", packageid);
        tgHttpParameters.add("IsSettop", tag);
        tgHttpParameters.add("appId", 5);
        String json = tgHttpParameters.getJson(tgHttpParameters);

        return HttpManager.getInstance().initRetrofitOld().getData("Android.Product.GetUserPackageListNew", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, MyClassListBean>() {
                    @Override
                    public MyClassListBean call(String s) {
                        Gson gson = new Gson();
                        MyClassListBean bean = gson.fromJson(s, MyClassListBean.class);
                        return bean;
                    }
                });
    }
}
