/*
 * Shows the details of one invoice application. initData reads an application id from the intent
 * and asks the presenter to load it. The presenter answers through showInvoiceApplyDetails, which
 * renders only when the response code is "001". showInvoiceContent fills the text fields and hides
 * the optional rows whose values are empty. It also picks labels by invoice type, title type and
 * status. Clicks on the qualification image show the voucher picture in a dialog, and clicks on
 * the order row open ChooseOrderActivity with the same id. The voucher URL is stored while
 * rendering and read again on click.
 */
package com.zalvetra.classroom.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.InvoiceApplyDetailBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.InvoiceApplyDetailsPresenter;
import com.zalvetra.classroom.mvp.view.InvoiceApplyDetailsView;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

public class InvoiceApplyDetailsActivity extends BaseMVPActivity<InvoiceApplyDetailsView, InvoiceApplyDetailsPresenter> implements InvoiceApplyDetailsView {


    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rl_rejection_reason)
    RelativeLayout rlRejectionReason;
    @BindView(R.id.tv_rejection_reason_value)
    TextView tvRejectionReasonValue;
    @BindView(R.id.iv_company_qualification_value)
    ImageView ivCompanyQualificationValue;
    @BindView(R.id.tv_title_type_value)
    TextView tvTitleTypeValue;
    @BindView(R.id.tv_applyer_value)
    TextView tvApplyerValue;
    @BindView(R.id.tv_emailoraddress_name)
    TextView tvEmailoraddressName;
    @BindView(R.id.tv_emailoraddress_value)
    TextView tvEmailoraddressValue;
    @BindView(R.id.tv_invoice_title_value)
    TextView tvInvoiceTitleValue;
    @BindView(R.id.tv_corporation_tax_value)
    TextView tvCorporationTaxValue;
    @BindView(R.id.tv_company_address_value)
    TextView tvCompanyAddressValue;
    @BindView(R.id.tv_company_tel_value)
    TextView tvCompanyTelValue;
    @BindView(R.id.tv_bank_value)
    TextView tvBankValue;
    @BindView(R.id.tv_bank_account_value)
    TextView tvBankAccountValue;
    @BindView(R.id.tv_invoice_type_value)
    TextView tvInvoiceTypeValue;
    @BindView(R.id.tv_money_value)
    TextView tvMoneyValue;
    @BindView(R.id.tv_remarks_value)
    TextView tvRemarksValue;
    @BindView(R.id.tv_invoice_state_value)
    TextView tvInvoiceStateValue;
    @BindView(R.id.rl_company_qualification)
    RelativeLayout rlCompanyQualification;
    @BindView(R.id.rl_corporation_tax)
    RelativeLayout rlCorporationTax;
    @BindView(R.id.rl_company_address)
    RelativeLayout rlCompanyAddress;
    @BindView(R.id.rl_company_tel)
    RelativeLayout rlCompanyTel;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.rl_bank_account)
    RelativeLayout rlBankAccount;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;

    /**
     * Filled in initData and reused when opening the order list, so both requests use the same
     * application.
     */
    private int mApplyId;
    /**
     * Set only in the title-type 3 branch of showInvoiceContent; before that render, or for other
     * title types, it stays null when the image click reads it.
     */
    private String pingZhengUrl;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply_details;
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
    protected InvoiceApplyDetailsPresenter initPresenter() {
        return new InvoiceApplyDetailsPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // The back action hands over to onBackPressed; the right-side action is left empty.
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
        // When the extra is missing, 0 is used and still sent to the presenter.
        mApplyId = getIntent().getIntExtra("invoice_apply_id", 0);
        p.getInvoiceApplyDetails(mApplyId);
    }

    private void showInvoiceContent(InvoiceApplyDetailBean.InfoBean bean) {
        // Example: a selected count of 12 gives the text prefix, "12", then suffix. The span runs
        // from index 2 to 4, which covers just the digits, because the prefix is two characters
        // long.
        String selectedCount = String.valueOf(bean.getSelectedCount());
        String orderNumContent = "已选" + selectedCount + "个订单";
        SpannableString spannableString = new SpannableString(orderNumContent);
        // The start index 2 depends on the two-character prefix above; if that literal changes,
        // the enlarged range shifts.
        spannableString.setSpan(new RelativeSizeSpan(1.31f),
                2, selectedCount.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvOrderNum.setText(spannableString);
        // Only the value 1 takes the first branch; every other value, including unknown ones,
        // shows the mailing address instead of the email.
        if (bean.getInvoiceType() == 1) {
            //电子发票
            tvInvoiceTypeValue.setText("电子发票");
            tvEmailoraddressName.setText("电子邮箱");
            tvEmailoraddressValue.setText(bean.getEmail());
        } else {
            //纸质发票
            tvInvoiceTypeValue.setText("纸质发票");
            tvEmailoraddressName.setText("邮寄地址");
            tvEmailoraddressValue.setText(bean.getMailingAddress());
        }

        // Only the values 1, 2 and 3 are handled. Any other value leaves the title-type text and
        // the qualification row as the layout defines them, and pingZhengUrl is not set.
        switch (bean.getInvoiceTitleType()) {
            case 1:
                //个人发票
                tvTitleTypeValue.setText("个人发票");
                rlCompanyQualification.setVisibility(View.GONE);
                break;
            case 2:
                //公司普票
                tvTitleTypeValue.setText("公司普票");
                rlCompanyQualification.setVisibility(View.GONE);
                break;
            case 3:
                //专用发票
                tvTitleTypeValue.setText("专用发票");
                rlCompanyQualification.setVisibility(View.VISIBLE);
                // The placeholder and error image are the same drawable, so the default picture
                // shows both while loading and when the URL fails or is null.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                pingZhengUrl = bean.getVoucherUrl();
                Glide.with(mContext).load(pingZhengUrl).apply(options).into(ivCompanyQualificationValue);
                break;
        }

        tvInvoiceTitleValue.setText(bean.getInvoiceTitle());

        // TextUtils.isEmpty is true for both null and "", so a missing value hides its row. Each
        // branch sets visibility explicitly rather than relying on the layout's default.
        if (TextUtils.isEmpty(bean.getNaShuiRenShiBieHao())) {
            rlCorporationTax.setVisibility(View.GONE);
        } else {
            rlCorporationTax.setVisibility(View.VISIBLE);
            tvCorporationTaxValue.setText(bean.getNaShuiRenShiBieHao());
        }
        if (TextUtils.isEmpty(bean.getAddress())) {
            rlCompanyAddress.setVisibility(View.GONE);
        } else {
            rlCompanyAddress.setVisibility(View.VISIBLE);
            tvCompanyAddressValue.setText(bean.getAddress());
        }
        if (TextUtils.isEmpty(bean.getTelephone())) {
            rlCompanyTel.setVisibility(View.GONE);
        } else {
            rlCompanyTel.setVisibility(View.VISIBLE);
            tvCompanyTelValue.setText(bean.getTelephone());
        }
        if (TextUtils.isEmpty(bean.getOpeningBank())) {
            rlBank.setVisibility(View.GONE);
        } else {
            rlBank.setVisibility(View.VISIBLE);
            tvBankValue.setText(bean.getOpeningBank());
        }
        if (TextUtils.isEmpty(bean.getOpeningBankAccountNumber())) {
            rlBankAccount.setVisibility(View.GONE);
        } else {
            rlBankAccount.setVisibility(View.VISIBLE);
            tvBankAccountValue.setText(bean.getOpeningBankAccountNumber());
        }

        // Amount and applicant are always set, even when empty, unlike the optional rows above.
        tvMoneyValue.setText(bean.getInvoicePriceString());
        tvApplyerValue.setText(bean.getApplyUserName());
        if (TextUtils.isEmpty(bean.getRemark())) {
            rlRemarks.setVisibility(View.GONE);
        } else {
            rlRemarks.setVisibility(View.VISIBLE);
            tvRemarksValue.setText(bean.getRemark());
        }
        // Only statuses 3 and 4 change the state line. Any other status keeps the layout's default
        // text, and the rejection-reason row keeps its default visibility.
        switch (bean.getStatus()) {
            case 3:
                //审核中
                tvInvoiceStateValue.setTextColor(getResources().getColor(R.color.tg_color4));
                tvInvoiceStateValue.setText("审核中，如有疑问请咨询班主任");
                tvInvoiceStateValue.setTypeface(Typeface.DEFAULT_BOLD);
                rlRejectionReason.setVisibility(View.GONE);
                break;
            // Only a rejected application shows the reason row, filled from the info content.
            case 4:
                //申请被拒
                tvInvoiceStateValue.setTextColor(getResources().getColor(R.color.datika_round_bg));
                tvInvoiceStateValue.setText("申请被拒");
                tvInvoiceStateValue.setTypeface(Typeface.DEFAULT);
                rlRejectionReason.setVisibility(View.VISIBLE);
                tvRejectionReasonValue.setText(bean.getInfoContent());
                break;
        }
    }

    @Override
    public void showInvoiceApplyDetails(InvoiceApplyDetailBean bean) {
        // TextUtils.equals is null-safe, so a null code just skips rendering; any code other than
        // "001" leaves the screen unfilled, and no error is shown here.
        if (TextUtils.equals(bean.getMsgCode(), "001")) {
            showInvoiceContent(bean.getInfo());
        }
    }

    @OnClick({R.id.iv_company_qualification_value, R.id.rl_chose_order})
    public void onViewClicked(View view) {
        // Returns early when NoDoubleClickUtils reports a repeat for this view id.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_company_qualification_value:
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                // Loaded as a Bitmap into a SimpleTarget so that the decoded image can be passed
                // to ImageUtils.showDialog. onResourceReady runs only on a successful load, so a
                // failed load opens no dialog.
                Glide.with(mContext)
                        .asBitmap()
                        .load(pingZhengUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ImageUtils.showDialog(mContext, resource);
                            }
                        });
                break;
            case R.id.rl_chose_order:
                // Passes the id under the same "invoice_apply_id" key this screen reads in
                // initData.
                Bundle bundle = new Bundle();
                bundle.putInt("invoice_apply_id", mApplyId);
                readyGo(ChooseOrderActivity.class, bundle);
                break;
        }
    }
}
