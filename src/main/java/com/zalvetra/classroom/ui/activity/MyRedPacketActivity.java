/*
 * Hosts a tabbed ViewPager whose pages come from RedEnvelopesAdapter, with the tabs built from
 * that same pager. The activity has no presenter, loads no data itself, ignores events, and wires
 * only the title's back button.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.viewPagerAdapter.RedEnvelopesAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.customView.TGTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRedPacketActivity extends BaseMVPActivity {

    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.vp_red_envelopes)
    ViewPager vp_red_envelopes;
    @BindView(R.id.tab_red_envelopes)
    TabLayout tab_red_envelopes;

    private RedEnvelopesAdapter pagerAdapter;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null, since this activity makes no presenter calls of its own.
        return null;
    }

    @Override
    protected void initView() {
        // The guard stops a repeated initView from building a second adapter and attaching the
        // tabs again.
        if (pagerAdapter==null){
            pagerAdapter = new RedEnvelopesAdapter(getSupportFragmentManager());
            vp_red_envelopes.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, so each page stays alive once created
            // rather than being rebuilt when swiped away.
            vp_red_envelopes.setOffscreenPageLimit(pagerAdapter.getCount());
            vp_red_envelopes.setCurrentItem(0);

            // Builds the tabs from the pager's adapter and keeps them in step with swipes, so it
            // must run after setAdapter.
            tab_red_envelopes.setupWithViewPager(vp_red_envelopes);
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }
}
