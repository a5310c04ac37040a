/*
 * Replaces a view in its parent with a DefaultLayout that wraps it, keeping the old index and
 * layout params.
 */
package com.zalvetra.classroom.customView.statePage;

import android.view.View;
import android.view.ViewGroup;

public class DefaultService {
    public static DefaultLayout register(View target) {
        ViewGroup viewGroup = (ViewGroup) target.getParent();
        int index = 0;
        int children = viewGroup == null ? 0 : viewGroup.getChildCount();
        for (int i = 0; i < children; i++) {
            if (viewGroup.getChildAt(i) == target) {
                index = i;
                break;
            }
        }
        if (viewGroup != null) {
            viewGroup.removeView(target);
        }
        // Params must be read before wrapping, because the wrapper's addView gives target new
        // params. With no parent, the wrapper is returned unattached.
        ViewGroup.LayoutParams params = target.getLayoutParams();
        DefaultLayout defaultLayout = new DefaultLayout(target);
        if (viewGroup != null) {
            viewGroup.addView(defaultLayout, index, params);
        }
        return defaultLayout;
    }
}
