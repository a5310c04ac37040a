// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview), written from the
// app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each wheel (0 for a wheel that is not shown).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
