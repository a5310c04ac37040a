/*
 * Builds a tabbed pager of free trial lesson columns for one exam category. initData asks
 * FreeClassListPresenter for the columns, and showAuditionColumn refills tabList and refreshes the
 * pager. The inner adapter reads tabList on every call and creates one FreeClassListFragment per
 * column, passing that column's id, level and name as arguments. The tab strip takes its titles
 * from the same adapter, and the first tab selected is the column matching the user's second-level
 * directory, if there is one.
 */
package com.zalvetra.classroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.FreeClassListPresenter;
import com.zalvetra.classroom.mvp.view.FreeClassListView;
import com.zalvetra.classroom.ui.fragment.FreeClassListFragment;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * All free trial lessons ("免费试听 - 更多" on the home page). The audition columns of the chosen
 * exam category become tabs, each a FreeClassListFragment paging that column's lessons; the tab of
 * the user's own exam, the one the home page shows, is selected first.
 */
public class FreeListActivity extends BaseMVPActivity<FreeClassListView, FreeClassListPresenter> implements FreeClassListView {

    /** Columns are second-level directories, the level the home page's free section asks for. */
    private static final int COLUMN_LEVEL = 2;

    private TGTitle title;
    private TabLayout tabLayout;
    private ViewPager vpFreeList;

    private DefaultLayout defaultLayout;
    private FreeListPagerAdapter pagerAdapter;
    /**
     * Column list that the pager adapter reads for its count, titles, ids and pages;
     * showAuditionColumn refills it in place.
     */
    private final List<LikeClassBean> tabList = new ArrayList<>();

    @Override
    protected FreeClassListPresenter initPresenter() {
        return new FreeClassListPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_list;
    }

    @Override
    protected void initView() {
        title = (TGTitle) findViewById(R.id.title);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        vpFreeList = (ViewPager) findViewById(R.id.vp_free_list);

        defaultLayout = DefaultService.register(vpFreeList);
        pagerAdapter = new FreeListPagerAdapter(getSupportFragmentManager());
        vpFreeList.setAdapter(pagerAdapter);
        // The tabs follow the adapter's page titles and are rebuilt whenever the adapter reports a
        // change.
        tabLayout.setupWithViewPager(vpFreeList);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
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
        // Columns are requested for TGConfig's top-level directory only when showNoLoginLayout
        // returns true.
        if (defaultLayout.showNoLoginLayout()) {
            p.getAuditionColumn(TGConfig.getDirectoryID_ONE());
        }
    }

    @Override
    public void showAuditionColumn(DirectoryResult data) {
        tabList.clear();
        // A failed response or a null info leaves tabList empty, which falls through to the empty
        // state below.
        if (TextUtils.equals("001", data.getMsgCode()) && data.getInfo() != null) {
            tabList.addAll(data.getInfo());
        }
        pagerAdapter.notifyDataSetChanged();
        if (tabList.isEmpty()) {
            defaultLayout.showDefaultView("当前没有试听课呦~~");
            return;
        }
        defaultLayout.showSuccessView();
        // Keeps every page alive once it has been created; for example, 4 columns give a limit of
        // 4.
        vpFreeList.setOffscreenPageLimit(Math.max(1, tabList.size()));
        int current = 0;
        int ownDirectory = TGConfig.getDirectoryID_TWO();
        // Linear search for the user's own directory. For example, column ids 11, 12 and 13 with
        // an own id of 12 select index 1; with no match, index 0 stays selected.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).getDirectoryID() == ownDirectory) {
                current = i;
                break;
            }
        }
        // Jumps to the page without animation, so the chosen tab appears directly.
        vpFreeList.setCurrentItem(current, false);
    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {
    }

    /**
     * One FreeClassListFragment per column. Only the current page is resumed, and a page loads
     * its first lessons when it is first resumed.
     */
    private class FreeListPagerAdapter extends FragmentPagerAdapter {

        FreeListPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the other pages
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for this page's
            // item id.
            LikeClassBean column = tabList.get(position);
            FreeClassListFragment fragment = FreeClassListFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("directory_id", column.getDirectoryID());
            args.putInt("directory_level", COLUMN_LEVEL);
            args.putString("DIRECTORY_NAME", column.getDirectoryName());
            fragment.setArguments(args);
            return fragment;
        }

        /** Keyed by directory so a page stays with its column. */
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds each fragment's tag from this id, so the fragment for a
            // given directory is found again and reused rather than recreated.
            return tabList.get(position).getDirectoryID();
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getDirectoryName();
        }
    }
}
