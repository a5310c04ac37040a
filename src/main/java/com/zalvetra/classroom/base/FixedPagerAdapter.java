package com.zalvetra.classroom.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment pager whose pages follow their data items: after notifyDataSetChanged a moved item keeps
 * its page, a removed item loses it and a new item gets a new one.
 */
public abstract class FixedPagerAdapter<T> extends FragmentPagerAdapter {
    /** The item each page was made for. */
    private final Map<Fragment, T> mPageData = new IdentityHashMap<>();
    /** Items seen so far and the page id given to each, matched with equals(T, T). */
    private final List<T> mKnownData = new ArrayList<>();
    private final List<Long> mKnownIds = new ArrayList<>();
    /**
     * Ids start at 0 and only grow. Known items are never forgotten, so an item keeps its id for
     * the adapter's life.
     */
    private long mNextId;

    @SuppressWarnings("deprecation")
    public FixedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** The item at this position, or null if there is none. */
    public abstract T getItemData(int position);

    /** The position of this item in the current data, or a negative number if it is gone. */
    public abstract int getDataPosition(T data);

    /** Whether the two items stand for the same page. */
    public abstract boolean equals(T itemData, T dataBean);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The item is recorded per page so that getItemPosition can follow it after the data
        // changes.
        mPageData.put(fragment, getItemData(position));
        return fragment;
    }

    /** A page id per item, so a page is found again by its item whatever its position. */
    @Override
    public long getItemId(int position) {
        T data = getItemData(position);
        if (data == null) {
            // A missing item gets a negative id per position (position 0 gives -1, position 3
            // gives -4), which never collides with the counter's ids.
            return -1 - position;
        }
        // A linear search over every item seen so far. Items that are equal share one id, and so
        // one page.
        for (int i = 0; i < mKnownData.size(); i++) {
            if (equals(mKnownData.get(i), data)) {
                return mKnownIds.get(i);
            }
        }
        long id = mNextId++;
        mKnownData.add(data);
        mKnownIds.add(id);
        return id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page this adapter never recorded is rebuilt.
        T data = mPageData.get(object);
        if (data == null) {
            return POSITION_NONE;
        }
        int position = getDataPosition(data);
        if (position < 0) {
            // The same item may be there as a new object: look it up by equals.
            for (int i = 0; i < getCount(); i++) {
                if (equals(data, getItemData(i))) {
                    position = i;
                    break;
                }
            }
        }
        // A position from getDataPosition is checked again with equals; if the item there differs,
        // the page is dropped.
        if (position < 0 || !equals(data, getItemData(position))) {
            mPageData.remove(object);
            return POSITION_NONE;
        }
        // Remember the current object so later changes compare against it.
        mPageData.put((Fragment) object, getItemData(position));
        return position;
    }
}
