/*
 * Runs a Runnable on the view's next animation frame via View.postOnAnimation, API 16.
 */
package com.zalvetra.classroom.customView.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(value = 16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
