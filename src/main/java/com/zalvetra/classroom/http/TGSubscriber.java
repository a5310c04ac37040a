/*
 * Adapts an RxJava Observer to a TGOnHttpCallBack. Each emitted item goes to onSuccessful and
 * completion goes to onCompleted. An error is mapped by its type to a user-facing message and
 * passed to onFaild. Under the Observer contract, onCompleted does not follow onError, so the
 * callback's onCompleted runs only after a successful stream.
 */
package com.zalvetra.classroom.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observer;

public class TGSubscriber<T> implements Observer<T> {
    /**
     * This must not be null, because every Observer method calls it without a check.
     */
    private TGOnHttpCallBack<T> mCallBack;

    public TGSubscriber(TGOnHttpCallBack<T> mCallBack) {
        this.mCallBack = mCallBack;
    }


    @Override
    public void onCompleted() {
        mCallBack.onCompleted();
    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        // HTTP 500 and 404 produce a server error message; other HTTP codes produce a generic one.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 500 || code == 404) {
                mCallBack.onFaild("服务器出错");
            } else {
                mCallBack.onFaild("发生未知错误" + e.getMessage());
            }
        } else if (e instanceof ConnectException) {
            mCallBack.onFaild("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            mCallBack.onFaild("网络连接超时!!");
        } else {
            mCallBack.onFaild("发生未知错误" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(T o) {
        mCallBack.onSuccessful(o);
    }
}
