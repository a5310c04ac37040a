package com.zalvetra.classroom.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;

/**
 * Short toast in the middle of the screen on a dark rounded background, used for network
 * changes while a video plays.
 */
public class ZYCustomToast {

    private static Toast mToast;

    /**
     * Must run on the main thread; a message replaces the one still showing.
     */
    public static void show(String message) {
        Context context = StubApplication.mContext;
        // Nothing is shown until the application has set its context.
        if (context == null) {
            return;
        }
        // Cancelling the toast still showing keeps quick network changes from queueing one toast
        // after another.
        if (mToast != null) {
            mToast.cancel();
        }
        // Inflated without a parent because the toast's own window hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zy_custom_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast_message)).setText(message);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
