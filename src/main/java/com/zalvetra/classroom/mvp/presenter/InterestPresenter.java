/*
 * Requests the left drawer data and runs a one-click registration, each through InterestModel,
 * with the InterestView that is inherited from BasePresenter. Each call shows the same progress
 * text on the view, subscribes with a BaseObserver and hands that subscription to addSubscribe.
 * Only the registration result is checked before it reaches the view.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.LanMuData;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.mvp.model.InterestModel;
import com.zalvetra.classroom.mvp.view.InterestView;

public class InterestPresenter extends BasePresenter<InterestView> {
    //新增一个Model层类
    InterestModel model = new InterestModel();

    public void getDrawerLeftData(){
        view.showProgress("加载中...",false);
        addSubscribe(model.getDrawerLeftData().subscribe(new BaseObserver<LanMuData>() {
            @Override
            public void onSuccess(LanMuData lanMuData) {
                view.showDrawerLeftData(lanMuData);
            }
        }));
    }

    public void onClickRegister(int clientType, String mobile, int areaCode, String passWord, String verifyCode, int type){
        view.showProgress("加载中...",false);
        addSubscribe(model.oneClickRegister(clientType, mobile, areaCode, passWord, verifyCode, type).subscribe(new BaseObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Putting the constant first means a null message code cannot throw here. Any code
                // other than "001", null included, sends getErrMsg to onError instead of
                // showOneClickRegister.
                if ("001".equals(loginResult.getMsgCode())) {
                    view.showOneClickRegister(loginResult);
                } else {
                    view.onError(loginResult.getErrMsg());
                }
            }
        }));
    }
}
