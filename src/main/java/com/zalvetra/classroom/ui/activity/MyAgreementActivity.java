/*
 * Shows agreement pages in a tabbed ViewPager, with no presenter. initView builds the pager
 * adapter once and links the tabs to the pager, and initListener wires the title's back action. An
 * "EVENBUS_TAG_AGREEMENT_SIGNED" event, handled on the main thread, switches to the second page.
 * Leaving through back always sets RESULT_OK.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.viewPagerAdapter.MyAgreementPagerAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.customView.TGTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAgreementActivity extends BaseMVPActivity {
    @BindView(R.id.tab_playlist_layout)
    TabLayout tabPlaylistLayout;
    @BindView(R.id.vp_playlist)
    ViewPager vpPlaylist;
    @BindView(R.id.title)
    TGTitle tgTitle;
    private MyAgreementPagerAdapter pagerAdapter;

    @Override
    protected void preInit() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The null check keeps the adapter from being rebuilt if initView runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new MyAgreementPagerAdapter(getSupportFragmentManager());
            vpPlaylist.setAdapter(pagerAdapter);
            //缓存全部页面
            vpPlaylist.setOffscreenPageLimit(pagerAdapter.getCount());
            vpPlaylist.setCurrentItem(0);
            tabPlaylistLayout.setupWithViewPager(vpPlaylist);
        }
    }

    @Override
    protected void initListener() {
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String eventName) {
        switch (eventName) {
            case "EVENBUS_TAG_AGREEMENT_SIGNED":
                // Index 1 is the second tab, so this needs the adapter to have at least two pages.
                vpPlaylist.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller gets RESULT_OK
        // whether or not anything was signed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agreement;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }
}
