/*
 * Runs the account-closure screen: ticking the confirmation box enables the close button, which
 * opens a warning dialog that names the user's masked phone number. Confirming in that dialog
 * sends the user ID to the presenter's closeAccount. When showResult is called, the dialog is
 * dismissed, the apply panel is swapped for the result panel, and TGConfig.exitToLogin() runs. The
 * dialog is built once and kept in a field, and this activity listens to its two buttons. The
 * acknowledge button opens LoginGuidanceActivity, and back does the same whenever the stored login
 * flag is false.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.CloseAccountPresenter;
import com.zalvetra.classroom.mvp.view.CloseAccountView;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * 注销账户页面
 */
public class CloseAccountActivity extends BaseMVPActivity<CloseAccountView, CloseAccountPresenter>
        implements CloseAccountView, View.OnClickListener {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.ckb_confirm)
    CheckBox ckbConfirm;
    @BindView(R.id.btn_close_account)
    Button btnCloseAccount;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    /**
     * Null until the first warning is shown, then reused for every later one; showResult and the
     * cancel button check for null before dismissing it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    protected CloseAccountPresenter initPresenter() {
        return new CloseAccountPresenter();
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
    protected void initData() {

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

        // Keeps the close button's enabled state equal to the checkbox, so unticking the box
        // disables the button again.
        ckbConfirm.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                btnCloseAccount.setEnabled(isCheck);
            }
        });
    }

    @Override
    public void onEvent(String msg) {

    }

    //注销账号返回数据
    @Override
    public void showResult(BaseResult baseResult) {
        // Dismisses the warning first so it is not left over the result panel, then swaps the
        // apply panel for the result panel before exiting to login.
        if (null != alertDialog)
            alertDialog.dismiss();
        llApply.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        TGConfig.exitToLogin();
    }

    @OnClick({R.id.btn_close_account, R.id.btn_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close_account:
                showWarning();
                break;
            case R.id.btn_i_know:
                readyGo(LoginGuidanceActivity.class);
                break;
        }
    }

    //提示窗口
    private void showWarning() {
        // The dialog and its text are built only on the first call, so the phone number shown is
        // the one stored at that moment.
        if (null == alertDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
            View contentView = View.inflate(mContext, R.layout.dialog_close_account, null);
            TextView tv_content = contentView.findViewById(R.id.tv_content);
            contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            // Html.fromHtml renders the strong and b tags as bold text; the phone number is passed
            // through StringUtils.getStarMobile before it is shown.
            tv_content.setText(Html.fromHtml("你当前正在注销云杉账号：" + StringUtils.getStarMobile(TGConfig.getUserPhone())
                    + "点击“确认注销”后将<font><strong>无法恢复</strong></font>，同时账号中的<b>全部内容将被删除</b>（包括不限于已购课程、订单、做题等全部云杉个人数据和资产），建议你再想想哦。"));
            alertDialog = builder.setView(contentView).create();
        }
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The dialog is left open here and is closed later in showResult.
                p.closeAccount(TGConfig.getUserID());
                break;
            case R.id.btn_cancel:
                if (null != alertDialog)
                    alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the login flag is false, back opens LoginGuidanceActivity instead of returning to
        // the previous screen.
        if (!TGConfig.getIsLogin())
            readyGo(LoginGuidanceActivity.class);
        else
            super.onBackPressed();
    }
}
