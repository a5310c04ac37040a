/*
 * Drives the SMS code screen. Each action shows a progress indicator, subscribes to the model call
 * and routes the reply to the view. A reply counts as success only when its message code is "001";
 * any other code sends the server's error text to view.onError. Each subscription is handed to
 * addSubscribe so BasePresenter holds it.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.CheckSmsCodeModel;
import com.zalvetra.classroom.mvp.view.CheckSmsCodeView;

public class CheckSmsCodePresenter extends BasePresenter<CheckSmsCodeView> {

    private CheckSmsCodeModel model = new CheckSmsCodeModel();

    /**
     * @param phone   手机号
     * @param smsCode 验证码
     */
    public void checkCode(String phone, String smsCode) {
        view.showProgress("验证中...", false);
        this.addSubscribe(model.checkCode(phone, smsCode).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (bean.getMsgCode().equals("001")) {
                    view.showCheckResoult(bean);
                } else {
                    view.onError(bean.getErrMsg());
                }
            }
        }));
    }

    /**
     * 重新发送短信验证码
     *
     * @param phone 手机号
     * @param type  「1：修改密码；3：注册」
     */
    public void sendAgain(String phone, int type) {
        view.showProgress("加载中...", false);
        this.addSubscribe(model.sendAgain(phone, type).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                // This uses the same "001" rule as checkCode. On success the screen restarts its
                // resend countdown.
                if (bean.getMsgCode().equals("001")) {
                    view.showSendResoult(bean);
                } else {
                    view.onError(bean.getErrMsg());
                }
            }
        }));
    }
}
