/*
 * Provides a small transparent popup that shows an in-call image, reports taps on it through its
 * own single-method OnClickListener, and places itself near the window's bottom-right corner. The
 * constructor builds the content; show positions it.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DensityUtil;

public class OnLinePopupWindpw extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * Must be set before the image is tapped, since onClick calls it without a check.
     */
    private OnClickListener onClickListener;

    public OnLinePopupWindpw(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_on_line,null);
        ImageView iv_bg = rootView.findViewById(R.id.iv_bg);

        iv_bg.setOnClickListener(this);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide loads the image with center crop and high priority.
        Glide.with(mContext).load(R.drawable.icon_live_voice_ing_min).apply(requestOptions).into(iv_bg);

        //完全透明
        setBackgroundDrawable(new ColorDrawable());
        setContentView(rootView);
    }


    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_bg:
                onClickListener.onClick();
                break;
        }
    }

    public interface OnClickListener{
        void onClick();
    }

    /**
     * Needs an Activity context, whose decor view anchors the popup. Offsets from the bottom-right
     * are 15 dp from the right edge and 132 dp plus the navigation bar height from the bottom, so
     * the popup stays above the navigation bar.
     */
    public void show(){
        int hSpace = DensityUtil.dip2px(mContext,15);
        int vSpace = DensityUtil.getNavigationBarHeight(mContext) + DensityUtil.dip2px(mContext,132);
        showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM|Gravity.RIGHT,hSpace,vSpace);
    }

}
