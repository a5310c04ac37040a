package com.zalvetra.classroom.adapter.viewPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of a live class in MyClassLiveActivity: the given pages in order, titled "直播" (its lives)
 * and "回放" (its replays).
 */
public class LiveClassFragmentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"直播", "回放"};
    private final List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public LiveClassFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Kept, not copied; the order sets which fragment sits under which title.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the two titles get no title.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
