package com.zalvetra.classroom.customView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;

/**
 * Result page of a reread application, laid over the application form: a title, an optional
 * remark, a hint and an optional button.
 */
public class ApplyDefaultPage extends FrameLayout {

    private TextView tvTitle;
    private TextView tvRemark;
    private TextView tvHint;
    private Button btnAction;

    public ApplyDefaultPage(@NonNull Context context) {
        super(context);
        // It fills its parent, so it covers the whole form beneath it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.view_apply_default_page, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_apply_title);
        tvRemark = (TextView) findViewById(R.id.tv_apply_remark);
        tvHint = (TextView) findViewById(R.id.tv_apply_hint);
        btnAction = (Button) findViewById(R.id.btn_apply_action);
        // Clickable so the form below cannot be used while the result shows.
        setClickable(true);
        // Hidden until a result is shown, so the form is seen first.
        setVisibility(GONE);
    }

    /**
     * Shows a result without a button.
     */
    public void showEmptyApplyLayou(String title, String hint) {
        // A null listener hides the button, so no button text is needed.
        show(title, null, hint, null, null);
    }

    /**
     * Shows a result whose "我知道了" button runs the listener.
     */
    public void showEmptyApplyLayou(String title, String hint, View.OnClickListener listener) {
        show(title, null, hint, "我知道了", listener);
    }

    /**
     * Shows a result with a remark between title and hint, and a "重新申请" button running the
     * listener.
     */
    public void showEmptyApplyLayou(String title, String remark, String hint, View.OnClickListener listener) {
        show(title, remark, hint, "重新申请", listener);
    }

    private void show(String title, String remark, String hint, String buttonText, View.OnClickListener listener) {
        // Every part is set again on each call, so nothing from an earlier result is left showing.
        tvTitle.setText(title);
        setOptionalText(tvRemark, remark);
        setOptionalText(tvHint, hint);
        if (listener == null) {
            btnAction.setVisibility(GONE);
            // The old listener is cleared too, so a hidden button keeps no handler from an earlier
            // result.
            btnAction.setOnClickListener(null);
        } else {
            btnAction.setVisibility(VISIBLE);
            // buttonText is used only when there is a listener.
            btnAction.setText(buttonText);
            btnAction.setOnClickListener(listener);
        }
        // The page is shown only after its content is set.
        setVisibility(VISIBLE);
    }

    private void setOptionalText(TextView textView, String text) {
        // Null or empty text hides the view, leaving no blank gap.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }
}
