package com.zalvetra.classroom.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * A process-wide event bus on RxJava: post an event, and every subscriber of its class receives it.
 * Subscribers only see events posted after they subscribed.
 */
public class RxBus {
    /**
     * The field is volatile so the double-checked lock below never hands another thread a partly
     * built instance.
     */
    private static volatile RxBus sDefault;
    /**
     * SerializedSubject lets post be called from several threads at once. A bare PublishSubject
     * must not receive concurrent onNext calls.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /** Sends the event to the current subscribers of its class, on the posting thread. */
    public void post(Object event) {
        // An event posted with no subscriber is dropped, not kept for later subscribers.
        mBus.onNext(event);
    }

    /** The events of this class (or a subclass) posted from now on. */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
