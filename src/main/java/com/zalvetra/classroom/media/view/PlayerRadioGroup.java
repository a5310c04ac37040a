/*
 * A RadioGroup whose RadioButtons may sit inside LinearLayout children rather than directly in the
 * group. When such a LinearLayout is added, each RadioButton directly inside it gets a click
 * handler. The handler checks its own button, unchecks every other RadioButton found up to one
 * level deep, and then calls the stored listener with the button's id.
 */
package com.zalvetra.classroom.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 自定义RadioGroup，可以实现多布局中使用RadioButton
 */
public class PlayerRadioGroup extends RadioGroup {

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public PlayerRadioGroup(Context context) {
        super(context);
    }

    public PlayerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is kept here and not passed to the base class. It is therefore only called from
     * the click handlers set up in addView.
     */
    @Override public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only direct children of the added LinearLayout are scanned. Buttons nested deeper, or
        // added to the row after it joins the group, get no handler.
        if (child instanceof LinearLayout) {
            final LinearLayout group = (LinearLayout) child;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                final View view = group.getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton button = (RadioButton) view;
                    button.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            // The button is checked first; checkRadioButton then skips it, so it
                            // stays the only checked one before the listener runs.
                            button.setChecked(true);
                            checkRadioButton(button);
                            if (mOnCheckedChangeListener != null) {
                                mOnCheckedChangeListener.onCheckedChanged(PlayerRadioGroup.this, button.getId());
                            }
                        }
                    });
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Walks the group's direct children and one level into each LinearLayout, unchecking every
     * RadioButton except the given one. For example, with button A placed directly in the group
     * and B and C inside a row, clicking C unchecks A and B.
     */
    private void checkRadioButton(RadioButton button) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != button) {
                    ((RadioButton) view).setChecked(false);
                }
            } else if (view instanceof LinearLayout) {
                LinearLayout group = (LinearLayout) view;
                int groupCount = group.getChildCount();
                for (int k = 0; k < groupCount; k++) {
                    View view2 = group.getChildAt(k);
                    if (view2 instanceof RadioButton) {
                        if (view2 != button) {
                            ((RadioButton) view2).setChecked(false);
                        }
                    }
                }
            }
        }
    }

}
