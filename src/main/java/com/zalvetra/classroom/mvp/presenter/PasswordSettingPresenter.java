/*
 * Sends the old password, the new password and its repeat to the server through
 * PasswordSettingModel. This class does not compare newPsw with rePsw; all three go to the model
 * as given.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.PasswordSettingModel;
import com.zalvetra.classroom.mvp.view.PasswordSettingView;

public class PasswordSettingPresenter extends BasePresenter<PasswordSettingView> {
    private PasswordSettingModel model=new PasswordSettingModel();

    public void changePassword(String oldPsw, String newPsw, String rePsw) {
        view.showProgress("修改中...",false);
        addSubscribe(model.changePassword(oldPsw, newPsw, rePsw).subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only "001" reaches showPasswordChangeData; other codes forward the server's
                // message to onError.
                if (result.getMsgCode().equals("001")){
                    view.showPasswordChangeData(result);
                }else {
                    view.onError(result.getErrMsg());
                }
            }
        }));
    }
}
