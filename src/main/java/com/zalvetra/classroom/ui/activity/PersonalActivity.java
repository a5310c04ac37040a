/*
 * Shows the user's avatar, nickname and phone number as held in TGConfig, and lets the user open
 * screens to change the avatar, nickname, address or password. initView fills the views through
 * refresh. onClick either starts the photo helper or launches another activity. onActivityResult
 * shows a returned nickname directly and sends each compressed picked picture to the presenter p
 * as a multipart upload. The presenter answers through showData, which on success displays the
 * returned avatar and saves it in TGConfig. An "evenbus_tag_refresh" string posted on EventBus
 * reloads the profile views.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.UploadPictureDataResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.PersonalPresenter;
import com.zalvetra.classroom.mvp.view.PersonalView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYPhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseMVPActivity<PersonalView, PersonalPresenter> implements PersonalView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.activity_personal_head_iv)
    ImageView activityPersonalHeadIv;
    @BindView(R.id.activity_personal_name_tv)
    TextView activityPersonalNameTv;
    @BindView(R.id.activity_personal_address_tv)
    TextView activityPersonalAddressTv;
    @BindView(R.id.activity_personal_phone_tv)
    TextView activityPersonalPhoneTv;

    /**
     * Request codes for the screens started for a result; onActivityResult tells their answers
     * apart by these values.
     */
    public static final int PERSONAL_ADDRESS = 10001;
    public static final int PERSONAL_NAME = 10002;
    public static final int PERSONAL_EXAM = 10003;

    /**
     * Replaced by each picker result rather than appended to, so it holds only the latest
     * selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected PersonalPresenter initPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        // The address row always shows this fixed prompt; unlike the name, phone and avatar, it is
        // not read from TGConfig.
        activityPersonalAddressTv.setText("去设置");
        refresh();
    }

    private void refresh() {
        // Runs from initView and again on each refresh event; the placeholder shows while the
        // image loads, the same drawable shows if loading fails, and circleCrop makes the avatar
        // round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait)
                .circleCrop();
        Glide.with(this).load(TGConfig.getMyHeadPortrait()).apply(options).into(activityPersonalHeadIv);
        activityPersonalNameTv.setText(TGConfig.getNickName());
        activityPersonalPhoneTv.setText(TGConfig.getUserPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; for RESULT_OK the cases below read from data
        // without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PERSONAL_NAME:
                    // Shows the "nick_name" extra returned by the nickname screen without
                    // reloading TGConfig.
                    activityPersonalNameTv.setText(data.getStringExtra("nick_name"));
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Only compressed pictures are uploaded, each in its own request, so
                        // picking two compressed pictures issues two uploadPicture calls.
                        if (media.isCompressed()) {
                            String compressPath = media.getCompressPath();
                            File compressFile = new File(compressPath);
                            RequestBody rbFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
                            MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", compressFile.getName(), rbFile);
                            // Integer.parseInt throws NumberFormatException if the stored user
                            // table id is empty or not a number.
                            p.uploadPicture(Integer.parseInt(TGConfig.getUserTableId()), imgPart);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact string triggers a reload; any other string posted on the bus is ignored.
        if (msg.equals("evenbus_tag_refresh")) {
            refresh();
        }
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showData(UploadPictureDataResult bean) {
        // A null message code produces no toast at all; "001" counts as success, and then getInfo
        // holds the new avatar address.
        if (bean.getMsgCode() != null) {
            if (bean.getMsgCode().equals("001")) {
                ToastUtils.showClassical("修改成功");
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.head_portrait)
                        .circleCrop();
                Glide.with(this).load(bean.getInfo()).apply(options).into(activityPersonalHeadIv);
                // Saved so that later refresh calls load the new avatar instead of the old one.
                TGConfig.setMyHeadPortrait(bean.getInfo());
            } else {
                ToastUtils.showClassical(bean.getErrMsg());
            }
        }
    }

    @OnClick({R.id.activity_personal_head_rl, R.id.activity_personal_name_rl, R.id.activity_personal_adress_rl, R.id.activity_personal_changpwd_rl})
    public void onClick(View view) {
        // Drops a click that NoDoubleClickUtils reports as a repeat for the same view id, so a
        // fast double tap opens only one screen.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Only the address case puts anything into the bundle; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.activity_personal_head_rl:
                ZYPhotoUtils.Photo(this);
                break;
            case R.id.activity_personal_name_rl:
                readyGoForResult(ModifyNickNameActivity.class, PERSONAL_NAME);
                break;
            case R.id.activity_personal_adress_rl:
                bundle.putString("type", "PersonalCenter");
                readyGoForResult(ReceivingAddressActivity.class, PERSONAL_ADDRESS, bundle);
                break;
            case R.id.activity_personal_changpwd_rl:
                // Started without a request code, so nothing comes back to onActivityResult from
                // the password screen.
                readyGo(ChangePasswordActivity.class);
                break;
        }
    }
}
