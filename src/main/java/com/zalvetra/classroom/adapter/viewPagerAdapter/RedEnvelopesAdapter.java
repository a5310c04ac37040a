/*
 * Builds three red envelope tabs, usable, used and expired. Each is a new RedEnvelopesFragment
 * told which kind to list through its arguments.
 */
package com.zalvetra.classroom.adapter.viewPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvetra.classroom.ui.fragment.RedEnvelopesFragment;

/**
 * Tabs of MyRedPacketActivity: usable, used and expired (已失效) red envelopes (red_envelopes_type 1, 2, 3),
 * each a RedEnvelopesFragment.
 */
public class RedEnvelopesAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"可使用", "已使用", "已失效"};

    @SuppressWarnings("deprecation")
    public RedEnvelopesAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Types count from 1, so tab 0 asks for type 1 and the last tab, position 2, asks for type
        // 3.
        bundle.putInt("red_envelopes_type", position + 1);
        RedEnvelopesFragment fragment = RedEnvelopesFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
