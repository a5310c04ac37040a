/*
 * Runs the question error-report screen, reading SubjectID and SubjectType from the launching
 * intent. The user ticks one or more of four range checkboxes and types a description, which is
 * capped at 200 characters and shown with a live counter. On submit, the checked labels are joined
 * with commas, at least one is required, and the network is checked. Then the user ID, phone,
 * subject ids, ranges and description go to the presenter's senCorrectData. showSuccess shows a
 * toast and closes the screen; showError only closes it.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.CorrectPresenter;
import com.zalvetra.classroom.mvp.view.CorrectView;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

public class CorrectActivity extends BaseMVPActivity<CorrectView, CorrectPresenter>
        implements CorrectView {
    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.ckb_option1)
    CheckBox ckb_option1;
    @BindView(R.id.ckb_option2)
    CheckBox ckb_option2;
    @BindView(R.id.ckb_option3)
    CheckBox ckb_option3;
    @BindView(R.id.ckb_option4)
    CheckBox ckb_option4;
    @BindView(R.id.et_correct_content)
    EditText et_correct_content;
    @BindView(R.id.tv_input_num)
    TextView tv_num;
    @BindView(R.id.tv_correct_tijiao)
    TextView tv_correct_tijiao;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Recreated on every getRange call, so no ranges carry over between submissions.
     */
    private StringBuffer mStringBuffer;
    /**
     * The order of this list sets the order of labels in the submitted range string.
     */
    private List<CheckBox> checkBoxList;
    private int mSubjectID;
    private int mSubjectType;

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        tgTitle.setTitle("题目纠错");
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        // Both ids fall back to 0 when the intent lacks the extra.
        mSubjectID = getIntent().getIntExtra("SubjectID", 0);
        mSubjectType = getIntent().getIntExtra("SubjectType", 0);
        checkBoxList = new ArrayList<>();
        checkBoxList.add(ckb_option1);
        checkBoxList.add(ckb_option2);
        checkBoxList.add(ckb_option3);
        checkBoxList.add(ckb_option4);
        et_correct_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured on trimmed text, so leading and trailing spaces do not count
                // toward the limit.
                String content = s.toString().trim();
                if (content.length() > 200) {
                    content = content.substring(0, 200);
                    // setText calls this watcher again, and that second call sees exactly 200
                    // characters and takes the middle branch. For 205 typed characters, the field
                    // is cut to the first 200 and a toast is shown.
                    et_correct_content.setText(content);
                    tv_num.setText(content.length() + "/200");
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color1));
                    ToastUtils.showClassical("仅限200字以内哦");
                } else if (content.length() == 200) {
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color1));
                    tv_num.setText(content.length() + "/200");
                    // Returns before the selection move, so at exactly 200 characters the cursor
                    // stays where it is.
                    return;
                } else {
                    tv_num.setTextColor(getResources().getColor(R.color.tg_color6));
                    tv_num.setText(content.length() + "/200");
                }
                // Puts the cursor at the end. After the truncating setText this keeps typing at
                // the end, and it also runs after every edit under the limit.
                et_correct_content.setSelection(et_correct_content.getText().length());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correct;
    }

    @Override
    protected CorrectPresenter initPresenter() {
        return new CorrectPresenter();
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

    }

    @Override
    public void onEvent(String msg) {

    }


    @OnClick({R.id.ckb_option1, R.id.ckb_option2, R.id.ckb_option3, R.id.ckb_option4, R.id.tv_correct_tijiao})
    public void onClick(View view) {
        // Checkbox clicks need no handling here; their checked state is read only when submitting.
        switch (view.getId()) {
            case R.id.ckb_option1:
                break;
            case R.id.ckb_option2:
                break;
            case R.id.ckb_option3:
                break;
            case R.id.ckb_option4:
                break;
            case R.id.tv_correct_tijiao:
                String SubjectOptions = getRange();
                // At least one range must be ticked; an empty description is allowed.
                if (!TextUtils.isEmpty(SubjectOptions)) {
                    String description = et_correct_content.getText().toString().trim();
                    // Without a connection nothing is sent and the screen stays open.
                    if (TGCommonUtils.isNetworkConnected(mContext)) {
                        p.senCorrectData(TGConfig.getUserID(), TGConfig.getUserPhone(), mSubjectID, mSubjectType, SubjectOptions, description);
                    } else {
                        ToastUtils.showClassical(R.string.default_no_network_title);
                    }
                } else {
                    ToastUtils.showClassical("请选择纠错范围");
                    break;
                }
        }
    }

    //获取纠错范围
    public String getRange() {
        // Appends each checked label followed by a comma, then drops the last comma. For example,
        // ticking boxes labelled A and C gives "A,C,", which is returned as "A,C"; with none
        // ticked the result is empty.
        mStringBuffer = new StringBuffer();
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox.isChecked()) {
                mStringBuffer.append(checkBox.getText().toString() + ",");
            }
        }
        String s = mStringBuffer.toString();
        if (s.length() > 0) {
            String range = s.substring(0, s.length() - 1);
            return range;
        } else {
            return "";
        }
    }

    @Override
    public void showSuccess() {
        Toast.makeText(mContext, "您的问题已提交", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError() {
        // A failed submission also closes the screen, with no message from this method.
        finish();
    }
}
