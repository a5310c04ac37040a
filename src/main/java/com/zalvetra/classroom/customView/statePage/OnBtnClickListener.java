/*
 * Callback for taps on the placeholder page's button in DefaultLayout.
 */
package com.zalvetra.classroom.customView.statePage;

import android.view.View;

public interface OnBtnClickListener {
    void onBtnClick(View v);
}
