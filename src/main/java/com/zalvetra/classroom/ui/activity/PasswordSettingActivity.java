/*
 * Lets the user set a new password for the phone number passed in the "RegisterPhone" extra. The
 * confirm button stays disabled until both fields hold text. On a tap, the trimmed entries go
 * through checkPassWord and, if they pass, both are MD5-hashed and sent through the presenter.
 * showPasswordChangeData is the presenter's callback: it shows a toast, opens LoginActivity and
 * closes this screen. Two check boxes switch each field between masked and visible text.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.ClearEditText;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.PasswordSettingPresenter;
import com.zalvetra.classroom.mvp.view.PasswordSettingView;
import com.zalvetra.classroom.utils.StringUtils;

/**
 * 密码设置界面
 */

public class PasswordSettingActivity extends BaseMVPActivity<PasswordSettingView, PasswordSettingPresenter>
        implements PasswordSettingView {

    @BindView(R.id.title)
    TGTitle tgTitle;
    //确认注册
    @BindView(R.id.btn_register_ok)
    Button btnRegisterOk;
    //输入密码
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    //再次输入密码
    @BindView(R.id.et_password_affirm)
    ClearEditText etPasswordAffirm;
    //是否显示密码
    @BindView(R.id.cb_visible)
    CheckBox cbVisible;
    //是否再次显示密码
    @BindView(R.id.cb_visible_affirm)
    CheckBox cbVisibleAffirm;
    //注册手机号
    private String userName;


    @Override
    protected PasswordSettingPresenter initPresenter() {
        return new PasswordSettingPresenter();
    }

    @Override
    protected void preInit() {
        // getStringExtra gives null when the extra is absent, and that null would then be sent as
        // the account to changePassword.
        userName = getIntent().getStringExtra("RegisterPhone");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Starts disabled; only the text watcher turns the button on.
        btnRegisterOk.setEnabled(false);
        // One watcher serves both fields, because it re-checks both fields whichever one changed.
        EditChangedListener changedListener = new EditChangedListener();
        etPassword.addTextChangedListener(changedListener);
        etPasswordAffirm.addTextChangedListener(changedListener);
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });
        cbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the characters; unchecked restores text-class password input
                    // so the field is masked again.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cbVisibleAffirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPasswordAffirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPasswordAffirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    public void onEvent(String tag) {

    }


    @Override
    public void showPasswordChangeData(BaseResult result) {
        ToastUtils.showClassical("修改成功");
        readyGo(LoginActivity.class);
        finish();
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.btn_register_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_ok:
                // Both entries are trimmed, so leading and trailing spaces never become part of
                // the password.
                String password = etPassword.getText().toString().trim();
                String password2 = etPasswordAffirm.getText().toString().trim();
                if (checkPassWord(password, password2)) {
                    // Only the MD5 hashes of the two entries are sent, never the plain text.
                    p.changePassword(userName, StringUtils.md5(password), StringUtils.md5(password2));
                }
                break;
        }
    }

    /**
     * 监听编辑框变化事件
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This compares the untrimmed text, so a field that holds only spaces enables the
            // button. The trimmed value then fails checkPassWord's empty check.
            if (!etPasswordAffirm.getText().toString().equals("") && !etPassword.getText().toString().equals("")) {
                btnRegisterOk.setEnabled(true);
            } else {
                btnRegisterOk.setEnabled(false);
            }

        }
    }

    /**
     * 设置密码校验
     *
     * @param password  密码
     * @param password2 确认密码
     */
    private boolean checkPassWord(String password, String password2) {
        // Checks run in order, and the first failure shows its toast and returns false.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(password2)) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The rules are checked on the first entry only; the equality check below then covers the
        // second.
        if (!StringUtils.isComplyRules(password)) {
            Toast.makeText(this, "密码长度必须8-16位，包含大小写字母、数字和特殊字符中的三种以上，请检查后重新输入！", Toast.LENGTH_LONG).show();
            return false;
        }
        // Example: "Abc123!x" and "Abc123!y" pass the earlier checks but differ here, so the
        // mismatch toast is shown and false is returned.
        if (!password.equals(password2)) {
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }
}
