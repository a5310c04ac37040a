/*
 * Runs a form where a signed-in user applies to retake a course. It first asks the presenter for a
 * reread state. Depending on that state, it loads the retakeable courses, sends the user off to
 * sign agreements, or shows a blank notice. The user fills in name, ID, adviser and remark fields,
 * picks a course in a bottom options picker and uploads an exam-result picture. The picker and
 * upload callbacks store the course IDs and image string that apply() later packs into one submit
 * request, and every input change rechecks them to enable or disable the apply button.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ApplyRereadSubmitRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.OfferedClassResult;
import com.zalvetra.classroom.bean.RereadStateResult;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.customView.ApplyDefaultPage;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ApplyRereadPresenter;
import com.zalvetra.classroom.mvp.view.ApplyRereadView;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYPhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TextWatcher so the activity itself watches the real-name, ID-card and adviser fields;
 * the presenter reports back through the ApplyRereadView callbacks.
 */
public class ApplyRereadActivity extends BaseMVPActivity<ApplyRereadView, ApplyRereadPresenter> implements ApplyRereadView, TextWatcher {
    private static final String TAG = "ApplyRereadActivity";

    /**
     * Request code for opening MyAgreementActivity; when that screen returns RESULT_OK with this
     * code, onActivityResult reloads the reread state.
     */
    public static final int REQUEST_REREAD_TO_MYAGREEMENT = 10001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_class_reread)
    TextView tvClassReread;
    @BindView(R.id.tv_upload_examination_results)
    TextView tvUploadExaminationResults;
    @BindView(R.id.iv_upload_examination_results)
    ImageView ivUploadExaminationResults;
    @BindView(R.id.tv_mainly_explain)
    TextView tvMainlyExplain;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_class_adviser)
    EditText etClassAdviser;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Built once in initCustomOptionPicker and reused; each showing replaces its items through
     * setPicker.
     */
    private OptionsPickerView mPvCustomOptions;
    /**
     * Assigned only inside customLayout while the picker is built, so showRereadClassPickView
     * depends on initCustomOptionPicker having run first.
     */
    private TextView tv_title_pick;
    private ApplyDefaultPage applyDefaultPage;
    private DefaultPage loadingStatePage;

    /**
     * These values are filled at refresh, pick, upload and apply time, then passed together into
     * ApplyRereadSubmitRequest.
     */
    private String userName;
    private String fullName;
    private String identityId;
    private String mobile;
    private String banZhuRen;
    private String remark;
    private int userId;
    private int orderID;
    private String packageName;
    private String imageFile;
    /**
     * Zero means no course has been picked yet; both apply() and checkAllRequiredFields test for
     * it.
     */
    private int newClassID;

    /**
     * The list handed to the picker; onOptionsSelect indexes it with options1, so its order must
     * match what the picker is showing.
     */
    private ArrayList<OfferedClassResult.InfoBean> pickerViewBeans = new ArrayList<>();
    /**
     * 根据年月组织的选择项
     */
    private ArrayList<OfferedClassResult.InfoBean> yearBeans = new ArrayList<>();
    /**
     * 可开通的课程
     */
    private ArrayList<OfferedClassResult.InfoBean> offeredClassBeans = new ArrayList<>();

    /**
     * Replaced by showRereadClass and copied into pickerViewBeans each time the picker opens; it
     * stays empty until that callback has run with code "001".
     */
    private ArrayList<OfferedClassResult.InfoBean> rereadClassBeans = new ArrayList<>();

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    public void onEvent(String event) {

    }

    @Override
    protected ApplyRereadPresenter initPresenter() {
        return new ApplyRereadPresenter();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_reread;
    }

    @Override
    protected void initView() {
        // Overrides refresh so the page's retry action reruns the same reread-state query as
        // initData.
        loadingStatePage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };

        applyDefaultPage=new ApplyDefaultPage(mContext);
        flContent.addView(applyDefaultPage);
        // Added after applyDefaultPage, so it sits above it inside the FrameLayout.
        flContent.addView(loadingStatePage);
        initCustomOptionPicker();

        // The phone number is read once here; it is both displayed and later sent in the submit
        // request.
        mobile = TGConfig.getUserPhone();
        tvUserName.setText(mobile);
    }

    private void initCustomOptionPicker() {
        mPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty list, which is the case when the course list has not
                // arrived yet.
                if (pickerViewBeans.size() == 0) {
                    return;
                }

                // An entry whose getExists() is 0 is refused with a toast, and none of the
                // selection fields change.
                if (pickerViewBeans.get(options1).getExists() == 0) {
                    ToastUtils.showClassical("该课程已申请重读");
                    return;
                }
                String rereadClass = pickerViewBeans.get(options1).getPickerViewText();
                newClassID = pickerViewBeans.get(options1).getPackageID();
                orderID = pickerViewBeans.get(options1).getOrderID();
                packageName=pickerViewBeans.get(options1).getPackageName();
                tvClassReread.setText(rereadClass);
                // Picking a course can complete the required set, so the button state is
                // recomputed right away.
                checkAllRequiredFields();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancle = v.findViewById(R.id.tv_cancle);
                        TextView tvConfirme = v.findViewById(R.id.tv_confirme);
                        tv_title_pick = v.findViewById(R.id.tv_title_pick);
                        tvConfirme.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to the
                                // OnOptionsSelectListener above before the picker closes; cancel
                                // only dismisses.
                                mPvCustomOptions.returnData();
                                mPvCustomOptions.dismiss();
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    @Override
    protected void initData() {
        refreshData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed items are uploaded, each as its own multipart request under
                    // form field "file"; every reply goes to showUploadResult, so the last
                    // successful reply sets imageFile.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            String compressPath = media.getCompressPath();
                            File file = new File(compressPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                            // The stored user table id must parse as an int, or Integer.parseInt
                            // throws NumberFormatException.
                            p.uploadExamResult(Integer.parseInt(TGConfig.getUserTableId()), part);
                        }
                    }
                    break;
                case REQUEST_REREAD_TO_MYAGREEMENT://从协议页面返回后重新刷新申请状态
                    refreshData();
                    break;
            }
        }
    }

    protected void refreshData() {
        // The query goes ahead only when showNoLoginLayout() returns true; otherwise nothing is
        // requested.
        if (!loadingStatePage.showNoLoginLayout()) {
            return;
        }
        userName = TGConfig.getNickName();
        userId = TGConfig.getUserID();
        // The reply arrives in showRereadState.
        p.getRereadState(userId);
    }

    @OnClick({R.id.btn_apply, R.id.btn_back, R.id.item_class_reread, R.id.item_upload_examination_results})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                apply();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_class_reread:
                // The keyboard is closed before the picker or photo chooser opens over the form.
                TGCommonUtils.closeKeyBord(this);
                showRereadClassPickView();
                break;
            case R.id.item_upload_examination_results:
                TGCommonUtils.closeKeyBord(this);
                ZYPhotoUtils.PhotoExam(this);
                break;
        }
    }

    private void showRereadClassPickView() {
        tv_title_pick.setText("选择重读课程");
        // The picker always shows a fresh copy of rereadClassBeans, so a list that arrives later
        // is picked up the next time the picker opens.
        pickerViewBeans.clear();
        pickerViewBeans.addAll(rereadClassBeans);
        mPvCustomOptions.setPicker(pickerViewBeans);
        mPvCustomOptions.show();
    }

    private void apply() {
        // Fields are checked in order, and the first missing one shows its toast and stops; remark
        // is trimmed but optional.
        fullName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            ToastUtils.showClassical("请输入真实姓名");
            return;
        }
        identityId = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(identityId)) {
            ToastUtils.showClassical("请输入身份证号");
            return;
        }

        banZhuRen = etClassAdviser.getText().toString().trim();
        if (TextUtils.isEmpty(banZhuRen)) {
            ToastUtils.showClassical("请输入班主任姓名");
            return;
        }
        remark = etRemark.getText().toString().trim();
        // A course counts as chosen only when newClassID is non-zero, which only onOptionsSelect
        // sets.
        if (newClassID == 0) {
            ToastUtils.showClassical("请选择重读课程");
            return;
        }
        if (TextUtils.isEmpty(imageFile)) {
            ToastUtils.showClassical("请上传考试结果");
            return;
        }
        // The argument order must match the ApplyRereadSubmitRequest constructor; orderID and
        // packageName come from the same picked entry as newClassID.
        ApplyRereadSubmitRequest request = new ApplyRereadSubmitRequest(userName, fullName, identityId, mobile, banZhuRen, userId, orderID, newClassID, packageName, imageFile, remark);
        p.applyCSubmit(request);
    }

    @Override
    protected void initListener() {
        etClassAdviser.addTextChangedListener(this);
        etIdCard.addTextChangedListener(this);
        etRealName.addTextChangedListener(this);
        // The remark has its own watcher that only caps length, because remark is not a required
        // field.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 23 characters gives delete(20, 23), leaving the first 20.
                if (s.length() >= 20) {
                    ToastUtils.showClassical("仅限20字以内哦");
                    s.delete(20, s.length());
                }
            }
        });
    }

    @Override
    public void showRereadState(RereadStateResult result) {
        // A null or empty info list shows the same blank message as state 5.
        if (result.getInfo() == null || result.getInfo().size() <= 0) {
            loadingStatePage.showBlankLayout("未发现需要申请重读的课程，如有问题可联系班主任");
            return;
        }
        //查询从服务端返回的状态
        int reState = result.getInfo().get(0).getReState();
        switch (reState) {

            // State 3 reveals the form and fetches the retakeable courses; any state other than 3,
            // 4 or 5 leaves the page as it was.
            case 3:
                loadingStatePage.showSuccessLayout();

                p.getRereadClass(userId);
                break;
            case 4:
                showDialogForAgreement();
                break;
            case 5://无可重读课程
                loadingStatePage.showBlankLayout("未发现需要申请重读的课程，如有问题可联系班主任");
                break;
        }
    }

    private void showDialogForAgreement() {
        new CustomDialog.Builder(mContext, 2)
                .setTitle("您有未签署的协议")
                .setBody("您还有协议没有签署，完成所有协议签署就可以用申请重读啦！")
                .setOKText("去签协议")
                .setCancleText("先不申请了")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opening the agreement screen for a result means a RESULT_OK return
                        // reloads the state through onActivityResult.
                        readyGoForResult(MyAgreementActivity.class,REQUEST_REREAD_TO_MYAGREEMENT);
                    }
                }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }
                )
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The first back press (repeat count 0) closes both the dialog and the
                        // activity; returning false leaves the event unconsumed.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                            finish();
                        }
                        return false;
                    }
                })
                .creatDialog().show();
    }

    @Override
    public void showRereadClass(OfferedClassResult result) {
        // With any other code the previous course list is kept.
        if ("001".equals(result.getMsgCode())) {
            rereadClassBeans.clear();
            rereadClassBeans.addAll(result.getInfo());
        }
    }

    @Override
    public void showUploadResult(UploadPictureDataResult result) {
        // Checking for null first keeps equals from being called on a missing code.
        if (result.getMsgCode() != null && result.getMsgCode().equals("001")) {
            //上传成功，展示图片并赋值
            imageFile = result.getInfo();

            // imageFile is set before the recheck, so a successful upload can enable the button.
            checkAllRequiredFields();

            RequestOptions myOptions = new RequestOptions();
            // Glide loads the string returned by the server, and the placeholder text is then
            // hidden.
            Glide.with(mContext).load(imageFile).apply(myOptions).into(ivUploadExaminationResults);
            ivUploadExaminationResults.setVisibility(View.VISIBLE);
            tvUploadExaminationResults.setVisibility(View.GONE);

        }
    }

    @Override
    public void showApplyCSubmit(BaseResult result) {
        // On "001" the result page is shown, the caller gets RESULT_OK, and an event-bus tag is
        // posted.
        if (TextUtils.equals("001", result.getMsgCode())) {
            applyDefaultPage.showEmptyApplyLayou("您的重读申请已经提交","工作人员将会尽快处理您的申请\n如有疑问请联系客服或班主任");
            setResult(RESULT_OK);
            EventBusUtil.sendEvent("EVENBUS_TAG_APPLY");
        }
    }

    @Override
    public void showIKnow(BaseResult result) {
        // Any reply triggers a fresh state query, whatever its message code.
        refreshData();
    }

    /**
     * Shared by the three required text fields, so any edit to one of them recomputes the button
     * state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //编辑框变化后统一做处理
        checkAllRequiredFields();
    }

    /**
     * 检查所有的必填项目有没有填写(包括实名姓名、身份证、班主任姓名、重读课程、上传的考试结果等)
     */
    private void checkAllRequiredFields() {
        String classTearch = etClassAdviser.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String readName = etRealName.getText().toString().trim();
        // Example: all three fields filled and an image uploaded, but newClassID still 0, gives
        // false and keeps the button disabled.
        boolean enable = !TextUtils.isEmpty(classTearch) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(readName) && newClassID != 0 && !TextUtils.isEmpty(imageFile);
        btnApply.setEnabled(enable);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
