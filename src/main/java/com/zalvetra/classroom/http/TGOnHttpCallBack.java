/*
 * Receives one request's result or failure text; onCompleted does nothing unless a subclass
 * overrides it.
 */
package com.zalvetra.classroom.http;

public abstract class TGOnHttpCallBack<T> {
    public abstract void onSuccessful(T o);

    public abstract void onFaild(String str);

    public void onCompleted() {

    }
}
