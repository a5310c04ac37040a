/*
 * Keeps the end compound drawable in step with whether the field holds text, and turns a finger
 * lift over that drawable's area into clearing the text. The constructor loads the icon, gives it
 * bounds, and syncs once so text set from the layout shows the icon. A TextWatcher then re-syncs
 * after every edit. onTouchEvent reads the same drawable slot back to decide whether the icon is
 * showing before it checks the touch position.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvetra.classroom.R;

/**
 * An input field with a clear button at its end, shown while it holds text; tapping the button
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.ic_clear);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // once here to its own intrinsic width and height.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 is the end (right) drawable; the other three slots are passed back unchanged so
        // drawables set in the layout survive.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the icon's width just inside the right padding: with width 600, padding
        // 20 and icon 48, any x above 532 clears. Clearing fires afterTextChanged, which removes
        // the icon again.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
