package com.zalvetra.classroom.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvetra.classroom.bean.LikeClassBean;

import java.util.List;

/**
 * Fragment pager with one page per subject label (LikeClassBean), made by initFragment and given the
 * label's "directory_id" and "DIRECTORY_NAME"; the owner's list is kept, not copied.
 */
public abstract class BaseFragmentLabelAdapter<T extends Fragment> extends FragmentPagerAdapter {
    protected List<LikeClassBean> labels;

    @SuppressWarnings("deprecation")
    public BaseFragmentLabelAdapter(FragmentManager fm, List<LikeClassBean> labels) {
        // This constructor keeps setUserVisibleHint calls on pages, which lazy loading relies on.
        super(fm);
        this.labels = labels;
    }

    /** A new, argument-less page; the label's arguments are added by getItem. */
    protected abstract T initFragment();

    @Override
    public Fragment getItem(int position) {
        LikeClassBean label = labels.get(position);
        T fragment = initFragment();
        // Arguments the subclass set are kept and extended.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putInt("directory_id", label.getDirectoryID());
        args.putString("DIRECTORY_NAME", label.getDirectoryName());
        fragment.setArguments(args);
        return fragment;
    }

    /** Pages are stored under the label's directory id, so another label never reuses a page. */
    @Override
    public long getItemId(int position) {
        // Two labels with the same directory id would share one page.
        return labels.get(position).getDirectoryID();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is detached on notifyDataSetChanged. A label still present gets its page back
        // by its id; other labels get new pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labels.get(position).getDirectoryName();
    }
}
