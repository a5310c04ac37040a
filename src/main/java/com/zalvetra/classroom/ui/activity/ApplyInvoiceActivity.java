/*
 * Runs the screen where a user requests an invoice for orders they pick. initData asks the
 * presenter for the invoice types. showInvoiceTitleType turns them into radio buttons and checks
 * one, and the check listener sets invoice_type and which form rows are shown. Orders come back
 * from ChooseOrderActivity through onActivityResult, which sets count, orderIds and cash. For the
 * third type, a qualification photo is picked, uploaded, and its returned name is kept in
 * imageFile. Apply runs checkInfo, builds an ApplyInvoiceRequest, shows it in an
 * InvoiceHintWindow, and that window's confirm calls the presenter's submit. A successful submit
 * caches the filled values in TGConfig, and a popup under each field offers them again the next
 * time that field gains focus.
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
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYPhotoUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyInvoiceActivity extends BaseMVPActivity<ApplyInvoiceView, ApplyInvoicePresenter> implements ApplyInvoiceView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_corporation_tax)
    EditText etCorporationTax;
    @BindView(R.id.line_ll_corporation_tax)
    View lineLlCorporationTax;
    @BindView(R.id.ll_corporation_tax)
    LinearLayout llCorporationTax;
    @BindView(R.id.iv_company_qualification)
    ImageView ivCompanyQualification;
    @BindView(R.id.tv_company_qualification)
    TextView tvCompanyQualification;
    @BindView(R.id.line_ll_company_qualification)
    View lineLlCompanyQualification;
    @BindView(R.id.ll_company_qualification)
    LinearLayout llCompanyQualification;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_tel)
    EditText etCompanyTel;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_mailing_address)
    EditText etMailingAddress;
    @BindView(R.id.ll_mailing_address)
    LinearLayout llMailingAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * These values must match the typeId of the buttons built in showInvoiceTitleType, because
     * each button's tag is compared against them. checkInfo also relies on their order: any type
     * above 1 needs a tax number, and any type below 3 needs an email.
     */
    private static final int INDIVIDUAL_INVOICE = 1;
    private static final int COMPANY_INVOICE = 2;
    private static final int SPECIAL_INVOICE = 3;
    /**
     * Starts at 1 and changes only when one of the show*InvoiceView methods runs from the radio
     * listener.
     */
    private int invoice_type = 1;
    /**
     * count, orderIds and cash hold the last result from ChooseOrderActivity. deleteData resets
     * them to 0, an empty string and 0.0.
     */
    private int count;
    private String orderIds;
    /**
     * The popup's only content view. It is created with hintPop and shared by every field that
     * shows a cached value.
     */
    private TextView textView;
    private PopupWindow hintPop;
    @BindView(R.id.ll_succeed)
    LinearLayout ll_succeed;
    /**
     * Request code for ChooseOrderActivity, matched in onActivityResult next to the picture
     * selector's CHOOSE_REQUEST.
     */
    private static final int Request_Code_ChooseOrderId = 10000;
    /**
     * The last picked media. showUploadResoult reads index 0, and the qualification image preview
     * opens the whole list.
     */
    private List<LocalMedia> selectList;
    private double cash;
    /**
     * Empty or null means no qualification image is uploaded yet. That state decides what a tap on
     * the image does and blocks the third type in checkInfo.
     */
    private String imageFile;//上传文件的名称
    /**
     * Kept as a field so the hint window's confirm and saveCacheString both read the request built
     * by the latest apply call.
     */
    private ApplyInvoiceRequest request;
    /**
     * Created once in apply. Its confirm reads the request field when tapped, so reuse still
     * submits the newest request.
     */
    private InvoiceHintWindow invoiceHintWindow;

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
    protected int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected ApplyInvoicePresenter initPresenter() {
        return new ApplyInvoicePresenter();
    }

    @Override
    protected void initView() {
        showOrder();
    }

    /**
     * Builds "已选N个订单" and enlarges only the digits of N. The span runs from index 2 to 2 plus the
     * digit count. For count 12 that is indices 2 to 4, which covers "12", drawn at 1.31 times the
     * size.
     */
    private void showOrder() {
        String order_num = "已选" + String.valueOf(count) + "个订单";
        SpannableString s_num = new SpannableString(order_num);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.31f);
        s_num.setSpan(sizeSpan, 2, 2 + String.valueOf(count).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvOrderNum.setText(s_num);

        // The pattern always prints two decimals and at least one integer digit, then the literal
        // suffix. So 0 shows as "0.00元" and 12.5 shows as "12.50元".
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
                // A new explanation dialog is built on every tap of the title's right button, and
                // its OK button only dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
                View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_invoice_explain, null, false);
                final AlertDialog dg = builder.setView(dialog).create();
                dg.show();
                dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dg.dismiss();
                    }
                });
            }
        });
        rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag was stored as an Integer by showInvoiceTitleType and is unboxed here. A
                // tag matching none of the three constants leaves invoice_type and the layout
                // unchanged.
                final RadioButton checked = findViewById(checkedId);
                int tag = (int) checked.getTag();
                switch (tag) {
                    case INDIVIDUAL_INVOICE:
                        showIndividualInvoiceView();

                        break;
                    case COMPANY_INVOICE:
                        showCompanyInvoiceView();

                        break;
                    case SPECIAL_INVOICE:
                        showSpecialInvoiceView();

                        break;
                }
            }
        });

        // One listener is shared by all nine fields. On gaining focus it offers that field's
        // cached value from TGConfig. The remarks field has no cache, so it only closes a popup
        // left open by the previous field.
        focusChangeListner = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switch (v.getId()) {
                        case R.id.et_invoice_title:
                            showPopForCacheText(etInvoiceTitle, TGConfig.getInvoiceTitle());
                            break;
                        case R.id.et_corporation_tax:
                            showPopForCacheText(etCorporationTax, TGConfig.getCorporationTax());
                            break;
                        case R.id.et_email:
                            showPopForCacheText(etEmail, TGConfig.getEmail());
                            break;
                        case R.id.et_company_address:
                            showPopForCacheText(etCompanyAddress, TGConfig.getCompanyAddress());
                            break;
                        case R.id.et_company_tel:
                            showPopForCacheText(etCompanyTel, TGConfig.getCompanyTel());
                            break;

                        case R.id.et_bank_name:
                            showPopForCacheText(etBankName, TGConfig.getBankName());
                            break;

                        case R.id.et_bank_account:
                            showPopForCacheText(etBankAccount, TGConfig.getBankAccount());
                            break;

                        case R.id.et_mailing_address:
                            showPopForCacheText(etMailingAddress, TGConfig.getYoujiDizhi());
                            break;
                        case R.id.et_remarks:
                            hideHintPop();
                            break;
                    }
                }
            }
        };
        etInvoiceTitle.setOnFocusChangeListener(focusChangeListner);
        etCorporationTax.setOnFocusChangeListener(focusChangeListner);
        etCompanyAddress.setOnFocusChangeListener(focusChangeListner);
        etCompanyTel.setOnFocusChangeListener(focusChangeListner);
        etBankName.setOnFocusChangeListener(focusChangeListner);
        etBankAccount.setOnFocusChangeListener(focusChangeListner);
        etEmail.setOnFocusChangeListener(focusChangeListner);
        etMailingAddress.setOnFocusChangeListener(focusChangeListner);
        etRemarks.setOnFocusChangeListener(focusChangeListner);

        // Hides the popup as soon as the focused field has any text. Clearing the field back to
        // empty does not bring the popup back.
        textChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
     * Both listeners are assigned in initListener, before they are attached to the fields.
     */
    private View.OnFocusChangeListener focusChangeListner;
    private TextWatcher textChangedListener;

    /**
     * Does nothing when the popup has never been built or is already closed, so it can be called
     * at any time.
     */
    private void hideHintPop() {
        if (hintPop != null && hintPop.isShowing()) {
            hintPop.dismiss();
        }
    }

    /**
     * 在输入框下方显示之前缓存的文本
     */
    private void showPopForCacheText(final EditText view, final String cacheText) {
        // Built lazily on the first focus event: one popup wrapping one 185dp-wide text view,
        // reused for every field.
        if (hintPop == null) {
            hintPop = new PopupWindow(mContext);
            textView = new TextView(mContext);
            textView.setTextColor(getResources().getColor(R.color.tg_color5));
            textView.setWidth(DensityUtil.dip2px(mContext, 185));
            textView.setBackgroundColor(Color.parseColor("#fafafa"));
            textView.setPadding(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 5));
            // Gives the popup a ColorDrawable with the default transparent color, so no visible
            // frame surrounds the text view.
            hintPop.setBackgroundDrawable(new ColorDrawable());
            hintPop.setContentView(textView);
        }
        // Closes a popup still anchored under a previous field before deciding whether to show it
        // under this one.
        if (hintPop.isShowing()) {
            hintPop.dismiss();
        }
        // With an empty cached value the popup stays closed. Otherwise the click listener is
        // replaced each time, so the tap fills the field passed in on this call.
        if (!cacheText.isEmpty()) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.setText(cacheText);
                    // After filling, the cursor moves to the end of the inserted value, then the
                    // popup closes.
                    view.setSelection(cacheText.length());
                    hintPop.dismiss();
                }
            });
            textView.setText(cacheText);
            hintPop.showAsDropDown(view);
        }
    }


    @Override
    protected void initData() {
        // The radio group gets no buttons until the presenter answers through
        // showInvoiceTitleType.
        p.getInvoiceTitleType();
    }

    /**
     * 显示个人发票的信息
     */
    private void showIndividualInvoiceView() {
        // The first type hides the tax number and qualification rows, asks for email instead of a
        // mailing address, and marks the company detail hints as optional.
        invoice_type = INDIVIDUAL_INVOICE;
        llCorporationTax.setVisibility(View.GONE);
        lineLlCorporationTax.setVisibility(View.GONE);
        llCompanyQualification.setVisibility(View.GONE);
        lineLlCompanyQualification.setVisibility(View.GONE);
        llEmail.setVisibility(View.VISIBLE);
        llMailingAddress.setVisibility(View.GONE);

        etCompanyAddress.setHint("选填，填写单位地址");
        etCompanyTel.setHint("选填，填写单位电话");
        etBankName.setHint("选填，填写开户行");
        etBankAccount.setHint("选填，填写开户行账号");
    }

    /**
     * 显示企业发票的信息
     */
    private void showCompanyInvoiceView() {
        // The second type differs from the first only by showing the tax number row, which
        // checkInfo then requires.
        invoice_type = COMPANY_INVOICE;
        llCorporationTax.setVisibility(View.VISIBLE);
        lineLlCorporationTax.setVisibility(View.VISIBLE);
        llCompanyQualification.setVisibility(View.GONE);
        lineLlCompanyQualification.setVisibility(View.GONE);
        llEmail.setVisibility(View.VISIBLE);
        llMailingAddress.setVisibility(View.GONE);

        etCompanyAddress.setHint("选填，填写单位地址");
        etCompanyTel.setHint("选填，填写单位电话");
        etBankName.setHint("选填，填写开户行");
        etBankAccount.setHint("选填，填写开户行账号");
    }

    /**
     * 显示专用发票信息
     */
    private void showSpecialInvoiceView() {
        // The third type shows the tax number, qualification and mailing address rows and hides
        // email. Its hints drop the optional marker because checkInfo requires all four company
        // detail fields.
        invoice_type = SPECIAL_INVOICE;
        llCorporationTax.setVisibility(View.VISIBLE);
        lineLlCorporationTax.setVisibility(View.VISIBLE);
        llCompanyQualification.setVisibility(View.VISIBLE);
        lineLlCompanyQualification.setVisibility(View.VISIBLE);
        llEmail.setVisibility(View.GONE);
        llMailingAddress.setVisibility(View.VISIBLE);

        etCompanyAddress.setHint("填写单位地址");
        etCompanyTel.setHint("填写单位电话");
        etBankName.setHint("填写开户行");
        etBankAccount.setHint("填写开户行账号");
    }

    /**
     * btn_jixu hides the success panel and clears the form for another application. btn_fanhui
     * leaves the screen. A tap on layout_apply only closes the keyboard.
     */
    @OnClick({R.id.layout_apply, R.id.rl_chose_order,R.id.btn_apply,R.id.btn_jixu,R.id.btn_fanhui,R.id.iv_company_qualification,R.id.tv_company_qualification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jixu:
                ll_succeed.setVisibility(View.GONE);
                deleteData();
                break;
            case R.id.btn_fanhui:
                onBackPressed();
                break;
            case R.id.btn_apply:
                hideHintPop();
                if (checkInfo()) {
                    apply();
                }
                break;
            case R.id.layout_apply:
                TGCommonUtils.closeKeyBord(this);
                break;
            case R.id.rl_chose_order:
                Bundle bundle = new Bundle();
                // The current ids go to the chooser under "ORDER_IDS". Its answer arrives in
                // onActivityResult under Request_Code_ChooseOrderId.
                bundle.putString("ORDER_IDS", orderIds);
                readyGoForResult(ChooseOrderActivity.class, Request_Code_ChooseOrderId, bundle);
                break;
            case R.id.iv_company_qualification:
                // Before any upload, a tap on the image opens the photo picker. After an upload,
                // it previews the picked media starting at index 0.
                if (TextUtils.isEmpty(imageFile)) {
                    ZYPhotoUtils.PhotoExam(this);
                } else {
                    PictureSelector.create(this).externalPicturePreview(0, selectList);
                }
                break;
            case R.id.tv_company_qualification:
                // The label only reopens the picker once an image exists, which is when
                // showUploadResoult has changed its text to "重新选择".
                if (!TextUtils.isEmpty(imageFile)) {
                    ZYPhotoUtils.PhotoExam(this);
                }
                break;
        }
    }

    /**
     * Resets the form after a successful submit. orderIds becomes empty, so checkInfo refuses a
     * new apply until orders are chosen again. Clearing the fields fires the text watcher, but an
     * empty text never hides the popup.
     */
    private void deleteData() {
        cash = 0.0;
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
        // Checking the second child fires the radio listener, which reapplies that type's layout,
        // but only if a different button was checked before.
        rgInvoiceType.check(rgInvoiceType.getChildAt(1).getId());
    }

    /**
     * 申请开发票
     */
    private void apply() {
        // Each case sends only what its type uses. The first passes null for tax number, image and
        // mailing address, so text left in a hidden tax field is not sent. The second adds the tax
        // number. The third sends image, tax number and mailing address, with a null email.
        switch (invoice_type) {
            case INDIVIDUAL_INVOICE:
                request = new ApplyInvoiceRequest(orderIds, invoice_type, TGConfig.getUserID(),
                        TGConfig.getNickName(),
                        etInvoiceTitle.getText().toString(),
                        null,
                        etCompanyAddress.getText().toString(),
                        etCompanyTel.getText().toString(),
                        etBankName.getText().toString(),
                        etBankAccount.getText().toString(),
                        cash,
                        etRemarks.getText().toString(),
                        etEmail.getText().toString(),
                        null,
                        null);
                break;
            case COMPANY_INVOICE:
                request = new ApplyInvoiceRequest(orderIds, invoice_type, TGConfig.getUserID(),
                        TGConfig.getNickName(),
                        etInvoiceTitle.getText().toString(),
                        null,
                        etCompanyAddress.getText().toString(),
                        etCompanyTel.getText().toString(),
                        etBankName.getText().toString(),
                        etBankAccount.getText().toString(),
                        cash,
                        etRemarks.getText().toString(),
                        etEmail.getText().toString(),
                        etCorporationTax.getText().toString(),
                        null);
                break;
            case SPECIAL_INVOICE:
                request = new ApplyInvoiceRequest(orderIds, invoice_type, TGConfig.getUserID(),
                        TGConfig.getNickName(),
                        etInvoiceTitle.getText().toString(),
                        imageFile,
                        etCompanyAddress.getText().toString(),
                        etCompanyTel.getText().toString(),
                        etBankName.getText().toString(),
                        etBankAccount.getText().toString(),
                        cash,
                        etRemarks.getText().toString(),
                        null,
                        etCorporationTax.getText().toString(),
                        etMailingAddress.getText().toString());
                break;
        }
        // The window is not submitted here. The presenter's submit runs only when the user
        // confirms inside the window, and the result comes back through showSubmitResult.
        if (invoiceHintWindow == null) {
            invoiceHintWindow = new InvoiceHintWindow(mContext) {
                @Override
                public void apply() {
                    p.submit(request);
                }
            };
        }
        // The keyboard is closed before the summary window appears over the form.
        TGCommonUtils.closeKeyBord(this);
        invoiceHintWindow.show(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled chooser keeps the previous
        // orders and image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each compressed item is uploaded as a multipart form field named "file", and
                    // uncompressed items are skipped. Every upload reply goes to
                    // showUploadResoult, which always previews index 0.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            String compressPath = media.getCompressPath();
                            File file = new File(compressPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                            p.upLoadQualificationFile(TGConfig.getUserID(), part);
                        }

                    }
                    break;
                case Request_Code_ChooseOrderId:
                    // Missing extras fall back to 0, null and 0.00. showOrder then redraws the
                    // count and amount from these values.
                    count = data.getIntExtra("ORDER_COUNT", 0);
                    orderIds = data.getStringExtra("ORDER_IDS");
                    cash = data.getDoubleExtra("ORDER_MONEY", 0.00);
                    showOrder();
                    break;
            }
        }
    }

    /** This older screen asks for no invoice tips, so there are none to show. */
    @Override
    public void showInvoiceTips(InvoiceTips invoiceTips) {
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void showSubmitResult(BaseResult baseResult) {
        // On "001" it broadcasts "evenbus_tag_refresh", shows the success panel with its continue
        // and back buttons, and caches the submitted values. On "101" it shows the server's error
        // message. Any other code shows nothing.
        if (baseResult.getMsgCode().equals("001")) {
            EventBusUtil.sendEvent("evenbus_tag_refresh");
            ll_succeed.setVisibility(View.VISIBLE);
            saveCacheString();

        } else if (baseResult.getMsgCode().equals("101")) {
            ToastUtils.showClassical(baseResult.getErrMsg());
        }
    }

    /**
     * 成功提交后将填写的发票信息缓存起来
     */
    private void saveCacheString() {
        // Only non-empty values overwrite the cache, so a field left blank keeps the value saved
        // earlier. Null values, such as the tax number of the first type, are skipped the same
        // way.
        if (!TextUtils.isEmpty(request.getFaPiaoTaiTou())) {
            TGConfig.setInvoiceTitle(request.getFaPiaoTaiTou());
        }
        if (!TextUtils.isEmpty(request.getNaiShuiRenShiBieHao())) {
            TGConfig.setCorporationTax(request.getNaiShuiRenShiBieHao());
        }
        if (!TextUtils.isEmpty(request.getDiZhi())) {
            TGConfig.setCompanyAddress(request.getDiZhi());
        }
        if (!TextUtils.isEmpty(request.getDianHua())) {
            TGConfig.setCompanyTel(request.getDianHua());
        }
        if (!TextUtils.isEmpty(request.getKaiHuHang())) {
            TGConfig.setBankName(request.getKaiHuHang());
        }
        if (!TextUtils.isEmpty(request.getKaiHuHangZhangHao())) {
            TGConfig.setBankAccount(request.getKaiHuHangZhangHao());
        }
        if (!TextUtils.isEmpty(request.getEmail())) {
            TGConfig.setEmail(request.getEmail());
        }
        if (!TextUtils.isEmpty(request.getYouJiDiZhi())) {
            TGConfig.setYoujiDizhi(request.getYouJiDiZhi());
        }
    }

    @Override
    public void showUploadResoult(UploadPictureDataResult uploadPictureDataResult) {
        // The message code is checked for null before comparing. On success the server's info
        // becomes imageFile, the compressed file of the first picked item is shown, and the label
        // moves to the bottom and reads "重新选择". deleteData reverses all three.
        if (uploadPictureDataResult.getMsgCode() != null && uploadPictureDataResult.getMsgCode().equals("001")) {
            imageFile = uploadPictureDataResult.getInfo();
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                Glide.with(mContext).load(compressPath).into(ivCompanyQualification);
            }
            tvCompanyQualification.setText("重新选择");
            tvCompanyQualification.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void showInvoiceTitleType(InvoiceTitleTypeBean typeData) {
        if (typeData.getMsgCode().equals("001")) {
            // Adds one button per type from the server, in the server's order. The tag holds the
            // typeId that onCheckedChanged compares with the three constants.
            for (InvoiceTitleTypeBean.InfoBean bean : typeData.getInfo()) {
                RadioButton button = new RadioButton(mContext);
                button.setText(bean.getTypeName());
                button.setTag(Integer.valueOf(bean.getTypeId()));
                // On API 19 and below, reflection clears the private mButtonDrawable field of
                // CompoundButton, the superclass of RadioButton. Newer versions use the public
                // setter. If the reflection fails, the trace is only printed and the button keeps
                // its default indicator.
                if (Build.VERSION.SDK_INT <= 19) {
                    try {
                        Field mButtonDrawableField = button.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        mButtonDrawableField.setAccessible(true);
                        mButtonDrawableField.set(button, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    button.setButtonDrawable(null);
                }
                button.setTextSize(12);
                // The invoice selector drawable on the left serves as the checked indicator in
                // place of the removed one.
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selctor_radio_invoice, 0, 0, 0);
                button.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 5));
                button.setPadding(0, 0, DensityUtil.dip2px(mContext, 12), 0);
                rgInvoiceType.addView(button);
            }
            // Checks the second button the server returned, which makes the second type the
            // default. The check fires the radio listener, which sets invoice_type and the layout.
            rgInvoiceType.check(rgInvoiceType.getChildAt(1).getId());
        }
    }

    /**
     * 检测信息填写的完整性
     */
    private boolean checkInfo() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears per
        // tap. For example, on the second type with a title, orders and a tax number but no email,
        // only "请填写电子邮件" is shown and false is returned.
        if (TextUtils.isEmpty(etInvoiceTitle.getText().toString())) {
            ToastUtils.showClassical("请填写发票抬头");
            return false;
        }
        if (TextUtils.isEmpty(orderIds)) {
            ToastUtils.showClassical("请选择订单");
            return false;
        }
        String corporationTax = etCorporationTax.getText().toString();
        // Any type above the first needs the tax number, because the check compares the constants
        // by value.
        if (invoice_type > INDIVIDUAL_INVOICE && TextUtils.isEmpty(corporationTax)) {
            ToastUtils.showClassical("请填写公司税号");
            return false;
        }
        // Only the third type needs an uploaded image, all four company detail fields and a
        // mailing address.
        if (invoice_type == SPECIAL_INVOICE) {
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
            if (TextUtils.isEmpty(etMailingAddress.getText().toString())) {
                ToastUtils.showClassical("请填写发票快递邮寄地址");
                return false;
            }
        }
        // The first and second types receive the invoice by email, so only they require that
        // field.
        if (invoice_type < SPECIAL_INVOICE) {
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                ToastUtils.showClassical("请填写电子邮件");
                return false;
            }
        }
        return true;
    }


}
