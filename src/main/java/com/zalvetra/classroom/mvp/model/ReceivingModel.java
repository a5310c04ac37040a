/*
 * Handles a user's delivery addresses: listing them, marking one as default and deleting one, plus
 * loading city data. Each call goes to the initRetrofitNew service and passes through
 * RxSchedulers.switchThread. Each reply is then parsed from a string with a new Gson into its
 * bean, so a malformed reply reaches subscribers as onError. The class has no fields, so calls
 * share no state.
 */
package com.zalvetra.classroom.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.classroom.bean.AddressBean;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ReceiverAddressBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReceivingModel {

    public Observable<ReceiverAddressBean> getReceivingAddressData(int userId) {
        return HttpManager.getInstance().initRetrofitNew().getReceivingAddressData(userId).compose(RxSchedulers.switchThread())
                .map(new Func1<String, ReceiverAddressBean>() {
                    @Override
                    public ReceiverAddressBean call(String s) {
                        Gson gson=new Gson();
                        return gson.fromJson(s,ReceiverAddressBean.class);
                    }
                });
    }

    public Observable<BaseResult> changeDefaultAddress(int addressId,int userId) {
        // Needs both the address id and the user id, unlike deleteAddress, which sends only the
        // address id.
        return HttpManager.getInstance().initRetrofitNew().changeDefaultAddress(addressId,userId)
                .compose(RxSchedulers.switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        Gson gson=new Gson();
                        return gson.fromJson(s,BaseResult.class);
                    }
                });
    }

    public Observable<BaseResult> deleteAddress(int addressId) {
        // Only the address id is sent; no user id goes with this request.
        return HttpManager.getInstance().initRetrofitNew().deleteAddress(addressId).compose(RxSchedulers.switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        Gson gson=new Gson();
                        return gson.fromJson(s,BaseResult.class);
                    }
                });
    }

    public Observable<AddressBean> getCityData() {
        // Takes no arguments, so the request does not vary by user.
        return HttpManager.getInstance().initRetrofitNew().getCityData().compose(RxSchedulers.switchThread())
                .map(new Func1<String, AddressBean>() {
                    @Override
                    public AddressBean call(String s) {
                        Gson gson=new Gson();
                        return gson.fromJson(s,AddressBean.class);
                    }
                });
    }

}
