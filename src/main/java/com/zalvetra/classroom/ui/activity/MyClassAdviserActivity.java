/*
 * Shows the logged-in student's class adviser. initView puts a state layout over fl_content and
 * builds a complaint line whose phone number opens the dialer. initData asks the presenter for the
 * adviser by student id. The answer comes back through showClassAdviser, which either fills the
 * card or shows an empty state. The adviser's WeChat id is kept in wx between showClassAdviser and
 * the copy button, so copying has a value only after a successful load. refreshData dereferences
 * defaultLayout, so it depends on initView having run first.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ClassAdviserResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.ClassAdviserPresenter;
import com.zalvetra.classroom.mvp.view.ClassAdviserView;
import com.zalvetra.classroom.utils.TGConfig;

public class MyClassAdviserActivity extends BaseMVPActivity<ClassAdviserView, ClassAdviserPresenter>
        implements ClassAdviserView {
    private static final String TAG = "MyClassAdviserActivity";
    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.ll_send_word)
    LinearLayout llSendWord;
    @BindView(R.id.ll_personal_resume)
    LinearLayout llPersonalResume;

    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_teacher_real_name)
    TextView tvTeacherRealName;
    @BindView(R.id.tv_teacher_wechat)
    TextView tvTeacherWechat;
    @BindView(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @BindView(R.id.tv_teacher_email)
    TextView tvTeacherEmail;
    @BindView(R.id.tv_teacher_qq)
    TextView tvTeacherQQ;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_send_word)
    TextView tvSendWord;
    @BindView(R.id.tv_teacher_resume)
    TextView tvTeacherResume;
    @BindView(R.id.fl_content)
    View fl_content;
    @BindView(R.id.tv_complaint_tel)
    TextView tv_complaint_tel;
    /**
     * WeChat id from the last successful showClassAdviser; it stays null until then and is what
     * onClickCopy puts on the clipboard.
     */
    private String wx;

    /**
     * Only btn_copy is routed here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.btn_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                onClickCopy();
                break;
        }
    }

    /**
     * Copies wx as plain text under the label "Label" and shows a long toast.
     */
    public void onClickCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", wx));
        Toast.makeText(this, "复制成功，可以加老师微信了。", Toast.LENGTH_LONG).show();
        // Disabling the button makes the copy one-shot for this screen; nothing in this class
        // turns it back on.
        btnCopy.setEnabled(false);
    }

    /**
     * State-page wrapper around fl_content, created in initView; refreshData and showClassAdviser
     * use it for the not-logged-in and empty states.
     */
    private DefaultLayout defaultLayout;
    @Override
    protected ClassAdviserPresenter initPresenter() {
        return new ClassAdviserPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        defaultLayout = DefaultService.register(fl_content);

        // The number starts after the twelve characters before it, at index 12, and is 12
        // characters long, so it spans 12 to 24. Editing the text before or inside the number
        // means the span bounds must move with it.
        SpannableString spannableString = new SpannableString("如需投诉，请拨打投诉电话400-000-0000（09:00 - 18:00）");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.tg_color1));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                callPhone();
            }
        };
        // Colour and make clickable only the phone number part of the text
        spannableString.setSpan(colorSpan, 12, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 12, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, so
        // the number would be coloured but inert.
        tv_complaint_tel.setMovementMethod(LinkMovementMethod.getInstance());
        tv_complaint_tel.setText(spannableString);
    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer with this number; the user still has to place the
        // call, so no call permission is used here.
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        mContext.startActivity(intent);
    }

    @Override
    protected void initListener() {
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }

    protected void refreshData() {
        // The adviser is requested only when showNoLoginLayout returns true; otherwise no request
        // is made and the screen keeps whatever that call displayed.
        if (defaultLayout.showNoLoginLayout()) {
            // Defaults to 0 when no user table id is stored, so the request is still sent with id
            // 0.
            int studentId = 0;
            String userTableId = TGConfig.getUserTableId();
            if (!TextUtils.isEmpty(userTableId)) {
                // Integer.valueOf throws NumberFormatException if the stored id is not a decimal
                // integer.
                studentId = Integer.valueOf(userTableId);
            }
            p.getClassAdviser(studentId);
        }
    }
    @Override
    public void showClassAdviser(ClassAdviserResult classAdviserResult) {
        final ClassAdviserResult.InfoBean infoBean = classAdviserResult.getInfo();
        // Both checks are needed: a msgCode other than "001" or a missing info object shows the
        // default view with the no-adviser message and leaves every field untouched.
        if (!TextUtils.equals(classAdviserResult.getMsgCode(), "001") || infoBean == null) {
            defaultLayout.showDefaultView("您还没有班主任");
            return;
        }
        tvTeacherName.setText(infoBean.getBanzhurenName());

        // Stored before any row is hidden, so the copy button and tvTeacherWechat both read the
        // same value.
        wx = infoBean.getWxId();

        // Each contact row is hidden when its value is null or empty; these calls only hide rows
        // and never make them visible.
        if (TextUtils.isEmpty(infoBean.getRealName()))
            llRealName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(infoBean.getWxId()))
            llWechat.setVisibility(View.GONE);
        if (TextUtils.isEmpty(infoBean.getMobile()))
            llPhone.setVisibility(View.GONE);
        if (TextUtils.isEmpty(infoBean.getYeWuEmail()))
            llEmail.setVisibility(View.GONE);
        if (TextUtils.isEmpty(infoBean.getYeWuQQ()))
            llQQ.setVisibility(View.GONE);

        // Unlike the other fields, an empty message does not hide its row but falls back to a
        // fixed default sentence.
        if (TextUtils.isEmpty(infoBean.getMessage()))
            tvSendWord.setText("机会只会对进取有为的人开放");
        else
            tvSendWord.setText(infoBean.getMessage());

        if (TextUtils.isEmpty(infoBean.getPersonalResume()))
            llPersonalResume.setVisibility(View.GONE);

        // A null from getSex is switched on as an empty string; it and any other value hide the
        // icon.
        switch (infoBean.getSex() == null ? "" : infoBean.getSex()) {
            case "男":
                ivSex.setImageResource(R.drawable.icon_man);
                break;
            case "女":
                ivSex.setImageResource(R.drawable.icon_weman);
                break;
            default:
                ivSex.setVisibility(View.GONE);
                break;
        }

        tvTeacherWechat.setText(wx);
        tvTeacherRealName.setText(infoBean.getRealName());
        tvTeacherEmail.setText(infoBean.getYeWuEmail());
        tvTeacherQQ.setText(infoBean.getYeWuQQ());
        tvTeacherPhone.setText(infoBean.getMobile());
        tvTeacherResume.setText(infoBean.getPersonalResume());

        // circleCrop crops the avatar to a circle, and the same adviser icon is shown while
        // loading and if the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop()
                .placeholder(R.drawable.icon_class_adviser)
                .error(R.drawable.icon_class_adviser);
        Glide.with(mContext)
                .load(infoBean.getBanzhurenImg())
                .apply(requestOptions)
                .into(ivTeacherHead);
    }
    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class_adviser;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }
}
