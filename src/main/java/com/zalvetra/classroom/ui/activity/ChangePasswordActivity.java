/*
 * Screen where the signed-in user changes their password using three password fields, each with a
 * checkbox that switches that field's input type, and a confirm button. One TextWatcher shared by
 * all three fields keeps the button enabled only while none of them is empty. A tap on the button
 * reads the three strings and closes the keyboard. If checkPassWord accepts the strings, the
 * presenter p gets the user ID and MD5 digests of the three strings. The reply comes back through
 * showChangeResout.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ChangePassWordPresenter;
import com.zalvetra.classroom.mvp.view.ChangPasswordView;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseMVPActivity<ChangPasswordView, ChangePassWordPresenter>
        implements ChangPasswordView{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.cb_visible_old)
    CheckBox cbVisibleOld;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_visible)
    CheckBox cbVisible;
    @BindView(R.id.et_password_affirm)
    EditText etPasswordAffirm;
    @BindView(R.id.cb_visible_affirm)
    CheckBox cbVisibleAffirm;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * A single instance is attached to all three fields, so an edit in any one of them re-runs the
     * same emptiness rule across all of them.
     */
    private TextWatcher watcher;

    @Override
    protected ChangePassWordPresenter initPresenter() {
        return new ChangePassWordPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // initListener dereferences the bound view fields, so it needs them to be bound already;
        // only the back action does anything, and it goes through onBackPressed.
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are checked, not just the one that changed; for example,
                // clearing the old password disables the button even while both new fields are
                // filled. Because this runs only on edits, the button's state before the first
                // edit comes from the layout.
                if (etPasswordAffirm.getText().toString().equals("") || etPassword.getText().toString().equals("") || etPasswordOld.getText().toString().equals("")) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
            }
        };
        etPassword.addTextChangedListener(watcher);
        etPasswordAffirm.addTextChangedListener(watcher);
        etPasswordOld.addTextChangedListener(watcher);
        // All three checkboxes use the same pattern: checked sets one input type constant and
        // unchecked sets another, each applied only to the field paired with that checkbox.
        cbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setInputType(0x0090);
                } else {
                    etPassword.setInputType(0x0081);
                }
            }
        });
        cbVisibleAffirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPasswordAffirm.setInputType(0x0090);
                } else {
                    etPasswordAffirm.setInputType(0x0081);
                }
            }
        });
        cbVisibleOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPasswordOld.setInputType(0x0090);
                } else {
                    etPasswordOld.setInputType(0x0081);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void showChangeResout(BaseResult baseResult) {
        // Only the msgCode "001" branch reports success and leaves the screen through
        // onBackPressed; any other code shows the error text supplied in the result.
        if (baseResult.getMsgCode().equals("001")) {
            ToastUtils.showClassical("密码修改成功");
            onBackPressed();
        } else {
            ToastUtils.showClassical(baseResult.getErrMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // The id check mirrors the @OnClick binding, which only routes btn_ok here.
        if (view.getId() == R.id.btn_ok) {
            String oldpass = etPasswordOld.getText().toString();
            String newpass = etPassword.getText().toString();
            String affirmpass = etPasswordAffirm.getText().toString();
            // The keyboard is closed before validation, so it closes even when a check fails and a
            // toast is shown instead.
            TGCommonUtils.closeKeyBord(this);
            boolean isReady = checkPassWord(oldpass, newpass, affirmpass);
            if (isReady) {
                // All three values are hashed, including the confirmation, which equals newpass
                // once validation has passed; this method passes only digests to the presenter,
                // never the typed text.
                p.changePassword(TGConfig.getUserID(), StringUtils.md5(oldpass), StringUtils.md5(newpass), StringUtils.md5(affirmpass));
            }
        }
    }

    /**
     * 验证修改密码
     */
    private boolean checkPassWord(String oldpass, String newpass, String affirmpass) {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears;
        // for example, an empty old password together with mismatched new passwords reports only
        // the missing old password.
        if (TextUtils.isEmpty(oldpass)) {
            Toast.makeText(ChangePasswordActivity.this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(newpass)) {
            Toast.makeText(ChangePasswordActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(affirmpass)) {
            Toast.makeText(ChangePasswordActivity.this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The strength rule is applied to newpass alone, because the later equality check forces
        // affirmpass to match it.
        if (!StringUtils.isComplyRules(newpass)) {
            Toast.makeText(ChangePasswordActivity.this, "新密码长度必须8-16位，包含大小写字母、数字和特殊字符中的三种以上，请检查后重新输入！", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!newpass.equals(affirmpass)) {
            Toast.makeText(ChangePasswordActivity.this, "两次填写的新密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This comparison is done on the typed text, before hashing, and only after the new
        // password has passed the rule and the match checks.
        if (oldpass.equals(newpass)) {
            Toast.makeText(ChangePasswordActivity.this, "新旧密码相同", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
