/*
 * Narrows each tab of a Material TabLayout to the width of its label text and puts a fixed margin
 * on both sides, so tabs sit closer together than the default spacing. It reaches the private
 * label field of each tab view through reflection, after the TabLayout has been laid out.
 */
package com.zalvetra.classroom.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    /**
     * 通过反射去拿到TabLayout中的mTextView的宽度，去设置margin，达到需要的效果，(用于调整标签默认间距过大)
     *
     * @param margin    设置的单个标签间距的大小
     */
    public static void setTabWidth(final TabLayout tabLayout, final int margin) {

        // Posting defers the work until the TabLayout has attached and built its tab views.
        // Without it, the child strip could still be empty.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 拿到 TabLayout 的 mTabStrip 属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Assumes child 0 is the LinearLayout tab strip. A different child type throws
                    // ClassCastException, which the catch clauses below do not handle.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // 拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        // Reads the tab's private label view. If the field is missing, the whole
                        // loop stops at the first tab.
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width matches the measured text width
                        // exactly.
                        tabView.setPadding(0, 0, 0, 0);
                        // 因为想要的效果是字多宽线就多宽，所以测量mTextView的宽度
                        int width;
                        // Measuring with 0,0 uses UNSPECIFIED specs, which gives the text its
                        // natural width regardless of the current tab size.
                        mTextView.measure(0,0);
                        width = mTextView.getMeasuredWidth();
                        // 设置tab的margin
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a 120px label with a margin of 20 makes a tab slot 160px
                        // wide in total.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
