/*
 * Entry screen that decides between a first-run guide and going straight on. When TGConfig reports
 * a first launch, it clears login state and shows a three-page pager whose last page has a start
 * button. Otherwise it calls toAdvertising directly. toAdvertising shows an agreement dialog until
 * the user accepts, then opens AdvertisingActivity and finishes. preInit drops a duplicate
 * instance started from the launcher. The presenter callbacks store config values and a directory
 * list when the reply code is "001".
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bokecc.livemodule.LiveSDKHelper;
import com.google.gson.Gson;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.customView.YiSiDialog;
import com.zalvetra.classroom.mvp.presenter.LauncherPresenter;
import com.zalvetra.classroom.mvp.view.LauncherView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.startusBarUtils.StatusBarCompat;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

public class LauncherActivity extends BaseMVPActivity<LauncherView, LauncherPresenter> implements LauncherView {
    /**
     * Bound by id through LauncherActivity_ViewBinding; the guide frame stays hidden unless the
     * first-launch branch shows it.
     */
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.fl_guide)
    FrameLayout fl_guide;


    @Override
    protected LauncherPresenter initPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar translucent so the guide and splash content can draw beneath it.
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void preInit() {
        //解决重复打开界面
        //判断当前的activity是否为任务栈的根，如果不是则表示该activity的实例已经存在任务栈中，此时我们finish该activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a MAIN launcher intent is dropped; a non-root instance started by any other
            // intent stays open.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initData() {
        if (TGConfig.getIsFirstLauncher()) {
            // Login state is cleared before the guide is shown on a first launch.
            TGConfig.exitToLogin();
            fl_guide.setVisibility(View.VISIBLE);
            initGuide();
        } else {
            toAdvertising();
        }
    }

    @Override
    public void showConfig(TgConfigBean configBean) {
        // Only a "001" reply overwrites the static cdn and download fields on StubApplication;
        // other codes leave the earlier values.
        if ("001".equals(configBean.getMsgCode())) {
            StubApplication.aliCdn = configBean.getInfo().getAliCdn();
            StubApplication.downLoad = configBean.getInfo().getDownLoad();
        }
    }

    @Override
    public void showDirectoryList(DirectoryResult result) {
        if ("001".equals(result.getMsgCode())) {
            List<LikeClassBean> list = result.getInfo();
            // The directory list is stored as a Gson JSON string in TGConfig rather than as
            // objects.
            String jsonList = new Gson().toJson(list);
            TGConfig.setDirectoryList(jsonList);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onEvent(String flag) {

    }

    private void initGuide() {
        GuideAdapter mAdapter = new GuideAdapter();
        vpGuide.setAdapter(mAdapter);
    }

    /**
     * Three parallel arrays are indexed by page position. getCount uses the image count, so titles
     * and contents need at least as many entries.
     */
    class GuideAdapter extends PagerAdapter {
        private int[] imgIDs = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
        private String[] titles = {"视频课堂", "线上题库", "模考大赛"};
        private String[] contents = {"名师课堂，精品定制", "海量题库，让你轻松备考", "真题套卷，全面解析"};

        @Override
        public int getCount() {
            return imgIDs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.layout_launcher_guide, null);
            ImageView imgGuide = view.findViewById(R.id.iv_guide);
            imgGuide.setImageResource(imgIDs[position]);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(titles[position]);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(contents[position]);

            // Each page highlights its own indicator dot. The third page also hides the dots and
            // shows the start button instead.
            if (position == 0) {
                view.findViewById(R.id.indi_1).setBackgroundResource(R.drawable.shape_indicator_selected);
            } else if (position == 1) {
                view.findViewById(R.id.indi_2).setBackgroundResource(R.drawable.shape_indicator_selected);
            } else if (position == 2) {
                view.findViewById(R.id.indi_3).setBackgroundResource(R.drawable.shape_indicator_selected);
                view.findViewById(R.id.ll_indicator).setVisibility(View.GONE);
                view.findViewById(R.id.btn_start).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps inside the double-click window are ignored, so
                        // toAdvertising is not started twice.
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                            return;
                        }
                        // The first-launch flag is cleared before moving on, so the next start
                        // skips the guide.
                        TGConfig.setIsFirstLauncher(false);
                        toAdvertising();
                    }
                });
            }

            // The page must be added to the container and returned, because isViewFromObject
            // matches pages by identity with this returned view and destroyItem removes that same
            // view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Loops through itself: while the agreement is not stored, it shows the dialog. Agreeing saves
     * the flag, initialises analytics and the live SDK, and calls toAdvertising again, which now
     * opens AdvertisingActivity and finishes this screen. The SDK setup in this class runs only
     * inside onAgree.
     */
    private void toAdvertising() {
        if (!TGConfig.isAgreeProtocol()) {
            YiSiDialog yiSiDialog = new YiSiDialog(mContext);
            yiSiDialog.setAgreeProtocolListener(new YiSiDialog.AgreeProtocolListener() {
                @Override
                public void onAgree(boolean isAgree) {
                    TGConfig.setAgreeProtocol(true);
                    UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, null);
                    //直播SDK初始化
                    LiveSDKHelper.initSDK(getApplication());

                    toAdvertising();
                }
            });
            yiSiDialog.showONE();
        } else {
            readyGo(AdvertisingActivity.class);
            finish();
        }

    }

}
