/*
 * Sends a password change through PasswordChangeModel and reports the outcome to the view. Here
 * success means an errCode of exactly "0". The SMS presenters instead check for a message code of
 * "001", because this reply is a TGSMSCode from the older client.
 */
package com.zalvetra.classroom.mvp.presenter;

import android.text.TextUtils;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.TGSMSCode;
import com.zalvetra.classroom.mvp.model.PasswordChangeModel;
import com.zalvetra.classroom.mvp.view.PasswordChangeView;

public class PasswordChangePersenter extends BasePresenter<PasswordChangeView> {

    private PasswordChangeModel model = new PasswordChangeModel();

    /**
     * @param phone      手机号
     * @param newPwd     密码
     * @param confirmPwd 确认密码
     */
    public void changePassword(String phone, String newPwd, String confirmPwd) {
        view.showProgress("加载中...", false);
        this.addSubscribe(model.checkCode(phone, newPwd, confirmPwd).subscribe(new BaseObserver<TGSMSCode>() {
            @Override
            public void onSuccess(TGSMSCode bean) {
                // A missing errCode counts as failure and goes to onError with the reply's
                // message.
                if (bean.geterrCode() != null && TextUtils.equals("0", bean.geterrCode())) {
                    view.showData(bean);
                } else {
                    view.onError(bean.getMessage());
                }
            }
        }));
    }
}
