/*
 * Each page is the grid at the same index in the given list. It is added to the pager in
 * instantiateItem and removed in destroyItem, and the grid itself serves as the page key, matched
 * by identity in isViewFromObject.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the emoticon panel, one ready-made grid per page.
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private final List<GridView> gvs;

    public EmotionPagerAdapter(List<GridView> gvs) {
        this.gvs = gvs;
    }

    @Override
    public int getCount() {
        return gvs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = gvs.get(position);
        // A view cannot be added while it has another parent; removing it in destroyItem is what
        // lets the same grid be added again later.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
