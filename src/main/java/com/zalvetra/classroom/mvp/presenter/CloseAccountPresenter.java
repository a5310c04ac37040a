/*
 * Closes the account for a given id. It shows a progress message, passes the model's subscription
 * to addSubscribe, and sends the returned BaseResult either to showResult or to onError depending
 * on its message code.
 */
package com.zalvetra.classroom.mvp.presenter;

import android.text.TextUtils;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.mvp.model.CloseAccountModel;
import com.zalvetra.classroom.mvp.view.CloseAccountView;

public class CloseAccountPresenter extends BasePresenter<CloseAccountView>{
    CloseAccountModel model = new CloseAccountModel();

    public void closeAccount(int id){
        view.showProgress("注销中...",false);
        addSubscribe(model.closeAccount(id)
        .subscribe(new BaseObserver<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // TextUtils.equals tolerates null, so a null message code counts as a mismatch and
                // goes to onError with getErrMsg; only "001" reaches showResult.
                if (TextUtils.equals(data.getMsgCode(), "001")) {
                    view.showResult(data);
                }else {
                    view.onError(data.getErrMsg());
                }
            }
        }));
    }
}
