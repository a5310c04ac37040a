/*
 * Shows a full-screen popup confirming that feedback was submitted, closed by its finish button.
 * The constructor inflates the layout, has ButterKnife bind the button and its click handler, then
 * sets up the window around the inflated view. After construction, show() centres the popup over
 * the hosting Activity's window.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvetra.classroom.R;

/**
 * Func:反馈提交完成窗口
 */
public class FeedBackResultPopupWindow extends PopupWindow{

    @BindView(R.id.btn_finish)
    Button btnFinish;

    private Context mContext;
    private final View contentView;

    Unbinder unbinder;

    /**
     * The steps run in a fixed order: inflate first, so binding can find btn_finish inside
     * contentView, then configure the window, which installs that same view as its content.
     */
    public FeedBackResultPopupWindow(Context context) {
        super(context);
        this.mContext=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_window_feed_back_resout, null);
        unbinder = ButterKnife.bind(this,contentView);
        initPopupWindow();
        initView();

    }

    private void initPopupWindow() {
        this.setAnimationStyle(R.style.anim_right_popup_window);
        // On older Android versions, a popup dismisses on outside touches only when a background
        // drawable is set, so an empty ColorDrawable is supplied along with outside-touchable and
        // focusable.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
    }

    private void initView() {

    }

    public void show(){
        // mContext is cast to Activity, so the popup must be built with an Activity context; its
        // decor view is the anchor, and CENTER with zero offsets places the popup in the middle.
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }



    @OnClick(R.id.btn_finish)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_finish:
                this.dismiss();
                break;
        }
    }
}
