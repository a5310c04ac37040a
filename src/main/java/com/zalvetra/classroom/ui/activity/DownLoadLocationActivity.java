/*
 * Lets the user choose whether downloads go to phone storage or to an SD card, and saves the
 * choice in TGConfig. initRadioButton fills the radio group at run time with buttons labelled with
 * total and free space, and preselects one from the saved setting. The submit button maps the
 * checked child back to the setting and leaves the screen. The card option appears only when
 * TGCommonUtils.getSDCardPath is non-empty.
 */
package com.zalvetra.classroom.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.TgRadioButton;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

public class DownLoadLocationActivity extends BaseActivity{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_location;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onRight() {

            }

            @Override
            public void onBack() {
                onBackPressed();
            }
        });
        initRadioButton();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    /**
     * Children are added in a fixed order that onClick depends on: index 0 is the phone button,
     * index 1 a divider and index 2 the card button. RadioGroup gives each added button its own
     * ID, and that ID is what onClick compares.
     */
    private void initRadioButton() {
        RadioButton radioButtonPhone = new TgRadioButton(mContext);
        radioButtonPhone.setText("手机存储：" + getStorageSize());
        radioGroup.addView(radioButtonPhone);
        // With no card path only the phone button exists, so it is checked whatever the saved
        // setting says.
        if(TextUtils.isEmpty(TGCommonUtils.getSDCardPath())){
            radioButtonPhone.setChecked(true);
        }else{
            View line = new View(mContext);
            // The divider is 0.5 dp tall, converted to pixels for this screen's density.
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,0.5f)));//线高0.5
            line.setBackgroundColor(getResources().getColor(R.color.tg_color15));
            radioGroup.addView(line);
            RadioButton radioButtonSDcard = new TgRadioButton(mContext);
            radioButtonSDcard.setText("存储卡：" + getSDcardStorageSize());
            radioGroup.addView(radioButtonSDcard);
            // When both buttons are present, the saved flag picks which one starts checked.
            if(TGConfig.getExternalStorage()){
                radioButtonSDcard.setChecked(true);
            }else{
                radioButtonPhone.setChecked(true);
            }
        }

    }

    /**
     * Sizes are shown in megabytes below 1024 and in gigabytes with one decimal from 1024 up: 800
     * gives "800M", and 3000 gives 3000/1024 ≈ 2.93, shown as "2.9G". Integer division picks the
     * unit and float division gives the value.
     */
    private String getStorageSize() {
        long sdcardSize = TGCommonUtils.getSDcardSize();
        long availaleSize = TGCommonUtils.getSDcardAvailaleSize();
        String total=sdcardSize/1024>0?String.format("%.1fG",sdcardSize/1024f):sdcardSize+"M";
        String available=availaleSize/1024>0?String.format("%.1fG",availaleSize/1024f):availaleSize+"M";
        return String.format("总共%s，可用%s", total, available);
    }

    private String getSDcardStorageSize() {
        long externalSize = TGCommonUtils.getExternalSize();
        long externalAvailaleSize = TGCommonUtils.getExternalAvailaleSize();
        // A zero total size or a missing card path yields the label "0" in place of a size pair.
        if (externalSize == 0) return ""+externalSize;
        if (TextUtils.isEmpty(TGCommonUtils.getSDCardPath())) return "0";
        String total=externalSize/1024>0?String.format("%.1fG",externalSize/1024f):externalSize+"M";
        String available=externalAvailaleSize/1024>0?String.format("%.1fG",externalAvailaleSize/1024f):externalAvailaleSize+"M";
        return String.format("总共%s，可用%s", total, available);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // A checked index 0 means phone storage and index 2 the card; the second comparison is
        // evaluated only when the phone button is not the checked one, and if neither matches the
        // setting stays as it was.
        if(radioGroup.getCheckedRadioButtonId()==radioGroup.getChildAt(0).getId()) {
            TGConfig.setExternalStorage(false);
        }else if(radioGroup.getCheckedRadioButtonId()==radioGroup.getChildAt(2).getId()){
            TGConfig.setExternalStorage(true);
        }
        onBackPressed();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String msg) {

    }
}
