/*
 * Both public constructors lead to one private constructor, which inflates the layout, builds five
 * star TextViews in code, applies the starting score and sets up the window. readOnly decides
 * whether the stars take clicks and whether the comment field and commit button can be used. The
 * score lives in one field changed only through setScore, which clamps it and recolours the stars
 * and level text together. show dims the Activity window, and the dismiss listener restores it and
 * reports onClose.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvetra.classroom.R;

/**
 * Bottom popup rating a lesson or live class with one to five stars and an optional comment.
 * Built with a score and a comment it only shows feedback already given.
 */
public class FeedBackPopupWindow extends PopupWindow implements View.OnClickListener {

    private static final int MAX_SCORE = 5;
    /**
     * Indexed by score minus one, so LEVELS[0] is the one-star text and LEVELS[4] the five-star
     * text; it must hold MAX_SCORE entries.
     */
    private static final String[] LEVELS = {"很差", "较差", "一般", "满意", "非常满意"};
    private static final int COLOR_ON = Color.parseColor("#FFA000");
    private static final int COLOR_OFF = Color.parseColor("#D6D6D6");

    private final Context mContext;
    private final boolean readOnly;
    private final TextView[] stars = new TextView[MAX_SCORE];
    private TextView tvLevel;
    private EditText etContent;
    /**
     * 0 means no star has been picked yet, and commit is refused while it stays 0.
     */
    private int score;
    private CommiterListener commiterListener;

    /**
     * Form for new feedback on the named lesson. The context must be an Activity.
     */
    public FeedBackPopupWindow(Context context, String lessonName) {
        // A new form starts with score 0 and no comment.
        this(context, lessonName, false, 0, null);
    }

    /**
     * Shows the feedback already given to the named lesson, without a way to change it.
     */
    public FeedBackPopupWindow(Context context, String lessonName, int score, String content) {
        this(context, lessonName, true, score, content);
    }

    private FeedBackPopupWindow(Context context, String lessonName, boolean readOnly, int score, String content) {
        super(context);
        mContext = context;
        this.readOnly = readOnly;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_feed_back, null);
        // initView must run before setScore, because setScore writes to the stars and tvLevel that
        // initView creates.
        initView(contentView, lessonName, content);
        setScore(score);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Keeps the comment field above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                // Reported however the window closes, after a commit too.
                if (commiterListener != null) {
                    commiterListener.onClose();
                }
            }
        });
    }

    private void initView(View contentView, String lessonName, String content) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_feedback_title);
        TextView tvLessonName = (TextView) contentView.findViewById(R.id.tv_feedback_lesson_name);
        LinearLayout llStars = (LinearLayout) contentView.findViewById(R.id.ll_feedback_stars);
        tvLevel = (TextView) contentView.findViewById(R.id.tv_feedback_level);
        etContent = (EditText) contentView.findViewById(R.id.et_feedback_content);
        Button btnCommit = (Button) contentView.findViewById(R.id.btn_feedback_commit);
        contentView.findViewById(R.id.tv_feedback_close).setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        tvLessonName.setText(lessonName);
        // 6 dp of padding on each side of a star, converted to pixels for the current screen.
        int starPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_SCORE; i++) {
            TextView star = new TextView(mContext);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            star.setPadding(starPadding, 0, starPadding, 0);
            // A copy is made per pass so each star's listener keeps its own 1-based score: star i
            // sets score i + 1.
            final int value = i + 1;
            // Read-only stars get no listener, so they only show the score passed in.
            if (!readOnly) {
                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setScore(value);
                    }
                });
            }
            stars[i] = star;
            llStars.addView(star);
        }

        if (readOnly) {
            tvTitle.setText("我的评价");
            etContent.setText(content);
            // The hint is cleared so a stored empty comment shows as blank rather than as the
            // input prompt.
            etContent.setHint("");
            etContent.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
        }
    }

    private void setScore(int score) {
        // Clamped to 0..5: a stored 7 lights five stars and -1 lights none.
        this.score = Math.max(0, Math.min(score, MAX_SCORE));
        for (int i = 0; i < MAX_SCORE; i++) {
            // Stars with an index below the score are lit, so a score of 3 lights indices 0, 1 and
            // 2.
            stars[i].setTextColor(i < this.score ? COLOR_ON : COLOR_OFF);
        }
        tvLevel.setText(this.score == 0 ? "请点击星星为本节课打分" : LEVELS[this.score - 1]);
    }

    public void setCommiterListener(CommiterListener commiterListener) {
        this.commiterListener = commiterListener;
    }

    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Lowering the Activity window's alpha dims everything behind the popup; the dismiss
        // listener sets it back to 1.
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback_close:
                dismiss();
                break;
            case R.id.btn_feedback_commit:
                // Reached only on the form, since the commit button is hidden when read-only.
                if (score == 0) {
                    ToastUtils.getInstanc(mContext).showToast("请为本节课打分");
                    return;
                }
                if (commiterListener != null) {
                    // onCommit comes first and dismiss follows, so onCommit is always followed by
                    // onClose.
                    commiterListener.onCommit(score, etContent.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    /**
     * onCommit gets the score from 1 to 5 and the trimmed comment, which may be empty; onClose
     * follows whenever the window closes.
     */
    public interface CommiterListener {
        void onCommit(int score, String content);

        void onClose();
    }
}
