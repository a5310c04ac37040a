/*
 * Runs the signing flow in a dialog. showAgreement stores the order relation id, agreement type
 * and link, then shows the dialog. The sign button checks the name and ID number and posts them to
 * signAgreement on switched threads. A signing flag plus a disabled button allow only one request
 * at a time, and signDone clears both before the outcome is reported by toast and
 * SignResultInterface.
 */
package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.http.HttpManager;
import com.zalvetra.classroom.http.RxSchedulers;
import com.zalvetra.classroom.http.TGOnHttpCallBack;
import com.zalvetra.classroom.http.TGSubscriber;
import com.zalvetra.classroom.ui.activity.HtmlActivity;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * In-app signing of a course agreement: shows the agreement, takes the real name and ID card
 * number and signs it through AppV2/SignAgreeMent, then reports the outcome.
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private TextView tvTitle;
    private TextView tvLink;
    private EditText etName;
    private EditText etIdCard;
    private TextView tvSign;

    /**
     * Set by showAgreement and read later by the link click and by sign, so showAgreement must run
     * before either.
     */
    private String link;
    private int orderRelationId;
    private int xieYiType;
    /**
     * True while a signing request is in flight; reset only by signDone.
     */
    private boolean signing;
    private SignResultInterface signResultInterface;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        // The views are found here, at construction, so showAgreement can set their text at once.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_agreement);
        // A tap outside cannot close the dialog while the user is typing; the cancel button does.
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tv_agreement_title);
        tvLink = (TextView) findViewById(R.id.tv_agreement_link);
        etName = (EditText) findViewById(R.id.et_agreement_name);
        etIdCard = (EditText) findViewById(R.id.et_agreement_id_card);
        tvSign = (TextView) findViewById(R.id.tv_agreement_sign);
        tvLink.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        findViewById(R.id.tv_agreement_cancel).setOnClickListener(this);
    }

    public void setSignResultInterface(SignResultInterface signResultInterface) {
        this.signResultInterface = signResultInterface;
    }

    /**
     * Fills the dialog for one agreement and shows it. The entered name and ID number are kept
     * between agreements, so a second signing does not ask for them again.
     */
    public void showAgreement(String title, int orderRelationId, int xieYiType, String link) {
        this.orderRelationId = orderRelationId;
        this.xieYiType = xieYiType;
        this.link = link;
        // A null or empty title falls back to the default agreement name, both here and in the
        // link text.
        tvTitle.setText(TextUtils.isEmpty(title) ? "课程协议" : title);
        tvLink.setText("查看《" + (TextUtils.isEmpty(title) ? "课程协议" : title) + "》");
        // With no link the view-agreement text is hidden, so HtmlActivity is never opened with an
        // empty URL.
        tvLink.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        show();
    }

    @Override
    public void onClick(View v) {
        // NoDoubleClickUtils decides per view id whether a tap came too soon after the last one
        // and drops it.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_agreement_link:
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("webview_url", link);
                mContext.startActivity(intent);
                break;
            case R.id.tv_agreement_sign:
                sign();
                break;
            case R.id.tv_agreement_cancel:
                dismiss();
                break;
        }
    }

    private void sign() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // Validation runs before the signing check, so bad input gets its toast even while a
        // request is pending.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstanc(mContext).showToast("请输入真实姓名");
            return;
        }
        // 15 digits, or 17 digits followed by a digit or X.
        if (!idCard.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            ToastUtils.getInstanc(mContext).showToast("请输入正确的身份证号");
            return;
        }
        if (signing) {
            return;
        }
        signing = true;
        tvSign.setEnabled(false);
        // The ID number is upper-cased, so a trailing x is sent as X; "12345678901234567x" matches
        // the pattern and goes out as "12345678901234567X".
        HttpManager.getInstance().initRetrofitNew()
                .signAgreement(TGConfig.getUserID(), name, idCard.toUpperCase(), orderRelationId, xieYiType)
                .compose(RxSchedulers.<BaseResult>switchThread())
                .subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
                    @Override
                    public void onSuccessful(BaseResult result) {
                        // The signing state is reset first, so the button works again whatever the
                        // outcome.
                        signDone();
                        // Only MsgCode "001" counts as success; a null result or any other code
                        // shows the server's ErrMsg, or a default text when that is empty.
                        if (result != null && TextUtils.equals("001", result.getMsgCode())) {
                            ToastUtils.getInstanc(mContext).showToast("协议签署成功");
                            dismiss();
                            if (signResultInterface != null) {
                                signResultInterface.onSuccess();
                            }
                        } else {
                            String msg = result == null ? null : result.getErrMsg();
                            ToastUtils.getInstanc(mContext).showToast(TextUtils.isEmpty(msg) ? "协议签署失败" : msg);
                            if (signResultInterface != null) {
                                signResultInterface.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFaild(String str) {
                        // A request failure shows the callback's message as it is and reports
                        // onFail, like a rejected signing.
                        signDone();
                        ToastUtils.getInstanc(mContext).showToast(str);
                        if (signResultInterface != null) {
                            signResultInterface.onFail();
                        }
                    }
                }));
    }

    private void signDone() {
        signing = false;
        tvSign.setEnabled(true);
    }

    /**
     * Outcome of a signing; onSuccess comes after the dialog has closed.
     */
    public interface SignResultInterface {
        void onSuccess();

        /**
         * Called on both server rejection and request failure, but not for invalid input, which
         * only toasts.
         */
        void onFail();
    }
}
