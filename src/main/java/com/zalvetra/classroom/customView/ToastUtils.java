/*
 * Keeps one Toast in a lazily created singleton so repeated messages reuse it. The static helpers
 * instead make a fresh Toast on each call.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.widget.Toast;

import com.zalvetra.classroom.application.StubApplication;

/**
 * 复用同一个Toast实例显示提示。
 */

public class ToastUtils {
    private Toast mToast;

    private static ToastUtils mToastUtils = null;

    private ToastUtils(Context context) {
        // Only the application context is passed to Toast.makeText.
        mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Synchronized on the class, so two threads cannot both create an instance. Once an instance
     * exists, the context passed in later calls is ignored.
     */
    public synchronized static ToastUtils getInstanc(Context context) {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(context);
        }
        return mToastUtils;
    }

    public void showToast(int resourceId) {
        mToast.setText(resourceId);
        mToast.show();
    }

    public void showToast(String text) {
        mToast.setText(text);
        mToast.show();
    }

    public void destory() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        // Clearing the static field makes the next getInstanc call build a new instance with a new
        // Toast.
        mToastUtils = null;
    }

    public static void showClassical(String s){
        // Uses StubApplication.mContext and a new Toast each time, not the shared mToast.
        Toast.makeText(StubApplication.mContext,s,Toast.LENGTH_SHORT).show();
    }

    public static void showClassical(int id){
        Toast.makeText(StubApplication.mContext,id,Toast.LENGTH_SHORT).show();
    }
}
