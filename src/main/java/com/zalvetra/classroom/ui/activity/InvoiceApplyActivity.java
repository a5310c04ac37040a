/*
 * Lets a user request an invoice for orders picked in ChooseOrderActivity, showing the chosen
 * count and total and a form whose sections change with the selected title type and invoice type.
 * Title types arrive through showInvoiceTitleType and become radio buttons; checking one rebuilds
 * the invoice-type buttons from that entry's sub list and applies the matching layout, and the two
 * choices are kept in invoice_title_type and invoice_type for checkInfo and apply to read. The
 * apply button validates the form, builds an ApplyInvoiceRequest and shows a confirmation window
 * that submits it. A "001" submit result saves the entered values to TGConfig, and a shared popup
 * offers them again as suggestions when a field gains focus. For special invoices a qualification
 * image is picked, uploaded, and the returned value kept in imageFile.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ApplyInvoiceRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.InvoiceTips;
import com.zalvetra.classroom.bean.InvoiceTitleTypeBean;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.customView.InvoiceHintWindow;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ApplyInvoicePresenter;
import com.zalvetra.classroom.mvp.view.ApplyInvoiceView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYPhotoUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ApplyInvoiceView itself, so the show* methods below are where title types, tips, the
 * upload result and the submit result arrive; each acts only on message code "001", and the submit
 * result also handles "101".
 */
public class InvoiceApplyActivity extends BaseMVPActivity<ApplyInvoiceView, ApplyInvoicePresenter> implements ApplyInvoiceView {

