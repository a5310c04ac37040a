/*
 * Shows a bottom popup that summarises an invoice request so the user can confirm it before it is
 * submitted. The constructor inflates the layout, binds the annotated view fields, configures the
 * popup and fills in the fixed warning text. show(request) then copies the request into the views,
 * hides rows whose values are empty, anchors the popup to the bottom of the activity and dims the
 * activity window. Confirming closes the popup and calls the subclass's apply(), closing only
 * dismisses it, and any dismissal restores full window opacity. The context passed in must be an
 * Activity, because dimming and anchoring both cast it to one.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.ApplyInvoiceRequest;

import java.text.DecimalFormat;

public abstract class InvoiceHintWindow extends PopupWindow {

    /**
     * Each bound field is assigned during ButterKnife.bind in the constructor and is still null
     * until that call returns.
     */
    @BindView(R.id.tv_invoice_type_value)
    TextView tvInvoiceTypeValue;
    @BindView(R.id.tv_title_type_value)
    TextView tvTitleTypeValue;
    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;
    @BindView(R.id.tv_corporation_tax_value)
    TextView tvCorporationTaxValue;
    @BindView(R.id.rl_corporation_tax)
    RelativeLayout rlCorporationTax;
    @BindView(R.id.iv_company_qualification_value)
    ImageView ivCompanyQualificationValue;
    @BindView(R.id.rl_company_qualification)
    RelativeLayout rlCompanyQualification;
    @BindView(R.id.tv_company_address_value)
    TextView tvCompanyAddressValue;
    @BindView(R.id.rl_company_address)
    RelativeLayout rlCompanyAddress;
    @BindView(R.id.tv_company_tel_value)
    TextView tvCompanyTelValue;
    @BindView(R.id.rl_company_tel)
    RelativeLayout rlCompanyTel;
    @BindView(R.id.tv_bank_value)
    TextView tvBankValue;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank_account_value)
    TextView tvBankAccountValue;
    @BindView(R.id.rl_bank_account)
    RelativeLayout rlBankAccount;
    @BindView(R.id.tv_money_value)
    TextView tvMoneyValue;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_emailoraddress_name)
    TextView tvEmailoraddressName;
    @BindView(R.id.tv_emailoraddress_value)
    TextView tvEmailoraddressValue;
    @BindView(R.id.rl_emailoraddress)
    RelativeLayout rlEmailoraddress;
    @BindView(R.id.tv_remarks_value)
    TextView tvRemarksValue;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    private View contentView;
    private final Unbinder unbinder;
    private Context mContext;
    private ApplyInvoiceRequest request;

    public void setRequest(ApplyInvoiceRequest request) {
        this.request = request;
    }

    public InvoiceHintWindow(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.window_invoice_hint, null);
        // Binding must come before initView, which writes to tvWarn; otherwise that field would
        // still be null there.
        unbinder = ButterKnife.bind(this, contentView);
        initPopupWindow();
        initView();
    }

    private void initPopupWindow() {
        setAnimationStyle(R.style.anim_bottom_popup_window);
        // Setting a background drawable together with setOutsideTouchable lets a tap outside the
        // content dismiss the popup, and being focusable lets the back key close it too.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // As tall as its content, so the confirm and close buttons always show.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
    }

    private void initView() {
        // Any dismissal, whether by a button, back or an outside tap, undoes the 0.3 dimming that
        // show applies.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Rendered as HTML so the middle phrase appears bold in grey #666666 while the rest keeps
        // the view's default style.
        tvWarn.setText(Html.fromHtml("请确认邮箱及其它信息无误，" +
                "<font color='#666666'><b>" + "每个订单" + "仅支持开一次发票" + "</b></font>，" +
                "电子发票 将在系统开具后发送至您的邮箱，请注意查收。"));
    }

    /**
     * Changes the alpha of the whole activity window, not the popup, so 0.3 darkens the screen
     * behind the popup and 1.0 undoes it; it throws ClassCastException if the context is not an
     * Activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void show(ApplyInvoiceRequest request) {
        this.request = request;
        // Values other than 1, 2 or 3 match no case and leave whatever label text the layout or
        // the previous show call set.
        switch (request.getInvoiceTitleType()) {
            case 1:
                tvTitleTypeValue.setText("个人发票");
                break;
            case 2:
                tvTitleTypeValue.setText("公司普票");
                break;
            case 3:
                tvTitleTypeValue.setText("专用发票");
                break;
        }
        // Invoice type sets both the label and the value of the shared contact row: 1 shows the
        // email and 2 the mailing address, while any other value leaves the row as it was.
        switch (request.getInvoiceType()) {
            case 1:
                tvInvoiceTypeValue.setText("电子发票");
                tvEmailoraddressName.setText("电子邮件");
                tvEmailoraddressValue.setText(request.getEmail());
                break;
            case 2:
                tvInvoiceTypeValue.setText("纸质发票");
                tvEmailoraddressName.setText("邮寄地址");
                tvEmailoraddressValue.setText(request.getMailingAddress());
                break;
        }
        tvInvoiceTitleValue.setText(request.getInvoiceTitle());
        // The pattern has no grouping separator, always two decimals and a literal suffix, so
        // 12345.6 formats as 12345.60元 and 0 as 0.00元; the decimal mark follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("#####0.00元");
        String moneyStr = df.format(request.getInvoicePrice());
        tvMoneyValue.setText(moneyStr);
        // Each optional row is hidden when its value is null or empty and shown otherwise; both
        // branches are needed because the same window can be shown again with a different request.
        if (TextUtils.isEmpty(request.getNaShuiRenShiBieHao())) rlCorporationTax.setVisibility(View.GONE);
        else {
            rlCorporationTax.setVisibility(View.VISIBLE);
            tvCorporationTaxValue.setText(request.getNaShuiRenShiBieHao());
        }
        if (TextUtils.isEmpty(request.getVoucherUrl())) rlCompanyQualification.setVisibility(View.GONE);
        else {
            rlCompanyQualification.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(request.getVoucherUrl()).into(ivCompanyQualificationValue);
        }
        if (TextUtils.isEmpty(request.getAddress())) rlCompanyAddress.setVisibility(View.GONE);
        else {
            rlCompanyAddress.setVisibility(View.VISIBLE);
            tvCompanyAddressValue.setText(request.getAddress());
        }
        if (TextUtils.isEmpty(request.getTelephone())) rlCompanyTel.setVisibility(View.GONE);
        else {
            rlCompanyTel.setVisibility(View.VISIBLE);
            tvCompanyTelValue.setText(request.getTelephone());
        }
        if (TextUtils.isEmpty(request.getOpeningBank())) rlBank.setVisibility(View.GONE);
        else {
            rlBank.setVisibility(View.VISIBLE);
            tvBankValue.setText(request.getOpeningBank());
        }
        if (TextUtils.isEmpty(request.getOpeningBankAccountNumber())) rlBankAccount.setVisibility(View.GONE);
        else {
            rlBankAccount.setVisibility(View.VISIBLE);
            tvBankAccountValue.setText(request.getOpeningBankAccountNumber());
        }
        if (TextUtils.isEmpty(request.getRemark())) rlRemarks.setVisibility(View.GONE);
        else {
            rlRemarks.setVisibility(View.VISIBLE);
            tvRemarksValue.setText(request.getRemark());
        }
        // Anchored to the decor view with BOTTOM gravity and zero offsets, so it sits on the
        // bottom edge of the activity window.
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.3f);
    }

    @OnClick({R.id.btn_apply, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // dismiss runs before apply, so the popup is already closing when the subclass
                // action starts.
                dismiss();
                apply();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public abstract void apply();
}
