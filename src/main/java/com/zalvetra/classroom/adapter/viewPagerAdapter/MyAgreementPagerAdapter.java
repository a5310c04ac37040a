/*
 * Builds the two agreement tabs, unsigned and signed. Each is a new AgreementFragment told which
 * list to show through its arguments.
 */
package com.zalvetra.classroom.adapter.viewPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvetra.classroom.ui.fragment.AgreementFragment;

/**
 * Tabs of MyAgreementActivity: agreements still to sign (AGREEMENT_TAG 0) and signed ones (1), each
 * an AgreementFragment.
 */
public class MyAgreementPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"未签署", "已签署"};

    @SuppressWarnings("deprecation")
    public MyAgreementPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The tab index is the agreement tag itself, so reordering TITLES would also change which
        // list each tab loads.
        bundle.putInt("AGREEMENT_TAG", position);
        AgreementFragment fragment = AgreementFragment.newInstance();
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
