/*
 * Gives each radio button the same look when it is constructed. Every constructor stores the
 * context and runs initView, which sets the button drawable, padding, text color, text size and a
 * full-width, fixed-height layout.
 */
package com.zalvetra.classroom.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DensityUtil;

/**
 * 统一样式的radioButton
 */
@SuppressLint("AppCompatCustomView")
public class TgRadioButton extends RadioButton {

    /**
     * Kept for the dp-to-pixel conversions in initView.
     */
    private Context context;

    public TgRadioButton(final Context context) {
        super(context);
        this.context = context;
        initView();
    }



    public TgRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TgRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setButtonDrawable(R.drawable.selector_radio_button);
        // Padding is converted from dp: 10dp at the start, 15dp at the end, and none above or
        // below.
        setPadding(DensityUtil.dip2px(context,10), 0, DensityUtil.dip2px(context,15), 0);
        setTextColor(getResources().getColor(R.color.tg_color4));
        // The float overload of setTextSize uses sp units.
        setTextSize(15);
        // Width fills the parent, and height is 55dp converted to pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(context,55));
        setLayoutParams(params);
    }
}
