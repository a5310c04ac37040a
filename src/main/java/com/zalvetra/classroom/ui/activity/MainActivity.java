package com.zalvetra.classroom.ui.activity;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;

/**
 * The logged-in home screen that the splash and login lead to.
 */
public class MainActivity extends BaseActivity {
    /** True while this screen is in front; push messages are forwarded to it only then. */
    public static boolean isForeground = false;

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
