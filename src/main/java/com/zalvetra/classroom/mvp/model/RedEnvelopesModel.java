/*
 * Fetches a page of a user's red envelopes and schedules the request itself.
 */
package com.zalvetra.classroom.mvp.model;

import com.zalvetra.classroom.bean.RedEnvelopesBean;
import com.zalvetra.classroom.http.HttpManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedEnvelopesModel
{
    public Observable<RedEnvelopesBean> getRedEnvelopesList (int userId,int pageNo,int appType)
    {
        return HttpManager.getInstance ().initRetrofitNew ().getRedEnvelopesList (userId,pageNo,appType,20)
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.newThread ());
    }
}
