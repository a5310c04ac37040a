/*
 * Changes a password. The user ID and the old, new and confirmation passwords go to
 * ChangePasswordModel unchanged, because this presenter checks neither that they match nor that
 * they are filled in. The BaseResult comes back to the view through showChangeResout.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.ChangePasswordModel;
import com.zalvetra.classroom.mvp.view.ChangPasswordView;

import rx.Observable;

public class ChangePassWordPresenter extends BasePresenter<ChangPasswordView> {

    ChangePasswordModel model = new ChangePasswordModel();

    public void changePassword(int userId, String oldpwd, String newpwd, String confirmpwd) {
        view.showProgress("加载中...", false);
        Observable<BaseResult> observable = model.changePassword(userId, oldpwd, newpwd, confirmpwd);
        addSubscribe(observable.subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                view.showChangeResout(data);
            }
        }));
    }
}
