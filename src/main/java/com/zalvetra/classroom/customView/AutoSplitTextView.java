package com.zalvetra.classroom.customView;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * TextView for question stems that wraps at any character once a line is full, instead of
 * moving a whole English word or number to the next line and leaving a ragged gap in mixed
 * Chinese text. Text holding image spans is shown as given.
 */
public class AutoSplitTextView extends TextView {

    /**
     * The text as set from outside. The copy with inserted breaks exists only in the view.
     */
    private CharSequence mRawText;
    /**
     * -1 means not split yet. These hold the width and text size of the last split, so a
     * re-measure with the same values does no work.
     */
    private int mSplitWidth = -1;
    private float mSplitTextSize = -1;
    /**
     * True only while the split copy is being set, so setText does not replace mRawText with it.
     */
    private boolean mSplitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSplitting) {
            // Text from outside: remember it and split again at the next measure.
            mRawText = text;
            // Resetting the width forces a new split, even when the width is unchanged.
            mSplitWidth = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured first, to learn the width the text gets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Compound paddings are taken off, which leaves out drawables beside the text.
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float textSize = getTextSize();
        // A width of zero (before layout) or no text leaves nothing to split. The same width and
        // size mean the text is already split for them.
        if (available <= 0 || TextUtils.isEmpty(mRawText)
                || (available == mSplitWidth && textSize == mSplitTextSize)) {
            return;
        }
        mSplitWidth = available;
        mSplitTextSize = textSize;
        CharSequence split = autoSplit(mRawText, available);
        // The text is set only when it changed, to avoid a needless relayout.
        if (!TextUtils.equals(split, getText())) {
            mSplitting = true;
            super.setText(split, BufferType.NORMAL);
            mSplitting = false;
            // Measured again, because the inserted breaks can add lines and change the height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Inserts a line break wherever the next character would not fit, keeping any spans.
     */
    private CharSequence autoSplit(CharSequence raw, int width) {
        // Image spans are ReplacementSpans, whose width measureText does not know. Breaks placed
        // around them would be wrong.
        if (raw instanceof Spanned
                && ((Spanned) raw).getSpans(0, raw.length(), ReplacementSpan.class).length > 0) {
            return raw;
        }
        TextPaint paint = getPaint();
        SpannableStringBuilder builder = new SpannableStringBuilder(raw);
        float lineWidth = 0;
        int i = 0;
        while (i < builder.length()) {
            char c = builder.charAt(i);
            // An existing line break starts a fresh line.
            if (c == '\n') {
                lineWidth = 0;
                i++;
                continue;
            }
            // A surrogate pair, such as an emoji, is measured as one, so a break never falls
            // between its halves.
            int end = Character.isHighSurrogate(c) && i + 1 < builder.length() ? i + 2 : i + 1;
            // This measures with the view's paint, so spans that change the text size are not
            // counted.
            float charWidth = paint.measureText(builder, i, end);
            // The lineWidth > 0 test lets a character wider than the whole line sit alone on a
            // line, instead of breaking forever. For example, with a width of 100 and characters
            // of 30, three fit (90), and a break goes before the fourth.
            if (lineWidth > 0 && lineWidth + charWidth > width) {
                builder.insert(i, "\n");
                lineWidth = 0;
                // Steps past the inserted break. The same character is then measured again at the
                // start of the new line.
                i++;
                continue;
            }
            lineWidth += charWidth;
            i = end;
        }
        // Spanned input gets the builder back, so its spans are kept. Plain input gets a String.
        return raw instanceof Spanned ? builder : builder.toString();
    }
}
