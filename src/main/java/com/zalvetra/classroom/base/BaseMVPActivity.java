package com.zalvetra.classroom.base;

import com.zalvetra.classroom.customView.ToastUtils;

/**
 * A screen with a presenter: initMVP creates it through initPresenter and attaches this screen as
 * its view; onDestroy detaches it.
 */
public abstract class BaseMVPActivity<V extends IView, P extends BasePresenter<V>> extends BaseActivity implements IView {
    protected P p;

    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void initMVP() {
        p = initPresenter();
        if (p != null) {
            // The cast is unchecked. A subclass must implement V itself, or the presenter fails
            // when it uses the view.
            p.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (p != null) {
            p.detachView();
        }
        // The loading dialog is closed here so that it does not outlive the screen.
        cancleProgress();
        super.onDestroy();
    }

    @Override
    public void showProgress(String msg, boolean canCancel) {
        startProgressDialog(msg, canCancel);
    }

    @Override
    public void cancleProgress() {
        stopProgressDialog();
    }

    @Override
    public void onError(String errMsg) {
        ToastUtils.getInstanc(this).showToast(errMsg);
    }
}
