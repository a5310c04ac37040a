/*
 * Lets the user edit their nickname. refresh fills the text field with the stored nickname, and a
 * tap on iv_share checks the trimmed input and asks the presenter to post it. showData handles the
 * reply: on success it saves the returned nickname in TGConfig and finishes with RESULT_OK,
 * putting the field's text under "nick_name"; otherwise it shows the error message. An
 * "evenbus_tag_refresh" event refills the field from storage.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.PostNickNameBean;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ModifyNickNamePresenter;
import com.zalvetra.classroom.mvp.view.ModifyNikeNameView;
import com.zalvetra.classroom.utils.TGConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyNickNameActivity extends BaseMVPActivity<ModifyNikeNameView, ModifyNickNamePresenter> implements ModifyNikeNameView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.activity_modify_nick_name_et)
    EditText activityModifyNickNameEt;

    @Override
    protected ModifyNickNamePresenter initPresenter() {
        return new ModifyNickNamePresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        refresh();
    }

    @Override
    public void showData(PostNickNameBean postNickNameBean) {
        // Success needs both the message code "001" and a non-null info; any other reply shows
        // getErrMsg instead.
        if (postNickNameBean.getMsgCode().equals("001") && postNickNameBean.getInfo() != null) {
            TGConfig.setNickName(postNickNameBean.getInfo().getNickName());
            ToastUtils.showClassical("修改成功");
            Intent intent = new Intent();
            // The result extra is the trimmed text still in the field, while TGConfig stores the
            // server's nickname, so the two differ if the server changed the value.
            intent.putExtra("nick_name", activityModifyNickNameEt.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showClassical(postNickNameBean.getErrMsg());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String eventName) {
        switch (eventName) {
            // Reloading from this event overwrites any unsaved edit with the stored nickname.
            case "evenbus_tag_refresh":
                refresh();
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                ModifyNickNameActivity.this.onBackPressed();
                break;
            case R.id.iv_share:
                String nickName = activityModifyNickNameEt.getText().toString().trim();
                // Empty input, or input that is only whitespace, is rejected before any request is
                // made.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showClassical("请填写昵称");
                    return;
                } else {
                    // The stored user table id must parse as an int; otherwise parseInt throws
                    // NumberFormatException.
                    p.postNickName(Integer.parseInt(TGConfig.getUserTableId()), nickName);
                }
                break;
            default:
                break;
        }
    }

    private void refresh() {
        String nickName = TGConfig.getNickName();
        activityModifyNickNameEt.setText(nickName);
        // Focus goes to the field so the user can start editing at once.
        activityModifyNickNameEt.requestFocus();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }
}
