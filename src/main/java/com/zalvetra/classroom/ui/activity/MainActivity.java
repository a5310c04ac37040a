/*
 * Builds the four tab fragments into a view pager that is kept in step with a bottom radio group,
 * and lets a new intent switch tabs. On start, the presenter checks for a new version and a
 * notice. Each answer either queues its dialog with OrderDialogManager or reports that dialog's
 * level as skipped. While the screen is in front, a local receiver shows forwarded push messages
 * as toasts.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.customView.NoticeDialog;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.orderDialog.OrderDialogManager;
import com.zalvetra.classroom.customView.orderDialog.UpgradeDialog;
import com.zalvetra.classroom.jpush.LocalBroadcastManager;
import com.zalvetra.classroom.mvp.presenter.MainPresenter;
import com.zalvetra.classroom.mvp.view.MainView;
import com.zalvetra.classroom.ui.fragment.MyPageFragment;
import com.zalvetra.classroom.ui.fragment.home.HomeFragment;
import com.zalvetra.classroom.ui.fragment.study.CourseSecondFragment;
import com.zalvetra.classroom.ui.fragment.tiku.TiKuFragment;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * The home screen with four tabs: home, study, question bank and me. At start it queues the
 * upgrade (level 1) and notice (level 3) dialogs; the home tab adds its window ad as level 2.
 */
public class MainActivity extends BaseMVPActivity<MainView, MainPresenter> implements MainView {
    /** True while this screen is in front; push messages are forwarded to it only then. */
    public static boolean isForeground = false;
    /**
     * Radio ids in the same order as the fragments, so one index serves both the pager and the
     * group.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_study, R.id.rb_tiku, R.id.rb_my};
    private ViewPager vpMain;
    private RadioGroup rgMain;
    /** Shows the text of a custom message that JPushReceiver forwards while this screen is in front. */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showClassical(intent.getStringExtra("message"));
        }
    };

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initView() {
        vpMain = findViewById(R.id.vp_main);
        rgMain = findViewById(R.id.rg_main);
        final Fragment[] fragments = {new HomeFragment(), new CourseSecondFragment(), new TiKuFragment(), new MyPageFragment()};
        Bundle arguments = new Bundle();
        // The ad info from the launching intent, which may be absent, goes to the home tab only.
        arguments.putSerializable("ad_info", getIntent().getSerializableExtra("ad_info"));
        fragments[0].setArguments(arguments);
        // With four pages and a limit of four, every tab stays created once it has been built.
        vpMain.setOffscreenPageLimit(fragments.length);
        // only the shown tab is resumed: a tab's onResume work (the study tab's guide) waits for it
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    @Override
    protected void initListener() {
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each id is compared against the table; an id outside it leaves the pager where
                // it is.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        // Switching without animation avoids scrolling through the tabs in
                        // between.
                        vpMain.setCurrentItem(i, false);
                    }
                }
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button that is already checked does not fire the group listener
                // again, so the two listeners stop after one round.
                rgMain.check(TABS[position]);
            }
        });
    }

    @Override
    protected void initData() {
        p.getVersion();
        p.popNotice();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or out-of-range position keeps the current tab. A valid one is checked, and
        // the group listener then moves the pager.
        int position = intent.getIntExtra("MAIN_TAB_POSITION", -1);
        if (position >= 0 && position < TABS.length) {
            rgMain.check(TABS[position]);
        }
    }

    @Override
    public void showVersion(VersionBeen versionBeen) {
        // as in Settings: a download URL in a "001" answer means a newer version
        if (TextUtils.equals(versionBeen.getMsgCode(), "001") && versionBeen.getInfo() != null
                && !TextUtils.isEmpty(versionBeen.getInfo().getDownloadUrl())) {
            // The upgrade flag is written to TGConfig in both branches.
            TGConfig.setNeedUpgrade(true);
            final UpgradeDialog dialog = new UpgradeDialog(mContext, versionBeen);
            dialog.setOnUpgradeListener(new UpgradeDialog.OnUpgradeListener() {
                @Override
                public void onUpgradeClick() {
                    dialog.upgrade();
                }
            });
            // The dialog is queued rather than shown, so the manager decides when it appears among
            // the others.
            OrderDialogManager.getInstance().addDialog(dialog);
        } else {
            TGConfig.setNeedUpgrade(false);
            // Reports the upgrade level, 1, to the queue as skipped.
            OrderDialogManager.getInstance().skipDialog(1);
        }
    }

    @Override
    public void showNoticePop(NoticeBean noticeBean) {
        // A notice is queued only for a 001 answer that has an info block; anything else reports
        // level 3 as skipped.
        if (TextUtils.equals(noticeBean.getMsgCode(), "001") && noticeBean.getInfo() != null) {
            OrderDialogManager.getInstance().addDialog(new NoticeDialog(mContext, noticeBean.getInfo()));
        } else {
            OrderDialogManager.getInstance().skipDialog(3);
        }
    }

    @Override
    protected void onResume() {
        // Set and registered before super.onResume and undone in onPause, so each registration is
        // paired with one unregistration.
        isForeground = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    @Override
    protected boolean isHasFragment() {
        // True because the tabs are fragments.
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
