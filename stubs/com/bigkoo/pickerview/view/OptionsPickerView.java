// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview), written from the
// app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Bottom dialog with the custom layout on top and one or two linked wheels below it. The second
 * wheel shows options2.get(i) for the item i chosen on the first. returnData() reports the current
 * wheel positions to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final Dialog mDialog;
    private final OnOptionsSelectListener mSelectListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1;
    private List<? extends List<?>> mOptions2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener) {
        mSelectListener = listener;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        View top;
        if (layoutRes != 0) {
            top = LayoutInflater.from(context).inflate(layoutRes, root, false);
        } else {
            top = defaultTopBar(context);
        }
        root.addView(top);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = newWheel(context);
        mWheel2 = newWheel(context);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mWheel2.setVisibility(View.GONE);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondWheel(newVal, 0);
            }
        });

        mDialog.setContentView(root);
        if (customListener != null) {
            customListener.customLayout(top);
        }
    }

    private static NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    /** Cancel and confirm bar used when no custom layout was given. */
    private View defaultTopBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    /** One wheel of items. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** Two linked wheels: options2.get(i) holds the second-wheel items for options1.get(i). */
    public void setPicker(List<T> options1, List<? extends List<?>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        fillWheel(mWheel1, options1, 0);
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillSecondWheel(mWheel1.getValue(), 0);
    }

    /** Moves the wheels to the given indices. */
    public void setSelectOptions(int option1, int option2) {
        fillWheel(mWheel1, mOptions1, option1);
        fillSecondWheel(mWheel1.getValue(), option2);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    private void fillSecondWheel(int firstIndex, int selected) {
        if (mOptions2 == null) {
            return;
        }
        List<?> items = firstIndex >= 0 && firstIndex < mOptions2.size() ? mOptions2.get(firstIndex) : null;
        fillWheel(mWheel2, items, selected);
    }

    private static void fillWheel(NumberPicker wheel, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(1, size)];
        if (size == 0) {
            values[0] = "";
        }
        for (int i = 0; i < size; i++) {
            values[i] = textOf(items.get(i));
        }
        // Cleared first so the new range never disagrees with the old values.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setEnabled(size > 0);
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }

    /** Reports the current wheel positions to the OnOptionsSelectListener. */
    public void returnData() {
        if (mSelectListener == null) {
            return;
        }
        int option1 = mOptions1 == null || mOptions1.isEmpty() ? 0 : mWheel1.getValue();
        int option2 = 0;
        if (mOptions2 != null && mWheel2.isEnabled()) {
            option2 = mWheel2.getValue();
        }
        // In this stub the third position is always 0 and the clicked view is always null, because
        // there are only two wheels. The Android-PickerView library can link a third wheel and
        // passes its real position along with the view that was clicked.
        mSelectListener.onOptionsSelect(option1, option2, 0, null);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
