/*
 * Shows two buttons and opens either the SMS login or the password login screen, depending on
 * which one is tapped. It has no presenter and loads no data.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;

/**
 * The landing screen for a logged-out user: log in with an SMS code or with a password.
 */
public class LoginGuidanceActivity extends BaseActivity implements View.OnClickListener {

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
        findViewById(R.id.btn_sms_login).setOnClickListener(this);
        findViewById(R.id.btn_password_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each button leads to its own screen, and any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_sms_login:
                readyGo(SMSLoginActivity.class);
                break;
            case R.id.btn_password_login:
                readyGo(LoginActivity.class);
                break;
        }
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
