package com.zalvetra.classroom.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager with one page per title, each page given its index as the argument "position". The
 * owner's title list is kept (not copied), so after changing it notifyDataSetChanged shows the new
 * pages. Subclasses build each page in initFragment.
 */
public abstract class BaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    protected List<String> titles;

    @SuppressWarnings("deprecation")
    public BaseFragmentAdapter(FragmentManager fm, List<String> titles) {
        // The one-argument constructor keeps the old behaviour of calling setUserVisibleHint,
        // which the lazy loading in the fragment base classes depends on.
        super(fm);
        this.titles = titles;
    }

    /** Builds the page at this position; called once per page the pager has not made yet. */
    protected abstract T initFragment(int position);

    @Override
    public Fragment getItem(int position) {
        T fragment = initFragment(position);
        // each page reads its index from its arguments under "position"
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null title list counts as no pages, so getPageTitle is never reached with it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
