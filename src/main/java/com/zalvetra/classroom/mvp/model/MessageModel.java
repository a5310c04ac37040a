/*
 * Builds the message-list request for a user and page, with two fixed arguments (5 and 10) placed
 * between them, and routes it through RxSchedulers.switchThread.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.MessageBean;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;

import rx.Observable;

public class MessageModel
{
    public Observable<MessageBean> getMessageList (int userId,int pageNo)
    {
        return HttpManager.getInstance().initRetrofitNew().getMessageList (userId,5,10,pageNo)
                .compose (RxSchedulers.switchThread ());
    }
}
