/*
 * Signs a user in with a phone number and an SMS verification code, passing network work to
 * SMSLoginPresenter (p) and getting results back through the SMSLoginView callbacks. Taps reach
 * onClick, which routes to sendSMS or login. After a code is sent, showSmsCode starts MyTimer,
 * which locks the send button behind a seconds countdown for 60 seconds. login checks the inputs
 * and the agreement checkbox and picks a push device ID by manufacturer; showLogin then either
 * stores the session in TGConfig and opens the main screen, or passes the phone number on to
 * interest selection. EditChangedListener enables the login button only while both fields hold
 * text.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.customView.ClearEditText;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.SMSLoginPresenter;
import com.zalvetra.classroom.mvp.view.SMSLoginView;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * p and mContext are not declared in this class, so they come from BaseMVPActivity, along with
 * readyGo and the init hooks overridden below.
 */
public class SMSLoginActivity extends BaseMVPActivity<SMSLoginView, SMSLoginPresenter>
        implements SMSLoginView {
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
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.cb_yinsi)
    CheckBox cb_yinsi;
    /**
     * Created in initView, started in showSmsCode, and cancelled and cleared in onDestroy.
     */
    private MyTimer timer;

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void preInit() {
    }

    /**
     * Only these four IDs reach this handler, and the switch has no default. The last case needs
     * no break because nothing follows it.
     */
    @OnClick({R.id.btn_send, R.id.btn_login,R.id.tv_kw_login,R.id.tv_no_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send://发送验证码
                sendSMS();
                break;
            case R.id.btn_login://登录按钮
                login();
                break;
            case R.id.tv_kw_login://跳转到登录页
                readyGo(LoginActivity.class);
                break;
            case R.id.tv_no_code://收不到验证码
                // This help dialog shows a left-aligned checklist and sets no OK handler here.
                new CustomDialog.Builder(mContext, 1)
                        .setTitle("收不到验证码?")
                        .setBody("1、请检查是否输入正确的手机号\n2、检查手机是否停机\n3、检查手机是否有信号\n4、请使用其他账号登录")
                        .setBodyGravity(Gravity.LEFT)
                        .creatDialog()
                        .show();
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text goes to the presenter. The countdown starts
     * in showSmsCode, not here, so a failed request leaves the button usable.
     */
    private void sendSMS() {
        String phone = etUserId.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showClassical("请输入手机号");
            return;
        }
        p.postSmsCode(phone);
    }

    /**
     * The checks run in order: phone, then code, then agreement. The first failure shows its toast
     * and returns, so one tap shows at most one message.
     */
    private void login() {
        String user = etUserId.getText().toString();
        if (TextUtils.isEmpty(user)) {
            ToastUtils.showClassical("请输入手机号");
            return;
        }
        String psw = etYanzhengma.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showClassical("请输入验证码");
            return;
        }
        if (!cb_yinsi.isChecked()) {
            ToastUtils.showClassical("请勾选并同意云帆学堂《用户协议》和《隐私协议》");
            return;
        }

        String strDeviceId;
        int nType;

        // The manufacturer is compared with the literal below, ignoring case. A match sends
        // TGConfig's vendor token with type 1; anything else sends the push registration ID with
        // type 0.
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("HuaWei")) {//华为 Android手机
            strDeviceId = TGConfig.getHuaWeiTokenID();
            nType = 1;
        } else {
            strDeviceId = TGConfig.getJPushRegistrationID();
            nType = 0;
        }
        // The phone is saved before the request, so initData prefills it next time even if this
        // login fails.
        TGConfig.setUserPhone(user);
        // The SMS code goes in the slot after the null and true arguments, followed by the phone,
        // the device ID and its type. The reply comes back through showLogin.
        p.smsLogin(null, true, psw, user, strDeviceId, nType);
    }

    @Override
    protected void initView() {
        // Spans are laid over the checkbox label's own text. LinkMovementMethod is required, or
        // taps on the ClickableSpans would not register.
        String string = tv_yinsi.getText().toString();
        SpannableString spannableString = new SpannableString(string);
        yonghu(string, spannableString);
        yinsi(string, spannableString);
        tv_yinsi.setText(spannableString);
        tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());
        // The total is 60000 ms with 1000 ms ticks, so the send button counts down from about 60s
        // to 1s.
        timer = new MyTimer(60000, 1000);
    }

    private void yonghu(String string, SpannableString spannableString) {
        // indexOf returns -1 when the title is absent, and then nothing is styled. If the title
        // starts at index 3, the span covers 3 to 9, because the bracketed title is six characters
        // long.
        int xieyi = string.indexOf("《用户协议》");
        if (xieyi > -1) {//显示颜色
            ForegroundColorSpan yinsiSpan = new ForegroundColorSpan(getResources().getColor(R.color.tg_color1));
            int length = xieyi + "《用户协议》".length();
            // The same range gets a colour span and then a clickable span. The clickable span
            // opens HtmlActivity with the agreement page under the webview_url key.
            spannableString.setSpan(yinsiSpan, xieyi, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //可点击
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webview_url", "https://www.learnhub.example/zhucexieyi.html");
                    readyGo(HtmlActivity.class, bundle2);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // This override does not call super, so the default underline is dropped and
                    // only the link colour is set.
                    ds.setColor(ds.linkColor);
                }
            }, xieyi, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    private void yinsi(String string, SpannableString spannableString) {
        // Mirrors yonghu, but for the privacy title and its own page. It styles the same
        // SpannableString that yonghu does.
        int yinsi = string.indexOf("《隐私协议》");
        if (yinsi > -1) {//显示颜色
            ForegroundColorSpan yinsiSpan = new ForegroundColorSpan(getResources().getColor(R.color.tg_color1));
            int length = yinsi + "《隐私协议》".length();
            spannableString.setSpan(yinsiSpan, yinsi, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //可点击
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("webview_url", "https://m.learnhub.example/bk/yszc.html");
                    readyGo(HtmlActivity.class, bundle2);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                }
            }, yinsi, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    protected void initListener() {
        // Back in the title bar acts like the system back; the right-side action is left empty.
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        // One watcher can serve both fields because it rereads both fields on every change instead
        // of using the edited text.
        EditChangedListener editChangedListener = new EditChangedListener();
        etUserId.addTextChangedListener(editChangedListener);
        etYanzhengma.addTextChangedListener(editChangedListener);
    }

    @Override
    protected void initData() {
        // Prefills the phone saved by the last login attempt. If none is stored, the field keeps
        // its layout text.
        String userPhone = TGConfig.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            etUserId.setText(userPhone);
        }
    }

    @Override
    protected SMSLoginPresenter initPresenter() {
        return new SMSLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void showLogin(LoginResult loginResult) {
        // Code 001 saves the session fields, posts the login-success event and opens the main
        // screen. Code 105 sends the typed phone to interest selection. Any other code gets no
        // handling in this method.
        if ("001".equals(loginResult.getMsgCode())) {
            LoginResult.InfoBean info = loginResult.getInfo();
            //登录信息保存
            TGConfig.setIsVip(info.getIsVIP());
            TGConfig.setMyHeadPortrait(info.getImgUrl());
            TGConfig.setUserTableId(info.getUserTableId());
            TGConfig.setLoginToken(info.getLoginToken());
            TGConfig.setNickName(info.getNickName());
            TGConfig.setIsLogin(true);

            TGConfig.setDirectoryID_ONE(info.getDirectoryId());
            TGConfig.setDirectoryID_TWO(info.getExamId());
            TGConfig.setDirectoryName_TWO(info.getExamName());
            // Posted only after TGConfig is updated, so receivers see the new login state.
            EventBusUtil.sendEvent("EVENBUS_TAG_LOGIN_SUCCESS");
            AppManager.getInstance().starMain(mContext);
        } else if ("105".equals(loginResult.getMsgCode())) {//进入选择界面
            Bundle bundle2 = new Bundle();
            bundle2.putString("user_phone", etUserId.getText().toString());
            readyGo(ChooseInterestActivity.class, bundle2);
        }
    }

    //验证码发送成功，启动定时器
    @Override
    public void showSmsCode(BaseResult baseResult) {
        // The first tick disables btnSend, so no second code can be requested until onFinish
        // re-enables it.
        timer.start();
    }

    //显示弹窗消息
    @Override
    public void showDialog(String msg) {
        // Single-button message dialog whose OK only dismisses it.
        new CustomDialog.Builder(mContext, 1)
                .setBody(msg)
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

    /**
     * An inner class so it can reach btnSend. onDestroy cancels it so no tick touches views after
     * the screen is gone.
     */
    class MyTimer extends CountDownTimer {

        /**
         * 构造函数
         *
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            btnSend.setEnabled(false);
            // Whole seconds come from integer division: 42500 ms left shows 42s.
            String time = String.valueOf(millisUntilFinished / 1000);
            btnSend.setText(time + "s重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the send button so a new code can be requested.
            btnSend.setEnabled(true);
            btnSend.setText("获取验证码");
        }
    }

    @Override
    public void onEvent(String tag) {

    }

    //设置文本框内容监听
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read rather than s, so a change in either field re-evaluates the
            // pair. Whitespace-only text counts as filled.
            String userText = etUserId.getText().toString();
            String passText = etYanzhengma.getText().toString();
            if (userText.equals("") || passText.equals("")) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated call harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
