/*
 * Lets the user pick subjects as tags, then requests frequently missed questions for them and
 * opens WrongExerciseActivity with the result. initData asks the presenter for the exam directory
 * under the directory_id extra, and showCommonExamDirectory turns each entry into a FlowLayout
 * tag. Tag taps toggle selection, and the start button sends the selected tag IDs to the
 * presenter, whose reply reaches showdata. A reply code of "009" and the link in the bottom text
 * both show the VIP notice toast.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirovia.flowlibrarylib.FlowLayout;
import com.brirovia.flowlibrarylib.TagInfo;
import com.brirovia.flowlibrarylib.listener.OnTagClickListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuKaoShiBeanOld;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ErrorPronePresenter;
import com.zalvetra.classroom.mvp.view.ErrorProneView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.startusBarUtils.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorProneActivity extends BaseMVPActivity<ErrorProneView, ErrorPronePresenter> implements ErrorProneView {
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_bottom_des4)
    TextView tv_bottom_des4;
    /**
     * Set in initView from the "directory_id" extra, 0 if absent, and sent with the directory
     * request in initData.
     */
    private int mDirectoryID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.StatusBarDarkMode(this);
    }

    @Override
    protected ErrorPronePresenter initPresenter() {
        return new ErrorPronePresenter();
    }

    @Override
    protected void initView() {
        mDirectoryID = getIntent().getIntExtra("directory_id", 0);
        //设置底部高亮颜色为透明
        tv_bottom_des4.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("仅限VIP用户免费使用本功能,如何成为VIP用户？");
        // Characters 14 to 23 of the message become a link that shows the VIP notice. Since
        // updateDrawState does not call the superclass, the span applies no link colour and only
        // switches the underline off.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showNoVipDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去除下划线
            }
        }, 14, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bottom_des4.setText(spannableStringBuilder);

        // The colour span goes on characters 15 to 25 of the same builder, and the text is set
        // again below so the view shows it together with the link.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD76B")), 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加上这一句点击才有用
        tv_bottom_des4.setMovementMethod(LinkMovementMethod.getInstance());
        tv_bottom_des4.setText(spannableStringBuilder);
    }

    @OnClick({R.id.btn_datika_back, R.id.tv_start})
    public void onViewClicked(View view) {
        // Both bound clicks arrive here: back finishes the screen and start runs refreshData.
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.tv_start:
                refreshData();
                break;
        }
    }

    private void refreshData() {
        List<TagInfo> tagInfos = flowLayout.getTagInfos();
        List<Integer> directList = new ArrayList<>();
        // getTagInfos is null-checked, and a null list counts as nothing selected, which leads to
        // the toast below.
        if (tagInfos != null) {
            for (TagInfo tagInfo : tagInfos) {
                if (tagInfo.isSelected)
                    directList.add(tagInfo.tagId);
            }
        }
        // No request is sent unless at least one subject is selected.
        if (directList.size() == 0) {
            ToastUtils.showClassical("请选择科目");
        } else {
            p.getErrorProneDate(directList);
        }
    }


    private void showNoVipDialog() {
        Toast.makeText(mContext, R.string.error_prone_des, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initListener() {
        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagInfo tagInfo) {
                DebugUtil.i("flowLayout", "onTagClick" + tagInfo.tagId + "---" + tagInfo.isSelected);
                // The flag is flipped on the shared TagInfo object and initData redraws the tags;
                // refreshData later reads selection from these same objects.
                tagInfo.isSelected = !tagInfo.isSelected;
                flowLayout.initData();
            }

            @Override
            public void onTagDelete(TagInfo tagInfo) {
                DebugUtil.i("flowLayout", "onTagDelete" + tagInfo.tagId);
            }

            @Override
            public void onTagMoved() {

            }
        });
    }

    @Override
    protected void initData() {
        p.getCommonExamDirectory(3, mDirectoryID);
    }

    @Override
    public void showdata(TiKuKaoShiBeanOld tiKuKaoShiBean) {
        if (tiKuKaoShiBean.getMsgCode().equals("001")) {
            // The size check comes first so get(0) is never called on an empty container list;
            // only the first container is used, and it must hold at least one subject.
            if (tiKuKaoShiBean.getListContainer().size() == 0 || tiKuKaoShiBean.getListContainer().get(0).getLstTExamSubjects().size() == 0) {
                ToastUtils.showClassical("暂无错题");
                return;
            }
            Intent intent = new Intent(mContext, WrongExerciseActivity.class);
            intent.putExtra("tag", "errorprone");
            // The first container goes out whole as a Serializable extra under "errorprone_date",
            // so its class must implement Serializable for the cast to succeed.
            intent.putExtra("errorprone_date", (Serializable) tiKuKaoShiBean.getListContainer().get(0));
            mContext.startActivity(intent);
        } else if (tiKuKaoShiBean.getMsgCode().equals("009")) {
            //代表 非vip会员,提示开通
            showNoVipDialog();
        } else {
            ToastUtils.showClassical("暂无错题");
        }
    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory commonExamDirectory) {
        // Any other code adds no tags.
        if ("001".equals(commonExamDirectory.getMsgCode())) {
            List<CommonExamDirectory.InfoBean> infoBeanList = commonExamDirectory.getInfo();
            addAllTags(infoBeanList);
        }
    }

    /**
     * Each directory entry becomes one tag whose ID is the directory ID and whose label is the
     * directory name, so refreshData ends up sending directory IDs.
     */
    private void addAllTags(List<CommonExamDirectory.InfoBean> errorSubejcts) {
        List<TagInfo> tagInfos = new ArrayList<>();
        for (CommonExamDirectory.InfoBean errorSubejct : errorSubejcts) {
            TagInfo tagInfo = new TagInfo();
            tagInfo.tagId = errorSubejct.getDirectoryId();
            tagInfo.tagName = errorSubejct.getDirectoryName();
            tagInfos.add(tagInfo);
        }
        flowLayout.setTags(tagInfos);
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {

    }
}
