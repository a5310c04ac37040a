/*
 * Shows the details of one invoice application. The record comes either from an intent extra or,
 * when that extra is absent, from the presenter fetching it by ID. Both paths end in
 * showInvoiceDetails. It accepts only message code "001", then either reveals a fixed panel for
 * status 5 or passes the inner record to showInvoiceContent, which sets labels and shows or hides
 * each row field by field. showInvoiceContent also stores the voucher URL in pingZhengUrl, which a
 * later tap on the voucher image reloads as a bitmap for a dialog. The invoice ID read in initData
 * is reused when the order row is tapped.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class InvoiceDetailsSucceedActivity extends BaseMVPActivity<InvoiceDetailsView, InvoiceDetailsPresenter> implements InvoiceDetailsView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_state)
    TextView tvInvoiceState;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_corporation_tax)
    TextView tvCorporationTax;
    @BindView(R.id.ll_corporation_tax)
    LinearLayout llCorporationTax;
    /**
     * An ImageView. It shows the voucher thumbnail for title type 3 and is also the click target
     * that opens the full bitmap.
     */
    @BindView(R.id.tv_company_qualification)
    ImageView tvCompanyQualification;
    @BindView(R.id.ll_company_qualification)
    LinearLayout llCompanyQualification;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.tv_company_tel)
    TextView tvCompanyTel;
    @BindView(R.id.ll_company_tel)
    LinearLayout llCompanyTel;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.ll_bank_account)
    LinearLayout llBankAccount;
    @BindView(R.id.tv_address_or_email)
    TextView tvAddressOrEmail;
    @BindView(R.id.tv_mailing_address)
    TextView tvMailingAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_express_companies)
    TextView tvExpressCompanies;
    @BindView(R.id.ll_express_companies)
    LinearLayout llExpressCompanies;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.ll_express_number)
    LinearLayout llExpressNumber;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    /**
     * Made visible instead of the detail content when the status is 5. Nothing else in this class
     * shows or hides it.
     */
    @BindView(R.id.ll_shouhui_default)
    LinearLayout llShouhuiDefault;
    @BindView(R.id.tv_invoice_type_describe)
    TextView tvInvoiceTypeDescribe;

    /**
     * Voucher image URL, assigned only in the title-type 3 branch of showInvoiceContent. For other
     * types it keeps whatever it held before, which is null on a fresh screen, when the image is
     * tapped.
     */
    private String pingZhengUrl;
    /**
     * Taken from the "invoice_id" extra, and 0 when that extra is missing. It is used both for the
     * presenter fetch and as "invoice_apply_id" for ChooseOrderActivity.
     */
    private int invoiceID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details_succeed;
    }

    @Override
    protected InvoiceDetailsPresenter initPresenter() {
        return new InvoiceDetailsPresenter();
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
    protected void preInit() {
    }

    @Override
    protected void initView() {

    }

    /**
     * Required by the base class. Event bus registration is off, and this handler does nothing.
     */
    @Override
    public void onEvent(String msg) {

    }

    @Override
    protected void initListener() {
        // The back button behaves like the system back key, and the right-hand action is a no-op.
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
        // A serialized bean passed by the caller avoids a network round trip. Without one, the
        // screen depends on the presenter delivering the data to showInvoiceDetails.
        InvoiceDetailsBean invoiceDetailsBean = (InvoiceDetailsBean) getIntent().getSerializableExtra("invoice_details");
        invoiceID = getIntent().getIntExtra("invoice_id", 0);
        if (invoiceDetailsBean != null) {
            showInvoiceDetails(invoiceDetailsBean);
        } else {
            p.getInvoiceDetails(invoiceID);
        }
    }

    private void showInvoiceContent(InvoiceDetailsBean.InfoBean infoBean) {
        // Invoice type 1 gets the email layout. Every other value, not just 2, falls to the postal
        // layout.
        if (infoBean.getInvoiceType() == 1) {
            tvInvoiceType.setText("电子发票");
            tvAddressOrEmail.setText("电子邮箱");
            tvMailingAddress.setText(infoBean.getEmail());
            // Electronic invoices never show the logistics block, whatever courier fields the
            // record carries.
            llLogistics.setVisibility(View.GONE);
            tvInvoiceTypeDescribe.setText("具体的发票凭据请到上述电子邮箱中查询");
        } else {
            tvInvoiceType.setText("纸质发票");
            tvAddressOrEmail.setText("邮寄地址");
            tvMailingAddress.setText(infoBean.getMailingAddress());
            String kuaiDiCompany = infoBean.getExpressageCompany();
            String kuaiDiDanHao = infoBean.getExpressageOddNumbers();
            // A null company or tracking number counts as empty; the logistics block shows if
            // either one is non-empty.
            if (TextUtils.isEmpty(kuaiDiCompany) && TextUtils.isEmpty(kuaiDiDanHao)) {
                llLogistics.setVisibility(View.GONE);
            } else {
                llLogistics.setVisibility(View.VISIBLE);
                // Inside the block, each of the two rows hides on its own. A record with only a
                // tracking number shows that row and hides the company row.
                if (TextUtils.isEmpty(kuaiDiCompany)) {
                    llExpressCompanies.setVisibility(View.GONE);
                } else {
                    llExpressCompanies.setVisibility(View.VISIBLE);
                    tvExpressCompanies.setText(kuaiDiCompany);
                }
                if (TextUtils.isEmpty(kuaiDiDanHao)) {
                    llExpressNumber.setVisibility(View.GONE);
                } else {
                    llExpressNumber.setVisibility(View.VISIBLE);
                    tvExpressNumber.setText(kuaiDiDanHao);
                }
            }
            tvInvoiceTypeDescribe.setText("具体的纸质发票凭据已通过快递发送给您，如果还未收到快递，您可以通过网上查询物流信息查看快递进度，请您耐心等待！");
        }
        // Title types outside 1 to 3 leave the type label and the qualification row in their
        // layout defaults and do not touch pingZhengUrl.
        switch (infoBean.getInvoiceTitleType()) {
            case 1:
                tvTitleType.setText("个人发票");
                llCompanyQualification.setVisibility(View.GONE);
                break;
            case 2:
                tvTitleType.setText("公司普票");
                llCompanyQualification.setVisibility(View.GONE);
                break;
            case 3:
                tvTitleType.setText("专用发票");
                llCompanyQualification.setVisibility(View.VISIBLE);
                // The placeholder and the error image are the same drawable, so a failed load
                // looks like a pending one.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                pingZhengUrl = infoBean.getVoucherUrl();
                Glide.with(mContext).load(pingZhengUrl).apply(options).into(tvCompanyQualification);
                break;
        }
        tvInvoiceTitle.setText(infoBean.getInvoiceTitle());
        // Each optional company row below follows the same rule: hidden when the value is null or
        // empty, otherwise shown and filled.
        if (TextUtils.isEmpty(infoBean.getNaShuiRenShiBieHao())) {
            llCorporationTax.setVisibility(View.GONE);
        } else {
            llCorporationTax.setVisibility(View.VISIBLE);
            tvCorporationTax.setText(infoBean.getNaShuiRenShiBieHao());
        }
        if (TextUtils.isEmpty(infoBean.getAddress())) {
            llCompanyAddress.setVisibility(View.GONE);
        } else {
            llCompanyAddress.setVisibility(View.VISIBLE);
            tvCompanyAddress.setText(infoBean.getAddress());
        }
        if (TextUtils.isEmpty(infoBean.getTelephone())) {
            llCompanyTel.setVisibility(View.GONE);
        } else {
            llCompanyTel.setVisibility(View.VISIBLE);
            tvCompanyTel.setText(infoBean.getTelephone());
        }
        if (TextUtils.isEmpty(infoBean.getOpeningBank())) {
            llBank.setVisibility(View.GONE);
        } else {
            llBank.setVisibility(View.VISIBLE);
            tvBank.setText(infoBean.getOpeningBank());
        }
        if (TextUtils.isEmpty(infoBean.getOpeningBankAccountNumber())) {
            llBankAccount.setVisibility(View.GONE);
        } else {
            llBankAccount.setVisibility(View.VISIBLE);
            tvBankAccount.setText(infoBean.getOpeningBankAccountNumber());
        }
        // The pattern keeps at least one integer digit and exactly two decimals, with the unit
        // suffix appended. For example, 12.5 becomes "12.50元", 0 becomes "0.00元", and 3.456 rounds
        // half-even to "3.46元".
        DecimalFormat df = new DecimalFormat("#####0.00元");
        String money = df.format(infoBean.getInvoicePrice());
        tvMoney.setText(money);
        tvApplyer.setText(infoBean.getApplyUserName());
        tvApplyTime.setText(infoBean.getCreateTimeString());
        String beiZhu = infoBean.getRemark();
        if (TextUtils.isEmpty(beiZhu)) {
            llRemarks.setVisibility(View.GONE);
        } else {
            llRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText(beiZhu);
        }
        // Order IDs are joined by the "、" separator, so the piece count is the number of orders.
        // "a、b、c" gives 3, and an empty string still splits into one piece and gives 1.
        String orderId = infoBean.getOrderId();
        String[] split = orderId.split("、");
        String num = String.valueOf(split.length);
        String oderNum = "已选" + num + "个订单";
        SpannableString spannableString = new SpannableString(oderNum);
        // The enlarged span starts after the two-character prefix and covers exactly the digits.
        // For 12 orders it spans indices 2 to 4.
        spannableString.setSpan(new RelativeSizeSpan(1.31f), 2, 2 + num.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvOrderNum.setText(spannableString);
    }

    @Override
    public void showInvoiceDetails(InvoiceDetailsBean invoiceDetailsBean) {
        // TextUtils.equals tolerates a null code, and any code other than "001" leaves the screen
        // unchanged.
        if (TextUtils.equals(invoiceDetailsBean.getMsgCode(), "001")) {
            InvoiceDetailsBean.InfoBean info = invoiceDetailsBean.getInfo();
            // Status 5 replaces the whole detail view with the fixed panel. None of the fields
            // below are filled in that case.
            if (info.getStatus() == 5) {
                llShouhuiDefault.setVisibility(View.VISIBLE);
            } else {
                showInvoiceContent(info);
            }
        }
    }

    /**
     * Copies the tracking number as it is currently displayed, so it copies whatever text the view
     * holds, even when the row is hidden.
     */
    public void onClickCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", tvExpressNumber.getText()));
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * A single handler serves three view IDs. The binding class attaches it with debouncing.
     */
    @OnClick({R.id.tv_company_qualification, R.id.rl_chose_order, R.id.tv_copy_danhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_qualification:
                // The image is loaded again as a raw Bitmap, not reused from the thumbnail,
                // because ImageUtils.showDialog takes a Bitmap. The dialog opens only once that
                // load succeeds.
                RequestOptions o = new RequestOptions();
                o.placeholder(R.drawable.invoice_zizhi_default)
                        .error(R.drawable.invoice_zizhi_default);
                Glide.with(mContext).asBitmap().load(pingZhengUrl).apply(o).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUtils.showDialog(mContext, resource);
                    }
                });
                break;
            case R.id.rl_chose_order:
                // ChooseOrderActivity receives this screen's invoice ID under a different key
                // name.
                Bundle bundle = new Bundle();
                bundle.putInt("invoice_apply_id", invoiceID);
                readyGo(ChooseOrderActivity.class, bundle);
                break;
            case R.id.tv_copy_danhao:
                onClickCopy();
                break;
        }
    }
}
