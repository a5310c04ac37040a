package com.zalvetra.classroom.ui.activity;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;

/**
 * The landing screen for a logged-out user.
 */
public class LoginGuidanceActivity extends BaseActivity {

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_guidance;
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
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
