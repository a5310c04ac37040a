/*
 * Drives login by SMS code. postSmsCode asks the server to send a code to a phone, and smsLogin
 * sends the phone and code together with the other login fields. Both methods sort replies by
 * message code into a success callback, showDialog for "103", or onError, so the view has three
 * outcomes to handle for each call.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.mvp.model.SMSLoginModel;
import com.zalvetra.classroom.mvp.view.SMSLoginView;

public class SMSLoginPresenter extends BasePresenter<SMSLoginView> {
    SMSLoginModel model = new SMSLoginModel();

    /**
     * 验证码登录
     * @param phone
     * @param isThridLogin
     * @param smsCheckCode
     * @param systemId
     * @param channel
     * @param classId
     */
    public void smsLogin(String phone, boolean isThridLogin,
                         String smsCheckCode, String systemId,
                         String channel, int classId) {
        view.showProgress("登录中...",false);
        addSubscribe(model.smsLogin(phone, isThridLogin, smsCheckCode, systemId,
                channel, classId).subscribe(new BaseObserver<LoginResult>() {

            @Override
            public void onSuccess(LoginResult bean) {
                // The two codes "001" and "105" are both treated as a login result. Putting the
                // constant first means a null code fails all three comparisons and falls through
                // to onError instead of throwing.
                if ("001".equals(bean.getMsgCode()) || "105".equals(bean.getMsgCode())) {
                    view.showLogin(bean);
                } else if ("103".equals(bean.getMsgCode())){
                    view.showDialog(bean.getErrMsg());
                }else{
                    view.onError(bean.getErrMsg());
                }
            }

        }));
    }


    /**
     * 获取验证码
     * @param phone
     */
    public void postSmsCode(String phone) {
        view.showProgress("加载中...",false);
        addSubscribe(model.postSmsCode(phone).subscribe(new BaseObserver<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                // This is the same split as login, but only "001" counts as sent, and "103" again
                // opens a dialog.
                if ("001".equals(result.getMsgCode())) {
                    view.showSmsCode(result);
                }else if ("103".equals(result.getMsgCode())){
                    view.showDialog(result.getErrMsg());
                }else{
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }


}
