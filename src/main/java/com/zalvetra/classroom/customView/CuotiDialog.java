package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;

/**
 * Explains how the wrong-question book works; opened from the title bar of "我的错题".
 */
public class CuotiDialog extends Dialog {

    public CuotiDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_cuoti);
        // OK only closes the dialog; nothing else happens when it is tapped.
        findViewById(R.id.tv_cuoti_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
