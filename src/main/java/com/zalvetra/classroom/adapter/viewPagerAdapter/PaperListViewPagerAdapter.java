package com.zalvetra.classroom.adapter.viewPagerAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvetra.classroom.bean.PaperType;
import com.zalvetra.classroom.ui.fragment.PaperListFragment;

import java.util.List;

/**
 * One PaperListFragment per paper type of a directory in PaperTypeActivity, titled with the type's
 * name; the list is the activity's own, so notifyDataSetChanged shows it after it is refilled.
 */
public class PaperListViewPagerAdapter extends FragmentPagerAdapter {
    private final List<PaperType.InfoBean> mTypes;
    private final int mDirectoryId;
    private final int mLevel;

    @SuppressWarnings("deprecation")
    public PaperListViewPagerAdapter(FragmentManager fm, List<PaperType.InfoBean> types, int directoryId, int level) {
        super(fm);
        // Kept, not copied, so refilling it in the activity changes the pages.
        mTypes = types;
        mDirectoryId = directoryId;
        mLevel = level;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("directory_id", mDirectoryId);
        bundle.putInt("SpecialLevel", mLevel);
        // The paper types carry only their names, so a page's type is its tab number counted from 1.
        bundle.putInt("PAPER_TYPE", position + 1);
        PaperListFragment fragment = new PaperListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so getPageTitle is never asked for a title.
        return mTypes == null ? 0 : mTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes.get(position).getTypeName();
    }
}
