/*
 * Dialog base class for ordered display: the constructors pass straight to Dialog, and it adds one
 * integer level that OrderDialogManager compares with its current level to decide when this dialog
 * shows.
 */
package com.zalvetra.classroom.customView.orderDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MrBaseDialog extends Dialog {
    /**
     * Stays 0 until setLevel is called, and the manager starts counting at 1.
     */
    private int level;

    public MrBaseDialog(@NonNull Context context) {
        super(context);
    }

    public MrBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MrBaseDialog(@NonNull Context context, boolean cancelable,@Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
