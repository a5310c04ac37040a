/*
 * Asks for a registration or password SMS code and hands the reply straight to the view. Unlike
 * CheckSmsCodePresenter it does not check the message code. The view therefore also receives
 * failing replies and must inspect them itself.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.RegisterModel;
import com.zalvetra.classroom.mvp.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private RegisterModel model = new RegisterModel();

    /**
     * @param phone 手机号
     * @param type  「1：修改密码；3：注册」
     */
    public void postSmsCode(String phone, int type) {
        view.showProgress("加载中...", false);
        this.addSubscribe(model.postSmsCode(phone, type).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                view.showSmsCode(bean);
            }
        }));
    }
}
