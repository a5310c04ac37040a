/*
 * Dialog click listener that dismisses the dialog and then opens MyAgreementActivity from the
 * given fragment's context.
 */
package com.zalvetra.classroom.ui.fragment.study;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalvetra.classroom.ui.activity.MyAgreementActivity;

class OverdueDialogClickListener implements DialogInterface.OnClickListener {
    private final CourseSecondFragment fragment;

    OverdueDialogClickListener(CourseSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button behaves the same.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), MyAgreementActivity.class));
    }
}
