/*
 * Sends a new nickname for a user through ModifyNickNameModel and passes the server's reply
 * straight to the view's showData.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.PostNickNameBean;
import com.zalvetra.classroom.mvp.model.ModifyNickNameModel;
import com.zalvetra.classroom.mvp.view.ModifyNikeNameView;

public class ModifyNickNamePresenter extends BasePresenter<ModifyNikeNameView> {
    private ModifyNickNameModel model=new ModifyNickNameModel();

    public void postNickName(final int userId, final String nickname) {
        view.showProgress("加载中...",false);
        addSubscribe(model.postNickName(userId, nickname).subscribe(new BaseObserver<PostNickNameBean>() {
            @Override
            public void onSuccess(PostNickNameBean bean) {
                // No message-code check happens here, so the view gets failed and successful
                // replies alike and must read the bean itself.
                view.showData(bean);
            }
        }));
    }
}