    //RequestCode
    private static final int Request_Code_ChooseOrderId = 10000;
    //发票抬头类型
    private static final int INDIVIDUAL_INVOICE = 1;
    /**
     * The values 1 and 2 are also compared against invoice_type in the invoice-type listener and
     * in apply, where 1 means the email section and 2 the mailing-address section.
     */
    private static final int COMPANY_INVOICE = 2;
    private static final int SPECIAL_INVOICE = 3;
    /**
     * Title type in use, one of the three constants; it starts at 1, is changed only by the
     * show*InvoiceView methods, and is read by checkInfo and apply.
     */
    private int invoice_title_type = 1;
    //发票类型
    private int invoice_type = 1;


    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_corporation_tax)
    LinearLayout llCorporationTax;
    @BindView(R.id.et_corporation_tax)
    EditText etCorporationTax;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_tel)
    EditText etCompanyTel;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.ll_company_qualification)
    LinearLayout llCompanyQualification;
    @BindView(R.id.iv_company_qualification)
    ImageView ivCompanyQualification;
    /**
     * Child 0 is kept across rebuilds; every child after it is recreated from the selected title
     * type's sub list.
     */
    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_mailing_address)
    EditText etMailingAddress;
    @BindView(R.id.ll_mailing_address)
    LinearLayout llMailingAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Success panel shown after a "001" submit result and hidden again by btn_jixu.
     */
    @BindView(R.id.ll_succeed)
    LinearLayout ll_succeed;
    @BindView(R.id.line_ll_corporation_tax)
    View lineLlCorporationTax;
    @BindView(R.id.line_ll_company_qualification)
    View lineLlCompanyQualification;
    /**
     * Filled in showInvoiceTitleType with one button per title type, each tagged with its
     * InfoBean.
     */
    @BindView(R.id.rg_title_type)
    RadioGroup rgTitleType;
    @BindView(R.id.tv_company_qualification)
    TextView tvCompanyQualification;

    //订单总金额
    private double cash;
    //订单列表
    private String orderIds;
    //订单总数
    private int count;

    /**
     * Last request built by apply; saveCacheString reads it after a successful submit, so it must
     * be set before any submit result arrives.
     */
    private ApplyInvoiceRequest request;


    /**
     * One popup and one text view serve every field; both are created together on first use in
     * showPopForCacheText, so textView is non-null whenever hintPop is.
     */
    private TextView textView;
    private PopupWindow hintPop;
    private View.OnFocusChangeListener focusChangeListner;
    private TextWatcher textChangedListener;


    /**
     * Created once on the first apply and reused for later applications.
     */
    private InvoiceHintWindow invoiceHintWindow;
    /**
     * Stays null until a "001" tips reply arrives; showTips does nothing while it is null or
     * empty.
     */
    private List<String> tips;
    /**
     * Server value from a successful upload; null or empty means no qualification is uploaded,
     * which checkInfo rejects for special invoices and the image click handlers use to choose
     * between picking and previewing.
     */
    private String imageFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_invoice;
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
    protected void preInit() {

    }

    @Override
    protected ApplyInvoicePresenter initPresenter() {
        return new ApplyInvoicePresenter();
    }

    /**
     * count and cash are zero until the order chooser returns, so this first shows a zero count
     * and 0.00.
     */
    @Override
    protected void initView() {
        showOrder();
    }

    private void showOrder() {
        String sum = String.valueOf(count);
        String total = "已选" + sum + "个订单";
        SpannableString white = new SpannableString(total);
        // The span starts after the two-character prefix and covers just the digits, e.g. count 12
        // gives "已选12个订单" and the 1.31x size applies to indices 2 to 4, the "12".
        white.setSpan(new RelativeSizeSpan(1.31f), 2, sum.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvOrderNum.setText(white);
        // At least one integer digit and exactly two decimals, rounded with DecimalFormat's
        // default half-even mode, e.g. 0 gives "0.00元" and 12.5 gives "12.50元".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00元");
        String money = decimalFormat.format(cash);
        tvMoney.setText(money);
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
                readyGo(InvoiceApplyListActivity.class);
            }
        });
        rgTitleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag is the InfoBean attached in showInvoiceTitleType, so this listener only
                // works for buttons built there.
                InvoiceTitleTypeBean.InfoBean infoBean = (InvoiceTitleTypeBean.InfoBean) ((RadioButton) findViewById(checkedId)).getTag();
                int childCount = rgInvoiceType.getChildCount();
                if (childCount > 1) {
                    // Drops the buttons added for the previously selected title type while keeping
                    // child 0, so the loop below starts from a single child.
                    rgInvoiceType.removeViews(1, childCount - 1);
                }
                for (InvoiceTitleTypeBean.InfoBean.SubBean bean : infoBean.getSub()) {
                    RadioButton b = new RadioButton(mContext);
                    b.setText(bean.getInvoiceTitle());
                    b.setTag(bean);
                    // On API 19 and lower the default radio indicator is cleared by writing null
                    // into CompoundButton's private field through reflection; newer versions use
                    // setButtonDrawable(null). A failure is only printed and the default indicator
                    // stays.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        try {
                            Field mButtonDrawable = b.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                            mButtonDrawable.setAccessible(true);
                            mButtonDrawable.set(b, null);//去掉系统的
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        b.setButtonDrawable(null);
                    }
                    b.setTextSize(12);
                    // The selector drawable placed to the left of the text acts as the radio
                    // indicator instead of the cleared one.
                    b.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selctor_radio_invoice, 0, 0, 0);
                    b.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 5));
                    b.setPadding(0, 0, DensityUtil.dip2px(mContext, 12), 0);
                    rgInvoiceType.addView(b);
                }
                // Index 1 is the first button added by the loop, so the sub list needs at least
                // one entry; checking it fires the invoice-type listener, which sets invoice_type
                // and the email or mailing-address section.
                rgInvoiceType.check(rgInvoiceType.getChildAt(1).getId());

                int invoiceTitleType = infoBean.getInvoiceTitleType();
                // Any other value leaves invoice_title_type and the visible sections as they were.
                switch (invoiceTitleType) {
                    case INDIVIDUAL_INVOICE:
                        showIndividualInvoiceView();
                        break;
                    case COMPANY_INVOICE:
                        showCompanyInvoiceView();
                        break;
                    case SPECIAL_INVOICE:
                        showSpecialInvoiceView();
                        break;
                    default:
                        break;
                }
            }
        });
        rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag is the SubBean set when the invoice-type buttons were built above.
                InvoiceTitleTypeBean.InfoBean.SubBean subBean = (InvoiceTitleTypeBean.InfoBean.SubBean) ((RadioButton) findViewById(checkedId)).getTag();
                int invoiceType = subBean.getInvoiceType();
                // 1 shows the email field and 2 the mailing-address field; any other value changes
                // neither invoice_type nor the layout.
                switch (invoiceType) {
                    case INDIVIDUAL_INVOICE:
                        showEmail();
                        break;
                    case COMPANY_INVOICE:
                        showMailingAddress();
                        break;
                    default:
                        break;
                }
            }
        });

        //监听焦点变化
        focusChangeListner = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus acts: each known field gets the value last saved in TGConfig
                // as a tap-to-fill suggestion, and the remarks field, which has no saved value,
                // just closes any open suggestion.
                if (hasFocus) {
                    switch (v.getId()) {
                        case R.id.et_email:
                            showPopForCacheText(etEmail, TGConfig.getEmail());
                            break;
                        case R.id.et_bank_account:
                            showPopForCacheText(etBankAccount, TGConfig.getBankAccount());
                            break;
                        case R.id.et_bank_name:
                            showPopForCacheText(etBankName, TGConfig.getBankName());
                            break;
                        case R.id.et_company_tel:
                            showPopForCacheText(etCompanyTel, TGConfig.getCompanyTel());
                            break;
                        case R.id.et_company_address:
                            showPopForCacheText(etCompanyAddress, TGConfig.getCompanyAddress());
                            break;
                        case R.id.et_corporation_tax:
                            showPopForCacheText(etCorporationTax, TGConfig.getCorporationTax());
                            break;
                        case R.id.et_mailing_address:
                            showPopForCacheText(etMailingAddress, TGConfig.getYoujiDizhi());
                            break;
                        case R.id.et_invoice_title:
                            showPopForCacheText(etInvoiceTitle, TGConfig.getInvoiceTitle());
                            break;
                        case R.id.et_remarks:
                            hideHintPop();
                            break;
                        default:
                            break;
                    }

                }
            }
        };
        // The one listener instance serves all nine fields and tells them apart by view id.
        etInvoiceTitle.setOnFocusChangeListener(focusChangeListner);
        etCorporationTax.setOnFocusChangeListener(focusChangeListner);
        etCompanyAddress.setOnFocusChangeListener(focusChangeListner);
        etCompanyTel.setOnFocusChangeListener(focusChangeListner);
        etBankName.setOnFocusChangeListener(focusChangeListner);
        etBankAccount.setOnFocusChangeListener(focusChangeListner);
        etEmail.setOnFocusChangeListener(focusChangeListner);
        etMailingAddress.setOnFocusChangeListener(focusChangeListner);
        etRemarks.setOnFocusChangeListener(focusChangeListner);
        //监听文本改变
        textChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//隐藏悬浮提示框
                // Typing anything closes the suggestion; clearing a field back to empty does not
                // bring it back.
                if (s.length() > 0) {
                    hideHintPop();
                }
            }
        };

        etInvoiceTitle.addTextChangedListener(textChangedListener);
        etCorporationTax.addTextChangedListener(textChangedListener);
        etCompanyAddress.addTextChangedListener(textChangedListener);
        etCompanyTel.addTextChangedListener(textChangedListener);
        etBankName.addTextChangedListener(textChangedListener);
        etBankAccount.addTextChangedListener(textChangedListener);
        etEmail.addTextChangedListener(textChangedListener);
        etMailingAddress.addTextChangedListener(textChangedListener);
        etRemarks.addTextChangedListener(textChangedListener);
    }


    /**
     * Does nothing if the popup was never created or is already closed.
     */
    private void hideHintPop() {
        if (hintPop != null && hintPop.isShowing()) {
            hintPop.dismiss();
        }
    }

    private void showPopForCacheText(EditText view, String text) {
        // First call builds the shared popup with a fixed-width 185dp text view on a light
        // background; later calls only change its text, click action and anchor.
        if (hintPop == null) {
            hintPop = new PopupWindow(mContext);
            textView = new TextView(mContext);
            textView.setTextColor(getResources().getColor(R.color.tg_color5));
            textView.setWidth(DensityUtil.dip2px(mContext, 185f));
            textView.setBackgroundColor(Color.parseColor("#fafafa"));
            textView.setPadding(DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 5f), DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 5f));
            hintPop.setBackgroundDrawable(new ColorDrawable());
            hintPop.setContentView(textView);
        }

        // Closing first lets the popup move to the newly focused field, as showAsDropDown anchors
        // it to one view at a time.
        if (hintPop.isShowing()) {
            hintPop.dismiss();
        }

        // text must be non-null; an empty string means nothing saved, so no popup appears, and any
        // earlier one is already closed above.
        if (!text.isEmpty()) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is replaced on every call so it fills the field that
                    // currently owns the popup.
                    view.setText(text);
                    // Puts the cursor after the filled text, e.g. a 9-character value leaves the
                    // cursor at index 9.
                    view.setSelection(text.length());
                    hintPop.dismiss();
                }
            });
            textView.setText(text);
            hintPop.showAsDropDown(view);
        }
    }

    //个人发票
    private void showIndividualInvoiceView() {
        // Individual titles hide the tax number and qualification rows and mark the company and
        // bank fields optional in their hints, matching checkInfo, which needs none of them for
        // type 1.
        invoice_title_type = INDIVIDUAL_INVOICE;
        llCorporationTax.setVisibility(View.GONE);
        lineLlCorporationTax.setVisibility(View.GONE);
        llCompanyQualification.setVisibility(View.GONE);
        lineLlCompanyQualification.setVisibility(View.GONE);
        etCompanyAddress.setHint("选填，填写单位地址");
        etCompanyTel.setHint("选填，填写单位电话");
        etBankName.setHint("选填，填写开户行");
        etBankAccount.setHint("选填，填写开户行账号");
    }

    //公司发票
    private void showCompanyInvoiceView() {
        // Company titles show the tax number, which checkInfo requires, while address, phone and
        // bank stay optional.
        invoice_title_type = COMPANY_INVOICE;
        llCorporationTax.setVisibility(View.VISIBLE);
        lineLlCorporationTax.setVisibility(View.VISIBLE);
        llCompanyQualification.setVisibility(View.GONE);
        lineLlCompanyQualification.setVisibility(View.GONE);
        etCompanyAddress.setHint("选填，填写单位地址");
        etCompanyTel.setHint("选填，填写单位电话");
        etBankName.setHint("选填，填写开户行");
        etBankAccount.setHint("选填，填写开户行账号");
    }

    //专票
    private void showSpecialInvoiceView() {
        // Special invoices show both the tax number and the qualification upload, and the hints
        // drop the optional wording because checkInfo requires all four company and bank fields
        // for this type.
        invoice_title_type = SPECIAL_INVOICE;
        llCorporationTax.setVisibility(View.VISIBLE);
        lineLlCorporationTax.setVisibility(View.VISIBLE);
        llCompanyQualification.setVisibility(View.VISIBLE);
        lineLlCompanyQualification.setVisibility(View.VISIBLE);
        etCompanyAddress.setHint("填写单位地址");
        etCompanyTel.setHint("填写单位电话");
        etBankName.setHint("填写开户行");
        etBankAccount.setHint("填写开户行账号");
    }

    //电子邮箱
    private void showEmail() {
        // invoice_type 1 makes checkInfo require the email field and apply send it.
        invoice_type = 1;
        llEmail.setVisibility(View.VISIBLE);
        llMailingAddress.setVisibility(View.GONE);
    }

    //邮寄地址
    private void showMailingAddress() {
        // invoice_type 2 makes checkInfo require the mailing address and apply send it.
        invoice_type = 2;
        llEmail.setVisibility(View.GONE);
        llMailingAddress.setVisibility(View.VISIBLE);
    }

    //检查信息是否是完整
    private boolean checkInfo() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time and later fields are not checked until earlier ones pass.
        if (TextUtils.isEmpty(etInvoiceTitle.getText().toString())) {
            ToastUtils.showClassical("请填写发票抬头");
            return false;
        }
        if (TextUtils.isEmpty(orderIds)) {
            ToastUtils.showClassical("请选择订单");
            return false;
        }
        String corporationTax = etCorporationTax.getText().toString();
        // Greater than INDIVIDUAL_INVOICE covers both company (2) and special (3) titles.
        if (invoice_title_type > INDIVIDUAL_INVOICE && TextUtils.isEmpty(corporationTax)) {
            ToastUtils.showClassical("请填写公司税号");
            return false;
        }
        if (invoice_title_type == SPECIAL_INVOICE) {
            // imageFile is set only by a successful upload, so a picked but not yet uploaded image
            // still fails here.
            if (TextUtils.isEmpty(imageFile)) {
                ToastUtils.showClassical("请上传公司资质");
                return false;
            }
            if (TextUtils.isEmpty(etCompanyAddress.getText().toString())) {
                ToastUtils.showClassical("请填写单位地址");
                return false;
            }
            if (TextUtils.isEmpty(etCompanyTel.getText().toString())) {
                ToastUtils.showClassical("请填写单位电话");
                return false;
            }
            if (TextUtils.isEmpty(etBankName.getText().toString())) {
                ToastUtils.showClassical("请填写开户行");
                return false;
            }
            if (TextUtils.isEmpty(etBankAccount.getText().toString())) {
                ToastUtils.showClassical("请填写开户行账号");
                return false;
            }

        }
        //如果选择的是电子发票，邮箱必填
        if (invoice_type == 1) {
            // Only invoice_type 1 asks for email; every other value falls to the else branch and
            // needs the mailing address.
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                ToastUtils.showClassical("请填写电子邮件");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etMailingAddress.getText().toString())) {
                ToastUtils.showClassical("请填写发票快递邮寄地址");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        // The replies are handled in showInvoiceTitleType and showInvoiceTips; until the title
        // types arrive no title button exists, so invoice_title_type keeps its default of 1.
        p.getInvoiceTitleType();
        p.getInvoiceTips();
    }

    @Override
    public void showSubmitResult(BaseResult result) {
        //提交成功
        if (result.getMsgCode().equals("001")) {
            // On "001" a refresh event is sent, the success panel is shown and the submitted
            // values are saved as future suggestions.
            EventBusUtil.sendEvent("evenbus_tag_refresh");
            ll_succeed.setVisibility(View.VISIBLE);
            saveCacheString();
        } else if (result.getMsgCode().equals("101")) {
            ToastUtils.showClassical(result.getErrMsg());
        }
    }

    private void saveCacheString() {
        // Only non-empty values are stored, so a blank field never overwrites a value saved by an
        // earlier submission; these are the values the focus listener offers back.
        if (!TextUtils.isEmpty(request.getInvoiceTitle())) {
            TGConfig.setInvoiceTitle(request.getInvoiceTitle());
        }
        if (!TextUtils.isEmpty(request.getNaShuiRenShiBieHao())) {
            TGConfig.setCorporationTax(request.getNaShuiRenShiBieHao());
        }
        if (!TextUtils.isEmpty(request.getAddress())) {
            TGConfig.setCompanyAddress(request.getAddress());
        }
        if (!TextUtils.isEmpty(request.getTelephone())) {
            TGConfig.setCompanyTel(request.getTelephone());
        }
        if (!TextUtils.isEmpty(request.getOpeningBank())) {
            TGConfig.setBankName(request.getOpeningBank());
        }
        if (!TextUtils.isEmpty(request.getOpeningBankAccountNumber())) {
            TGConfig.setBankAccount(request.getOpeningBankAccountNumber());
        }
        if (!TextUtils.isEmpty(request.getEmail())) {
            TGConfig.setEmail(request.getEmail());
        }
        if (!TextUtils.isEmpty(request.getMailingAddress())) {
            TGConfig.setYoujiDizhi(request.getMailingAddress());
        }
    }

    @Override
    public void showUploadResoult(UploadPictureDataResult result) {
        // The null check lets a reply without a code be ignored instead of failing on equals.
        if (result.getMsgCode() != null && result.getMsgCode().equals("001")) {
            imageFile = result.getInfo();
            // The preview uses only the first picked image, even though onActivityResult uploads
            // every compressed one.
            LocalMedia media = selectList.get(0);

            // The preview comes from the compressed file, the same file that was uploaded; if it
            // is not compressed the image view keeps its previous content.
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                Glide.with(mContext).load(compressPath).into(ivCompanyQualification);
            }
            // The label becomes a re-pick prompt aligned to the bottom; deleteData restores the
            // original text and gravity.
            tvCompanyQualification.setText("重新选择");
            tvCompanyQualification.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void showInvoiceTitleType(InvoiceTitleTypeBean bean) {
        // Other codes leave rgTitleType empty of dynamic buttons, so no title type can be chosen.
        if (bean.getMsgCode().equals("001")) {
            List<InvoiceTitleTypeBean.InfoBean> infoBeans = bean.getInfo();
            // Each InfoBean becomes a radio button tagged with the bean, styled the same way as
            // the invoice-type buttons.
            for (InvoiceTitleTypeBean.InfoBean infoBean : infoBeans) {
                RadioButton b = new RadioButton(mContext);
                b.setText(infoBean.getInvoiceTitle());
                b.setTag(infoBean);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    try {
                        Field mButtonDrawable = b.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        mButtonDrawable.setAccessible(true);
                        mButtonDrawable.set(b, null);//去掉系统的
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    b.setButtonDrawable(null);
                }
                b.setTextSize(12);
                b.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selctor_radio_invoice, 0, 0, 0);
                b.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 5f));
                b.setPadding(0, 0, DensityUtil.dip2px(mContext, 12f), 0);
                rgTitleType.addView(b);
            }
            // Checking index 1 selects the first added button when the group held one child before
            // the loop, and fires the title-type listener, which builds the invoice-type buttons
            // and the matching layout.
            rgTitleType.check(rgTitleType.getChildAt(1).getId());
        }
    }

    @Override
    public void showInvoiceTips(InvoiceTips tips) {
        // Tips are only stored here; showTips displays them when a tip view is tapped.
        if (tips.getMsgCode().equals("001")) {
            this.tips = tips.getInfo();
        }
    }

    @OnClick({R.id.btn_fanhui, R.id.btn_jixu, R.id.layout_apply, R.id.rl_chose_order, R.id.iv_company_qualification, R.id.tv_company_qualification, R.id.btn_apply, R.id.iv_tips, R.id.tv_tip})
    public void onViewClicked(View view) {
        // A repeat click on the same view id reported by the helper is dropped before any action
        // runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_fanhui:
                onBackPressed();
                break;
            case R.id.btn_jixu:
                // Hides the success panel and clears the form so another application can start.
                ll_succeed.setVisibility(View.GONE);
                deleteData();
                break;
            case R.id.layout_apply:
                TGCommonUtils.closeKeyBord(this);
                break;
            case R.id.iv_tips:
            case R.id.tv_tip:
                showTips();
                break;
            case R.id.rl_chose_order:
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_IDS", orderIds);
                // The current ids go to the chooser so it can preselect them; its reply is read in
                // onActivityResult under Request_Code_ChooseOrderId.
                readyGoForResult(ChooseOrderActivity.class, Request_Code_ChooseOrderId, bundle);
                break;
            case R.id.iv_company_qualification:
                // With nothing uploaded the image opens the picker; after an upload it previews
                // the picked images starting at index 0.
                if (TextUtils.isEmpty(imageFile)) {
                    ZYPhotoUtils.PhotoExam(this);
                } else {
                    PictureSelector.create(this).externalPicturePreview(0, selectList);
                }
                break;
            case R.id.tv_company_qualification:
                // The label only starts a new pick once an upload exists, after it reads as a
                // re-pick prompt.
                if (!TextUtils.isEmpty(imageFile)) {
                    ZYPhotoUtils.PhotoExam(this);
                }
                break;
            case R.id.btn_apply:
                // The suggestion popup is closed before validation so it does not stay over the
                // form while a toast or the confirmation window shows.
                hideHintPop();
                if (checkInfo()) {
                    apply();
                }
                break;
        }
    }

    private void showTips() {
        // Nothing is shown while tips are missing or empty.
        if (tips != null && tips.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice_explain, null, false);
            RecyclerView rv_tips = v.findViewById(R.id.rv_tips);
            rv_tips.setLayoutManager(new LinearLayoutManager(mContext));
            rv_tips.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_invoice_tip, tips) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_tip, s);
                }
            });
            final AlertDialog dialog = builder.setView(v).create();

            dialog.show();
            // The OK listener is attached after show, which works because v is the same view the
            // dialog holds.
            v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void deleteData() {
        // Clearing the order state and calling showOrder resets the header to a zero count and
        // 0.00.
        cash = 0;
        count = 0;
        orderIds = "";
        showOrder();
        ivCompanyQualification.setImageResource(R.drawable.shanghguan_zizhi);
        imageFile = "";
        tvCompanyQualification.setGravity(Gravity.CENTER_VERTICAL);
        tvCompanyQualification.setText("上传一般纳税人资质图片");
        etInvoiceTitle.setText("");
        etCorporationTax.setText("");
        etCompanyAddress.setText("");
        etCompanyTel.setText("");
        etBankName.setText("");
        etBankAccount.setText("");
        etEmail.setText("");
        etMailingAddress.setText("");
        etRemarks.setText("");
        // Returns to the first title button; if it is already checked RadioGroup.check does
        // nothing, the listener does not run, and the current invoice-type selection and layout
        // stay.
        rgTitleType.check(rgTitleType.getChildAt(1).getId());
    }

    private void apply() {
        // Common fields are always sent, including optional company and bank text that may be
        // empty.
        request = new ApplyInvoiceRequest(invoice_title_type, invoice_type,
                etInvoiceTitle.getText().toString(), orderIds, cash, TGConfig.getUserID(),
                etRemarks.getText().toString(), etCompanyAddress.getText().toString(),
                etCompanyTel.getText().toString(), etBankName.getText().toString(), etBankAccount.getText().toString());

        // Sends only the delivery field for the chosen invoice_type: email for 1, mailing address
        // for 2.
        switch (invoice_type) {
            case INDIVIDUAL_INVOICE:
                request.setEmail(etEmail.getText().toString());
                break;
            case COMPANY_INVOICE:
                request.setMailingAddress(etMailingAddress.getText().toString());
                break;
        }
        // The tax number goes with company and special titles, and the uploaded qualification
        // value only with special ones; individual titles send neither.
        switch (invoice_title_type) {
            case COMPANY_INVOICE:
                request.setNaShuiRenShiBieHao(etCorporationTax.getText().toString());
                break;
            case SPECIAL_INVOICE:
                request.setNaShuiRenShiBieHao(etCorporationTax.getText().toString());
                request.setVoucherUrl(imageFile);
                break;
        }

        if (invoiceHintWindow == null) {
            invoiceHintWindow = new InvoiceHintWindow(mContext) {
                @Override
                public void apply() {
                    // Reads the request field when the user confirms, so the reused window always
                    // submits the request built by the latest apply.
                    p.submit(request);
                }
            };
        }
        TGCommonUtils.closeKeyBord(this);
        //显示确认提示窗口
        invoiceHintWindow.show(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the order selection and image
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Request_Code_ChooseOrderId:
                    // Missing extras fall back to 0 for count and money; orderIds takes whatever
                    // string the chooser returns, possibly null, which checkInfo treats as no
                    // selection.
                    count = data.getIntExtra("ORDER_COUNT", 0);
                    orderIds = data.getStringExtra("ORDER_IDS");
                    cash = data.getDoubleExtra("ORDER_MONEY", 0.0);
                    showOrder();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the previous selection, which showUploadResoult and the image
                    // preview read.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Only compressed images are uploaded; an uncompressed pick is skipped, so
                        // no upload result arrives and imageFile stays as it was.
                        if (media.isCompressed()) {
                            String compressPath = media.getCompressPath();
                            File f = new File(compressPath);
                            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", f.getName(), imageBody);
                            // The compressed file goes out as multipart form field "file" with the
                            // user id; the reply arrives in showUploadResoult.
                            p.upLoadQualificationFile(TGConfig.getUserID(), imagePart);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Set in onActivityResult from the picker result and read by showUploadResoult and the preview
     * click; it is null until the first pick.
     */
    private List<LocalMedia> selectList;

    @Override
    public void onEvent(String s) {

    }
}
