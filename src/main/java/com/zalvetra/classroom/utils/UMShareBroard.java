/*
 * Shows a full-screen share sheet as a PopupWindow and turns taps into ShareBoardListener calls
 * with the matching SHARE_MEDIA value. The constructor inflates share_board_popup_window, sizes
 * the window to its parent and wires one click handler to the five platform items, the cancel item
 * and the outside area. The caller sets the listener and shows the window, while cancel and
 * outside taps dismiss it here.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Description: 友盟分享弹框
 */
public class UMShareBroard extends PopupWindow {

    /**
     * One handler is shared by all clickable views, and the switch on the view id decides what
     * each tap means.
     */
    private View.OnClickListener listener;
    /**
     * Must be set before a platform item is tapped, because the handler calls it without a null
     * check.
     */
    private ShareBoardListener shareBoardListener;
    private View outside;
    private final View contentView;
    private TextView tv_share_qq;
    private TextView tv_share_qqzone;
    private TextView tv_share_weibo;
    private TextView tv_share_weixin;
    private TextView tv_share_circle;
    private TextView tv_share_cancle;

    public UMShareBroard(Context context) {
        super(context);
        // Inflating with a null parent drops the layout root's layout params, so the window's own
        // width and height apply.
        contentView = LayoutInflater.from(context).inflate(R.layout.share_board_popup_window, null);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        // Because the window matches its parent in both directions, most taps land inside it,
        // where view_share_outside handles dismissal.
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        initView();
    }

    private void initView() {
        tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        tv_share_qqzone = (TextView) contentView.findViewById(R.id.tv_share_qqzone);
        tv_share_weibo = (TextView) contentView.findViewById(R.id.tv_share_weibo);
        tv_share_weixin = (TextView) contentView.findViewById(R.id.tv_share_weixin);
        tv_share_circle = (TextView) contentView.findViewById(R.id.tv_share_circle);
        tv_share_cancle = (TextView) contentView.findViewById(R.id.tv_share_cancle);

        // At the constructor's call, listener is still null, so the shared handler is created here
        // once.
        if (listener == null) {
            listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Outside and cancel taps both dismiss the sheet, and each platform item maps
                    // to one SHARE_MEDIA value, with weibo as SINA and circle as WEIXIN_CIRCLE. A
                    // platform tap does not dismiss the sheet; that is left to the listener.
                    switch (v.getId()) {
                        case R.id.view_share_outside:
                            dismiss();
                            break;

                        case R.id.tv_share_qq:
                            shareBoardListener.onClick(SHARE_MEDIA.QQ);
                            break;
                        case R.id.tv_share_qqzone:
                            shareBoardListener.onClick(SHARE_MEDIA.QZONE);
                            break;
                        case R.id.tv_share_weibo:
                            shareBoardListener.onClick(SHARE_MEDIA.SINA);
                            break;
                        case R.id.tv_share_weixin:
                            shareBoardListener.onClick(SHARE_MEDIA.WEIXIN);

                            break;
                        case R.id.tv_share_circle:
                            shareBoardListener.onClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case R.id.tv_share_cancle:
                            dismiss();
                            break;
                    }
                }
            };
        }

        tv_share_qq.setOnClickListener(listener);
        tv_share_qqzone.setOnClickListener(listener);
        tv_share_weibo.setOnClickListener(listener);
        tv_share_weixin.setOnClickListener(listener);
        tv_share_circle.setOnClickListener(listener);
        tv_share_cancle.setOnClickListener(listener);

        tv_share_qq.setOnClickListener(listener);

        // The outside view has no field and is looked up only here to attach the dismissing
        // handler.
        contentView.findViewById(R.id.view_share_outside).setOnClickListener(listener);
    }

    /**
     * Implemented by the caller to receive the chosen platform.
     */
    public interface ShareBoardListener {
        void onClick(SHARE_MEDIA platform);
    }

    public void setShareBoardListener(ShareBoardListener shareBoardListener) {
        this.shareBoardListener = shareBoardListener;
    }
}
