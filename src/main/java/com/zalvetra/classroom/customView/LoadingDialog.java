/*
 * Shows and hides a single app-wide loading dialog held in a static field. Each
 * showLoadingProgress call builds a new content view with a message and a frame animation and puts
 * it into the shared dialog, creating the dialog only if none is held. cancelLoading cancels the
 * dialog and clears the field, so the next show creates a fresh one.
 */
package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DebugUtil;

public class LoadingDialog {

    private static Dialog mLoadingDialog;

    /**
     * The dialog is tied to the context of the call that created it; later calls reuse it whatever
     * context they pass, until it is cleared.
     */
    private synchronized static Dialog getInstanc(Context context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        }
        return mLoadingDialog;
    }

    public static void showLoadingProgress(Context context) {
        showLoadingProgress(context, true);
    }

    public static void showLoadingProgress(Context context, boolean canCancel) {
        showLoadingProgress(context, "加载中...", canCancel);
    }

    public static void showLoadingProgress(Context context, String text, boolean canCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        ImageView ivProgress = (ImageView) view.findViewById(R.id.iv_progress);// 加载动画
        // 设置显示信息
        tvMessage.setText(text);
        getInstanc(context);
        DebugUtil.i("LoadingDialog", mLoadingDialog.toString());
        // 设置是否可以点击外部取消
        mLoadingDialog.setCanceledOnTouchOutside(canCancel);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        ivProgress.setBackgroundResource(R.drawable.anim_progress);
        final AnimationDrawable animationDrawable = (AnimationDrawable) ivProgress.getBackground();
        // Posted so that the animation starts once the view has been attached, rather than during
        // setup.
        ivProgress.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
        try {
            mLoadingDialog.show();
        } catch (Exception e) {
            // Dropping the instance when show throws means the next call builds a new dialog
            // instead of reusing one that could not be shown.
            mLoadingDialog = null;
        }
    }

    public static void cancelLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
