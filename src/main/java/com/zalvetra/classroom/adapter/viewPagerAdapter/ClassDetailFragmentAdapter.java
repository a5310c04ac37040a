/*
 * Builds the two tabs of a bought package's classes. Each tab is a new MyClassRecordFragment whose
 * arguments carry the package, directory and the tab's class type.
 */
package com.zalvetra.classroom.adapter.viewPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvetra.classroom.ui.fragment.MyClassRecordFragment;

/**
 * Tabs of a bought package in ClassDetailActivity: its live classes and its recorded classes, each a
 * MyClassRecordFragment asking for that class type (0 live, 1 recorded).
 */
public class ClassDetailFragmentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"直播课", "录播课"};
    /**
     * Matches TITLES by index: position 0 is live classes with type 0, and position 1 is recorded
     * classes with type 1.
     */
    private static final int[] CLASS_TYPES = {0, 1};

    private final int mPackageId;
    private final int mDirectoryId;
    private final String mDirectoryName;

    @SuppressWarnings("deprecation")
    public ClassDetailFragmentAdapter(FragmentManager fm, int packageId, int directoryId, String directoryName) {
        super(fm);
        mPackageId = packageId;
        mDirectoryId = directoryId;
        mDirectoryName = directoryName;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("packageID", mPackageId);
        // Each call creates a new fragment with fresh arguments, so every page carries the same
        // package and directory, differing only in class type.
        bundle.putInt("class_type", CLASS_TYPES[position]);
        bundle.putInt("directory_id", mDirectoryId);
        bundle.putString("DIRECTORY_NAME", mDirectoryName);
        MyClassRecordFragment fragment = MyClassRecordFragment.newInstance();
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
