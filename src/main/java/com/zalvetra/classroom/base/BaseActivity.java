/*
 * Every screen extends this class and fills in its abstract steps. The base class holds the screen
 * as mContext and keeps the ButterKnife binding, which onDestroy releases. EventBus registration
 * is decided by isRegisterEventBus in onCreate and undone in onDestroy. The navigation helpers
 * wrap a target class and optional extras in an explicit Intent, and the progress helpers pass
 * straight to the static LoadingDialog.
 */
package com.zalvetra.classroom.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvetra.classroom.customView.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template for every screen: onCreate runs preInit, sets the layout, binds the views, then
 * initMVP, initView, initListener and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before preInit so that every later step, preInit included, can already use it.
        mContext = this;
        preInit();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content view that was just set.
        unbinder = ButterKnife.bind(this);
        setStatusBarColor();
        // isRegisterEventBus is asked again in onDestroy, so it must give the same answer both
        // times for the unregister to match this register.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initMVP();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The null check and the reset keep unbind from running twice on the same binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    protected abstract void preInit();

    protected abstract int getLayoutId();

    protected void setStatusBarColor() {
    }

    protected abstract void initMVP();

    protected abstract void initView();

    protected void initListener() {
    }

    protected abstract void initData();

    /** Whether the screen hosts fragments. */
    protected boolean isHasFragment() {
        return false;
    }

    /** Whether onEvent receives the strings posted through EventBusUtil.sendEvent. */
    protected abstract boolean isRegisterEventBus();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The answer comes back to onActivityResult under the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void startProgressDialog(String msg, boolean canCancel) {
        LoadingDialog.showLoadingProgress(this, msg, canCancel);
    }

    protected void stopProgressDialog() {
        LoadingDialog.cancelLoading();
    }
}
