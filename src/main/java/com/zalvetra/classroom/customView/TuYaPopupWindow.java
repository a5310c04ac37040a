/*
 * Wraps a full-screen PopupWindow around a TuyaView that has close, undo, redo and recover
 * buttons, and refreshes the button icons from the view's state after each press. initPopupWindow
 * must run before showAtBottom, dismiss or any TuYaFirstEvent, because it creates the window and
 * finds the views those methods use. An RxBus subscription is opened in the constructor, ended on
 * every dismissal and reopened by showAtBottom when needed.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.event.TuYaFirstEvent;
import com.zalvetra.classroom.utils.DayOrNightManager;
import com.zalvetra.classroom.utils.RxBus;
import com.zalvetra.classroom.utils.TGConfig;

import rx.Subscription;
import rx.functions.Action1;

public class TuYaPopupWindow {
    private PopupWindow mPopupWindow;
    private Context context;
    private ImageView mTuya_close;
    private ImageView mTuya_redo;
    private ImageView mTuya_last;
    private ImageView mTuya_recover;
    private TuyaView mTuya;
    private Subscription mSubscription;
    /**
     * One listener is shared by all four buttons. The icon update below runs after every press,
     * including close.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_tuya_close:
                    mPopupWindow.dismiss();
                    break;
                case R.id.iv_tuya_last:
                    mTuya.undo();
                    break;
                case R.id.iv_tuya_redo:
                    mTuya.redo();
                    break;
                case R.id.iv_tuya_recover:
                    mTuya.recover();
                    break;
            }
            //last redo  状态的更新一下
            if (mTuya.canLast()) {
                mTuya_last.setImageResource(R.drawable.last_press);
                mTuya_redo.setImageResource(R.drawable.redo_press);
            } else {
                mTuya_last.setImageResource(R.drawable.last_normal);
                mTuya_redo.setImageResource(R.drawable.redo_noraml);
            }

            if (mTuya.canRecover()) {
                //可以恢复  bitmap 有东西
                mTuya_recover.setImageResource(R.drawable.recore_press);
            } else {//没有可恢复的内容
                mTuya_recover.setImageResource(R.drawable.recore_normal);
            }
        }
    };


    public TuYaPopupWindow(Context context) {
        this.context = context;
        // The subscription is released when the popup is dismissed and renewed when it is shown
        // again.
        subscribe();
    }

    private void subscribe() {
        // Each TuYaFirstEvent from RxBus goes to onEvent. The error callback does nothing with the
        // throwable.
        mSubscription = RxBus.getDefault().toObservable(TuYaFirstEvent.class).subscribe(new Action1<TuYaFirstEvent>() {
            @Override
            public void call(TuYaFirstEvent tuYaFirstEvent) {
                onEvent(tuYaFirstEvent);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }


    private void onEvent(TuYaFirstEvent event) {
        // A first event switches undo and redo to their pressed icons. Any other event leaves the
        // icons unchanged.
        if (event.isFirst()) {
            mTuya_last.setImageResource(R.drawable.last_press);
            mTuya_redo.setImageResource(R.drawable.redo_press);
        }
    }


    public void initPopupWindow(View view) {
        // The given view becomes the full-size content. The last argument makes the window
        // focusable.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置可点击
        mPopupWindow.setTouchable(true);
        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable mColorDrawable = new ColorDrawable(0x30000000);
        mPopupWindow.setBackgroundDrawable(mColorDrawable);
        mPopupWindow.setAnimationStyle(R.style.dialog_fragment_animation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from the close button, an outside touch or
                // dismiss(), and ends the bus subscription.
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                }
            }
        });

        //获取控件
        View contentView = mPopupWindow.getContentView();
        mTuya_close = contentView.findViewById(R.id.iv_tuya_close);
        mTuya_redo = contentView.findViewById(R.id.iv_tuya_redo);
        mTuya_last = contentView.findViewById(R.id.iv_tuya_last);
        mTuya_recover = contentView.findViewById(R.id.iv_tuya_recover);
        mTuya = contentView.findViewById(R.id.view_tuya);
        mTuya_close.setOnClickListener(listener);
        mTuya_redo.setOnClickListener(listener);
        mTuya_last.setOnClickListener(listener);
        mTuya_recover.setOnClickListener(listener);
        //title 背景随日夜模式变化
        contentView.findViewById(R.id.rl_title).setBackgroundColor(DayOrNightManager.title_colors[TGConfig.getDayOrNightMode()]);
        mTuya_close.setImageResource(DayOrNightManager.title_close[TGConfig.getDayOrNightMode()]);
    }

    public void showAtBottom(View parentView, View vertical) {
        // Subscribes again only when a dismissal has ended the previous subscription, so repeated
        // shows do not stack subscriptions.
        if (mSubscription.isUnsubscribed()) {
            subscribe();
        }
        // Anchored at the bottom, centred horizontally, with no offset.
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 关闭
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Looks up the platform status_bar_height dimension and returns it in pixels, or -1 when no
     * such resource id is found.
     */
    public int getStatusHeight() {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
