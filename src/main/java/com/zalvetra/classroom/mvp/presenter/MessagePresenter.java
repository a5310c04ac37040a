/*
 * Loads one page of messages through MessageModel and shows the bean on the view after a progress
 * text.
 */
package com.zalvetra.classroom.mvp.presenter;

import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.MessageBean;
import com.zalvetra.classroom.mvp.model.MessageModel;
import com.zalvetra.classroom.mvp.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {
    private MessageModel model = new MessageModel();

    /**
     * This method takes pageNo before pageSize, the reverse of the other paged presenters, and
     * passes them to the model in that same order.
     */
    public void getMessageList(int pageNo, int pageSize) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getMessageList(pageNo, pageSize).subscribe(new BaseObserver<MessageBean>() {
            @Override
            public void onSuccess(MessageBean res) {
                view.showMessageList(res);
            }
        }));
    }
}
