/*
 * Shows the screen where the user enters the SMS code sent to a phone number passed in by the
 * previous screen. preInit reads the RegisterPhone and FromType extras. initView then starts a
 * 60-second countdown that keeps the resend link unclickable. A passed check opens
 * PasswordSettingActivity with the same two extras and finishes this screen. A successful resend
 * restarts the countdown, and onDestroy cancels it.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.CheckSmsCodePresenter;
import com.zalvetra.classroom.mvp.view.CheckSmsCodeView;

/**
 * 短信验证码验证界面
 */

public class CheckSmsCodeActivity extends BaseMVPActivity<CheckSmsCodeView, CheckSmsCodePresenter> implements
        CheckSmsCodeView {

    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.title)
    TGTitle title;
    private String registerPhone;   //从上一个界面传递过来的手机号码
    /**
     * One countdown serves the first send and every resend. It is null after onDestroy.
     */
    private MyTimer timer;
    private String whereFrom;   //这个界面是从注册进来的还是忘记密码进来的

    @Override
    protected CheckSmsCodePresenter initPresenter() {
        return new CheckSmsCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_sms_code;
    }

    @Override
    protected void preInit() {
        Intent intent = getIntent();
        // Either extra may be absent. A missing FromType makes resends use type 1, the password
        // path.
        registerPhone = intent.getStringExtra("RegisterPhone");
        whereFrom = intent.getStringExtra("FromType");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The clear icon starts hidden and the next button disabled; the text watcher in
        // initListener toggles them as the field fills or empties.
        ivClear.setVisibility(View.GONE);
        btnNext.setEnabled(false);
        tvPhoneNumber.setText("短信验证码已发送至+86" + registerPhone);
        // The countdown runs 60 000 ms with a tick every 1 000 ms. Integer division shows whole
        // seconds left, so 59 999 ms displays 59.
        timer = new MyTimer(1000 * 60, 1000);
        timer.start();
    }

    @OnClick(R.id.tv_send_again)
    public void sendAgain() {
        // Putting the constant first keeps a null whereFrom from throwing. Only the exact value
        // "Register" sends type 3; anything else sends type 1.
        if ("Register".equals(whereFrom)) {
            p.sendAgain(registerPhone, 3);
        } else {
            p.sendAgain(registerPhone, 1);
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        String s = etMsgCode.getText().toString();
        // An empty field sends nothing. The watcher already disables the button then, so this is a
        // second guard.
        if (!TextUtils.isEmpty(s)) {
            p.checkCode(registerPhone, s);
        }
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        etMsgCode.setText("");
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                CheckSmsCodeActivity.this.onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        etMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even one character, enables next. The code's length is left
                // to the server check.
                if (etMsgCode.getText().toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                    btnNext.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    btnNext.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String key) {

    }

    @Override
    public void showCheckResoult(BaseResult baseResult) {
        // Passes the phone number and entry path on, so the next screen knows which flow it
        // continues.
        Bundle bundle = new Bundle();
        bundle.putString("RegisterPhone", registerPhone);
        bundle.putString("FromType", whereFrom);
        readyGo(PasswordSettingActivity.class, bundle);
        AppManager.getInstance().finishActivity(CheckSmsCodeActivity.this);
    }

    @Override
    public void showSendResoult(BaseResult baseResult) {
        // Starting again runs a fresh 60-second count, and its first tick disables the link.
        timer.start();
    }

    /**
     * 界面销毁后倒计时仍会继续，所以在这里及时停止计时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Clearing the field after cancel drops the reference to a timer whose ticks touch
            // this activity's views.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
    }

    class MyTimer extends CountDownTimer{
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         */
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The link is disabled on every tick, so a restarted countdown disables it again until
            // onFinish.
            tvSendAgain.setClickable(false);
            // temp holds only the seconds text, and its length sets how many leading characters
            // are colored. For example, 45 seconds colors the first 2 characters of "45秒后可重发", and
            // 9 seconds colors only 1.
            String temp = String.valueOf(millisUntilFinished / 1000);
            SpannableString spanString = new SpannableString((millisUntilFinished / 1000) + "秒后可重发");
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tg_color1)), 0, temp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSendAgain.setText(spanString);
        }

        @Override
        public void onFinish() {
            tvSendAgain.setText("重新发送验证码");
            SpannableString spanString = new SpannableString("重新发送验证码");
            // The range 0 to 7 covers the whole seven-character label, so all of it is colored.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tg_color1)), 0, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSendAgain.setText(spanString);
            // Re-enabling the link lets sendAgain be clicked once the count reaches zero.
            tvSendAgain.setClickable(true);
        }
    }

}
