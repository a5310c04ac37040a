/*
 * Sends an add-address request and receives the response as a raw string.
 * RxSchedulers.switchThread is applied, and the string is parsed into a BaseResult with Gson after
 * that switch.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.AddAddressRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class AddAddressModel {
    public Observable<BaseResult> getAddAddressResult(AddAddressRequest addAddressRequest){
        return HttpManager.getInstance().initRetrofitNew().getAddAddress(addAddressRequest)
            .compose(RxSchedulers.switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        // A new Gson is built per response. Text that fromJson cannot parse makes
                        // it throw, and Rx map delivers that to the subscriber as an error.
                        return new Gson().fromJson(s,BaseResult.class);
                    }
                });
    }
}
