/*
 * Shows one invoice application that is under review or rejected, filling a fixed layout of rows
 * from an InvoiceDetailsBean. initData takes the bean from the launching intent, or asks the
 * presenter to load it by id when none was passed. showInvoiceDetails, the view-interface method,
 * renders a bean only for a successful message code, delegating to showInvoiceContent. That method
 * decides which optional rows are visible and stores the voucher URL that a later image click
 * reloads. Clicks route through onViewClicked, which opens order selection with the stored id,
 * enlarges the voucher, or restarts the application.
 */
package com.zalvetra.classroom.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.InvoiceDetailsBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.InvoiceDetailsPresenter;
import com.zalvetra.classroom.mvp.view.InvoiceDetailsView;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.text.DecimalFormat;

/**
 * 开发票详情_已驳回
 */
public class InvoiceDetailsFailedActivity extends BaseMVPActivity<InvoiceDetailsView, InvoiceDetailsPresenter> implements InvoiceDetailsView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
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
    @BindView(R.id.tv_remarks_value)
    TextView tvRemarksValue;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_emailoraddress_name)
    TextView tvEmailoraddressName;
    @BindView(R.id.tv_emailoraddress_value)
    TextView tvEmailoraddressValue;
    @BindView(R.id.tv_applyer_value)
    TextView tvApplyerValue;
    @BindView(R.id.tv_invoice_state_value)
    TextView tvInvoiceStateValue;
    @BindView(R.id.tv_rejection_reason_value)
    TextView tvRejectionReasonValue;
    @BindView(R.id.rl_rejection_reason)
    RelativeLayout rlRejectionReason;
    @BindView(R.id.btn_reapply)
    Button btnReapply;


    /**
     * Voucher image URL, set only when the title type is 3, and loaded again as a bitmap by the
     * image click; for other types it stays null.
     */
    private String pingZhengUrl;

    /**
     * Invoice id from the intent extra, 0 when absent; it is used both to fetch details and as the
     * apply id handed to ChooseOrderActivity.
     */
    private int invoiceID;

    @Override
    protected void preInit() {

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
    public void onEvent(String message) {

    }

    @Override
    protected InvoiceDetailsPresenter initPresenter() {
        return new InvoiceDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details_failed;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Back in the title bar behaves like the system back key; the right-hand action does
        // nothing.
        title.setTitleListener(new TGTitle.TitleListener() {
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
        // A bean passed by the caller is shown directly, with no request, but the id is still read
        // because the order-row click needs it.
        InvoiceDetailsBean invoiceDetailsBean = (InvoiceDetailsBean) getIntent().getSerializableExtra
                ("invoice_details");
        invoiceID = getIntent().getIntExtra("invoice_id", 0);
        if (invoiceDetailsBean != null) {
            showInvoiceDetails(invoiceDetailsBean);
        } else {
            // With no bean in the intent, the presenter loads the details by invoiceID, which is 0
            // if that extra was also missing.
            p.getInvoiceDetails(invoiceID);
        }
    }

    /**
     * 显示发票详情内容
     */
    private void showInvoiceContent(InvoiceDetailsBean.InfoBean invoiceDetailsBean) {
        // Counts orders by splitting the id list on the enumeration comma, so "12、34、56" gives 3.
        // An empty string still splits into one element and counts as one, and getOrderId must not
        // be null.
        int length = invoiceDetailsBean.getOrderId().split("、").length;
        String orderContent = "已选" + String.valueOf(length) + "个订单";

        SpannableString spanStr = new SpannableString(orderContent);//跟字体样式有关
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan((float) 1.31);
        // Enlarges only the digits. The prefix before them is two characters, so the span runs
        // from index 2 to 2 plus the digit count: 3 orders covers [2,3) and 12 orders covers
        // [2,4).
        spanStr.setSpan(relativeSizeSpan, 2, String.valueOf(length).length() + 2, Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);

        tvOrderNum.setText(spanStr);
        // Type 1 shows the email as the delivery target. Any other value is treated as paper and
        // shows the mailing address, reusing the same label and value views.
        if (invoiceDetailsBean.getInvoiceType() == 1) {
            tvInvoiceTypeValue.setText("电子发票");
            tvEmailoraddressName.setText("电子邮箱");
            tvEmailoraddressValue.setText(invoiceDetailsBean.getEmail());
        } else {
            tvInvoiceTypeValue.setText("纸质发票");
            tvEmailoraddressName.setText("邮寄地址");
            tvEmailoraddressValue.setText(invoiceDetailsBean.getMailingAddress());
        }
        // Only type 3 shows the qualification row and loads the voucher, while types 1 and 2 hide
        // it. Any other value leaves the row as the layout declares it and the URL unset.
        switch (invoiceDetailsBean.getInvoiceTitleType()) {
            case 1:
                tvTitleTypeValue.setText("个人发票");
                rlCompanyQualification.setVisibility(View.GONE);
                break;
            case 2:
                tvTitleTypeValue.setText("公司普票");
                rlCompanyQualification.setVisibility(View.GONE);
                break;
            case 3:
                tvTitleTypeValue.setText("专用发票");
                rlCompanyQualification.setVisibility(View.VISIBLE);
                // One default drawable serves as both placeholder and error image, so the row
                // shows it while loading and after a failed load.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                pingZhengUrl = invoiceDetailsBean.getVoucherUrl();
                Glide.with(mContext).load(pingZhengUrl).apply(options).into(ivCompanyQualificationValue);
                break;
        }
        tvInvoiceTitleValue.setText(invoiceDetailsBean.getInvoiceTitle());
        // Each optional row is hidden when its value is null or empty and shown otherwise. Setting
        // both states explicitly keeps the result correct whatever visibility the row had before.
        if (TextUtils.isEmpty(invoiceDetailsBean.getNaShuiRenShiBieHao())) {
            rlCorporationTax.setVisibility(View.GONE);
        } else {
            rlCorporationTax.setVisibility(View.VISIBLE);
            tvCorporationTaxValue.setText(invoiceDetailsBean.getNaShuiRenShiBieHao());
        }
        if (TextUtils.isEmpty(invoiceDetailsBean.getAddress())) {
            rlCompanyAddress.setVisibility(View.GONE);
        } else {
            rlCompanyAddress.setVisibility(View.VISIBLE);
            tvCompanyAddressValue.setText(invoiceDetailsBean.getAddress());
        }
        if (TextUtils.isEmpty(invoiceDetailsBean.getTelephone())) {
            rlCompanyTel.setVisibility(View.GONE);
        } else {
            rlCompanyTel.setVisibility(View.VISIBLE);
            tvCompanyTelValue.setText(invoiceDetailsBean.getTelephone());
        }
        if (TextUtils.isEmpty(invoiceDetailsBean.getOpeningBank())) {
            rlBank.setVisibility(View.GONE);
        } else {
            rlBank.setVisibility(View.VISIBLE);
            tvBankValue.setText(invoiceDetailsBean.getOpeningBank());
        }
        if (TextUtils.isEmpty(invoiceDetailsBean.getOpeningBankAccountNumber())) {
            rlBankAccount.setVisibility(View.GONE);
        } else {
            rlBankAccount.setVisibility(View.VISIBLE);
            tvBankAccountValue.setText(invoiceDetailsBean.getOpeningBankAccountNumber());
        }
        // The pattern keeps at least one integer digit, exactly two decimals, no grouping and the
        // currency suffix, so 1234.5 becomes "1234.50元" and 0.5 becomes "0.50元".
        DecimalFormat df = new DecimalFormat("#####0.00元");
        String money = df.format(invoiceDetailsBean.getInvoicePrice());
        tvMoneyValue.setText(money);

        tvApplyerValue.setText(invoiceDetailsBean.getApplyUserName());

        if (TextUtils.isEmpty(invoiceDetailsBean.getRemark())) {
            rlRemarks.setVisibility(View.GONE);
        } else {
            rlRemarks.setVisibility(View.VISIBLE);
            tvRemarksValue.setText(invoiceDetailsBean.getRemark());
        }

        // Status 1 shows the review message in bold and hides the rejection reason and reapply
        // button. Status 6 shows the rejection text from getInfoContent and the reapply button.
        // Other statuses leave these views as the layout set them.
        switch (invoiceDetailsBean.getStatus()) {
            case 1:
                tvInvoiceStateValue.setTextColor(getResources().getColor(R.color.tg_color4));
                tvInvoiceStateValue.setText("审核中，如有疑问请咨询班主任");
                tvInvoiceStateValue.setTypeface(Typeface.DEFAULT_BOLD);
                rlRejectionReason.setVisibility(View.GONE);
                btnReapply.setVisibility(View.GONE);
                break;
            case 6:
                tvInvoiceStateValue.setTextColor(getResources().getColor(R.color.datika_round_bg));
                tvInvoiceStateValue.setText("申请被拒");
                tvInvoiceStateValue.setTypeface(Typeface.DEFAULT);
                rlRejectionReason.setVisibility(View.VISIBLE);
                tvRejectionReasonValue.setText(invoiceDetailsBean.getInfoContent());
                btnReapply.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void showInvoiceDetails(InvoiceDetailsBean invoiceDetailsBean) {
        // TextUtils.equals accepts null, so a missing code simply skips rendering. Any code other
        // than "001" leaves the screen unfilled, with no message shown.
        if(TextUtils.equals(invoiceDetailsBean.getMsgCode(),"001")){
            showInvoiceContent(invoiceDetailsBean.getInfo());
        }
    }

    @OnClick({R.id.rl_chose_order, R.id.btn_reapply,R.id.iv_company_qualification_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chose_order:
                // Passes the stored invoice id to the order list under "invoice_apply_id".
                Bundle bundle = new Bundle();
                bundle.putInt("invoice_apply_id",invoiceID);
                readyGo(ChooseOrderActivity.class,bundle);
                break;
            case R.id.iv_company_qualification_value:
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                // Loads the voucher again as a Bitmap rather than into a view, because
                // ImageUtils.showDialog takes a bitmap; the dialog appears only after the load
                // succeeds.
                Glide.with(mContext).asBitmap().load
                        (pingZhengUrl).apply(options).into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                                    transition) {
                                ImageUtils.showDialog(mContext, resource);
                            }
                        });
                break;
            case R.id.btn_reapply:
                // finish only schedules this screen to close, so readyGo still runs and back from
                // the apply form does not return here.
                finish();
                readyGo(ApplyInvoiceActivity.class);
                break;
        }
    }
}
