package com.zalvetra.classroom.base;

import com.zalvetra.classroom.utils.DebugUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the requests it started; detaching drops the view and unsubscribes
 * them, so no answer reaches a closed screen.
 */
public abstract class BasePresenter<V extends IView> {
    protected V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        if (subscriptions != null) {
            // An unsubscribed CompositeSubscription cancels anything added later at once. Dropping
            // it lets a reattached view start requests again.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    protected void addSubscribe(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Hands each answer to onSuccess; when the stream ends or fails the progress prompt is closed,
     * and a failure is passed to onFailed, which shows it on the view.
     */
    public abstract class BaseObserver<T> extends Subscriber<T> {

        @Override
        public void onNext(T t) {
            // The progress prompt is not closed per answer, only when the stream ends or fails.
            onSuccess(t);
        }

        @Override
        public void onCompleted() {
            // view is null once detached.
            if (view != null) {
                view.cancleProgress();
            }
        }

        @Override
        public void onError(Throwable e) {
            DebugUtil.e("BaseObserver", String.valueOf(e));
            if (view != null) {
                view.cancleProgress();
            }
            // Whatever the cause, the user sees one fixed message; the throwable is only logged.
            onFailed("网络异常，请稍后再试");
        }

        public abstract void onSuccess(T t);

        public void onFailed(String errMsg) {
            if (view != null) {
                view.onError(errMsg);
            }
        }
    }
}
