/*
 * Backs a delivery address screen with four requests: the user's saved addresses, the province and
 * city data, deleting an address, and changing the default address. Each one shows progress first
 * and registers its subscription through addSubscribe. The calls share no state apart from the
 * model, so they can run in any order.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.AddressBean;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ReceiverAddressBean;
import com.zalvetra.classroom.mvp.model.ReceivingModel;
import com.zalvetra.classroom.mvp.view.ReceivingView;

import java.util.List;

public class ReceivingPresenter extends BasePresenter<ReceivingView> {
    ReceivingModel model=new ReceivingModel();

    public void getReceivingAddressData(int userId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getReceivingAddressData(userId).subscribe(new BaseObserver<ReceiverAddressBean>() {
            @Override
            public void onSuccess(ReceiverAddressBean addressBean) {
                // Only the info list is passed on. The message code is not checked, so the view
                // gets whatever list the reply carries.
                List<ReceiverAddressBean.InfoBean> info = addressBean.getInfo();
                view.showReceivingAddress(info);
            }
        }));
    }

    public void getCityData() {
        view.showProgress("加载中...",false);
        addSubscribe(model.getCityData().subscribe(new BaseObserver<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                // The null check runs before the code is read, so a null bean does nothing. Only
                // code "001" reaches showProvinceAndCity; otherwise no view method is called here.
                if (addressBean!=null&&addressBean.getMsgCode()
                        .equals("001")){
                    view.showProvinceAndCity(addressBean);
                }
            }
        }));
    }

    public void deleteAddress(int id) {
        view.showProgress("加载中...",false);
        addSubscribe(model.deleteAddress(id).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Deleting and changing the default both report through the same showResult, so a
                // view that runs both must track which one it started.
                view.showResult(result);
            }
        }));
    }

    public void changeDefaultAddress(int userId, int addressId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.changeDefaultAddress(userId, addressId).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
             view.showResult(result);
            }
        }));
    }
}
