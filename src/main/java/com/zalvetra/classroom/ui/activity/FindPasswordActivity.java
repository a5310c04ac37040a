/*
 * Runs the first step of password recovery: sends an SMS code to the entered phone number and
 * checks the code the user types. Tapping send stores the number and asks for a code. A success
 * reply starts a 60-second countdown that disables the send button, while other replies show a
 * dialog or an error. Tapping next checks the code against the stored number, and the check result
 * opens the password-setting screen with that number, then closes this screen. One text watcher on
 * both fields keeps the next button enabled only while both fields are filled.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.ClearEditText;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.FindPasswordPresenter;
import com.zalvetra.classroom.mvp.view.FindPasswordView;

/**
 * 找回密码验证页
 */
public class FindPasswordActivity extends BaseMVPActivity<FindPasswordView,FindPasswordPresenter> implements FindPasswordView{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_user_id)
    ClearEditText etUserId;
    @BindView(R.id.et_yanzhengma)
    ClearEditText etYanzhengma;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Created in initView, and cancelled and cleared in onDestroy.
     */
    private MyTimer timer;
    /**
     * Set only by sendSMS, so checkCode uses the number the code was sent to, even if the field
     * was edited afterwards.
     */
    private String userName;

    @Override
    protected FindPasswordPresenter initPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView() {
        // 60,000 ms in total, ticking every 1,000 ms.
        timer = new MyTimer(60*1000,1000);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });

        // One shared watcher, so editing either field re-checks both.
        EditChangedListener listener = new EditChangedListener();
        etUserId.addTextChangedListener(listener);
        etYanzhengma.addTextChangedListener(listener);
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.btn_login, R.id.btn_send,R.id.tv_no_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                next();
                break;
            case R.id.btn_send:
                sendSMS();
                break;
            case R.id.tv_no_code:
                //弹出收不到验证码
                new CustomDialog.Builder(mContext,1)
                        .setTitle("收不到验证码?")
                        .setBody("1、请检查是否输入正确的手机号\n" +
                                "2、检查手机是否停机\n" +
                                "3、检查手机是否有信号\n" +
                                "4、请使用其他账号登录")
                        .setBodyGravity(Gravity.LEFT)
                        .creatDialog().show();
                break;
        }

    }

    private void next() {
        String smsCode = etYanzhengma.getText().toString();
        // An empty code sends nothing and shows no message.
        if (!TextUtils.isEmpty(smsCode)){
            p.checkCode(userName,smsCode);
        }
    }

    private void sendSMS() {
        userName = etUserId.getText().toString();
        // An empty number shows a prompt, and userName keeps the empty value just read.
        if (TextUtils.isEmpty(userName)){
            ToastUtils.showClassical("请输入手机号");
            return;
        }
        p.postSmsCode(userName,1);
    }

    @Override
    public void showSmsCode(BaseResult baseResult) {
        // Only code "001" starts the countdown; "103" shows the server's message in a dismiss-only
        // dialog, and every other code goes to onError.
        if ("001".equals(baseResult.getMsgCode())) {
            timer.start();
        }else if ("103".equals(baseResult.getMsgCode())){
            new CustomDialog.Builder(mContext, 1)
                    .setBody(baseResult.getErrMsg())
                    .setOKText("知道了")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).creatDialog().show();
        } else {
            onError(baseResult.getErrMsg());
        }
    }

    /**
     * Opens password setting with the stored number and a FindPassword origin marker, then
     * finishes this screen so going back skips it.
     */
    @Override
    public void showCheckResult(BaseResult baseResult) {
        //跳转设置密码页
        Bundle bundle = new Bundle();
        bundle.putString("RegisterPhone", userName);
        bundle.putString("FromType", "FindPassword");
        readyGo(PasswordSettingActivity.class,bundle);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String eventMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the send button after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * On each tick the send button is disabled and shows the whole seconds left; on finish it is
     * enabled again with the original text.
     */
    class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnSend.setEnabled(false);
            // Integer division truncates, so 59,800 ms left shows as 59.
            String str =String.valueOf(millisUntilFinished / 1000);
            btnSend.setText(str + "s重新获取");
        }

        @Override
        public void onFinish() {
            btnSend.setEnabled(true);
            btnSend.setText("获取验证码");
        }
    }
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Both fields must be non-empty; clearing either one disables the button again.
            if (!etUserId.getText().toString().equals("") && !etYanzhengma.getText().toString().equals("")) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }
}
