/*
 * Saves a new address. The presenter shows progress on the view, asks AddAddressModel for the
 * request Observable and registers the subscription through addSubscribe.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.AddAddressRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.AddAddressModel;
import com.zalvetra.classroom.mvp.view.AddAddressView;

import rx.Observable;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    AddAddressModel model = new AddAddressModel();

    public void getAddAddressResult(AddAddressRequest request) {
        view.showProgress("保存中...", false);
        Observable<BaseResult> observable = model.getAddAddressResult(request);
        addSubscribe(observable.subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // The BaseResult is not passed on, so the view only learns that the save
                // succeeded.
                view.showAddAddressResult();
            }
        }));
    }
}
