/*
 * Checks the phone number and password, saves the number, and hands the password, run through
 * StringUtils.md5, to the presenter. A successful answer comes back in showData and a failure
 * message in showDialog. showData copies the account fields into TGConfig, announces the login on
 * the event bus and opens the main screen. The SMS-login and forgotten-password links lead to
 * their own screens.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.LoginPresenter;
import com.zalvetra.classroom.mvp.view.LoginView;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * Login with phone number and password; links lead to SMS login and to the password reset.
 */
public class LoginActivity extends BaseMVPActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {
    private EditText etUserId;
    private EditText etPassword;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initView() {
        etUserId = findViewById(R.id.et_user_id);
        etPassword = findViewById(R.id.et_password);
        // Prefills the last number tried, so a returning user only has to type the password.
        String userPhone = TGConfig.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            etUserId.setText(userPhone);
        }
    }

    @Override
    protected void initListener() {
        ((TGTitle) findViewById(R.id.title)).setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_sms_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_sms_login:
                readyGo(SMSLoginActivity.class);
                break;
            case R.id.tv_forget_password:
                readyGo(FindPasswordActivity.class);
                break;
        }
    }

    private void login() {
        String user = etUserId.getText().toString();
        // The checks run in order and stop at the first empty field with a toast, so no request is
        // sent until both fields are filled.
        if (TextUtils.isEmpty(user)) {
            ToastUtils.showClassical("请输入手机号");
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showClassical("请输入密码");
            return;
        }
        // The number is saved before the request, so it is prefilled next time even if this login
        // fails.
        TGConfig.setUserPhone(user);
        // The password is passed through StringUtils.md5 rather than as typed.
        p.getData(mContext, user, StringUtils.md5(password), null, 0);
    }

    @Override
    public void showData(LoginResult loginResult) {
        // The session fields are stored before the success event is sent and the main screen is
        // opened, so both find the user logged in.
        LoginResult.InfoBean info = loginResult.getInfo();
        TGConfig.setIsVip(info.getIsVIP());
        TGConfig.setMyHeadPortrait(info.getImgUrl());
        TGConfig.setUserTableId(info.getUserTableId());
        TGConfig.setLoginToken(info.getLoginToken());
        TGConfig.setNickName(info.getNickName());
        TGConfig.setIsLogin(true);
        TGConfig.setDirectoryID_ONE(info.getDirectoryId());
        TGConfig.setDirectoryID_TWO(info.getExamId());
        TGConfig.setDirectoryName_TWO(info.getExamName());
        EventBusUtil.sendEvent("EVENBUS_TAG_LOGIN_SUCCESS");
        AppManager.getInstance().starMain(mContext);
    }

    @Override
    public void showDialog(String message) {
        // A one-button dialog that only dismisses, leaving the entered values in place for another
        // try.
        new CustomDialog.Builder(mContext, 1)
                .setBody(message)
                .setOKText("知道了")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creatDialog()
                .show();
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
