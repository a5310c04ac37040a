package com.zalvetra.classroom.customView;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose colour flips between the normal and the selected colour halfway through a
 * swipe, instead of only when the swipe settles.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * Shared by onLeave and onEnter, so at 50% of a swipe the leaving title turns normal and the
     * entering one turns selected.
     */
    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // When the swipe settles, the final colours are set regardless of the percent thresholds.
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }
}
