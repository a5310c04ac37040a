/*
 * Draws the TextView's laid-out lines itself so that wrapped lines fill the content width. onDraw
 * uses the default drawing only before a Layout exists. Otherwise it walks each layout line and
 * trims trailing whitespace. Paragraph-final lines and lines with fewer than two characters are
 * drawn as they are. Every other line is drawn one character at a time with equal extra space
 * between characters.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * TextView whose wrapped lines are spread to the full width, so analysis text has an even right
 * edge; the last line of each paragraph stays left aligned. Text is drawn in one colour, spans
 * are not drawn.
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The colour is read on every draw, so state-dependent text colours follow the view's
        // current state.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // The target width for spreading is the space between the compound paddings.
        int viewWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        canvas.save();
        // Layout coordinates are relative to the text area, so the canvas is shifted by the left
        // and top paddings first.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(line);
            float baseline = layout.getLineBaseline(line);
            // A line ends a paragraph when it reaches the end of the text or ends with a newline.
            boolean paragraphEnd = end >= text.length() || text.charAt(end - 1) == '\n';
            // Trailing line breaks and spaces take no part in the spreading.
            int visibleEnd = end;
            while (visibleEnd > start && Character.isWhitespace(text.charAt(visibleEnd - 1))) {
                visibleEnd--;
            }
            // With zero or one visible characters there is no gap to spread into, and the divisor
            // below would be zero.
            if (paragraphEnd || visibleEnd - start < 2) {
                canvas.drawText(text, start, visibleEnd, layout.getLineLeft(line), baseline, paint);
                continue;
            }
            float lineWidth = paint.measureText(text, start, visibleEnd);
            // Leftover width is shared among the gaps between characters. A 280px line of 11
            // characters in a 300px view gives 20 / 10 = 2px of extra space per gap.
            float gap = (viewWidth - lineWidth) / (visibleEnd - start - 1);
            float x = 0;
            for (int i = start; i < visibleEnd; i++) {
                // A surrogate pair is drawn and measured as one piece, so the character is not
                // split in two.
                int next = Character.isHighSurrogate(text.charAt(i)) && i + 1 < visibleEnd ? i + 2 : i + 1;
                canvas.drawText(text, i, next, x, baseline, paint);
                x += paint.measureText(text, i, next) + gap;
                // Skips the second half of a pair, since the loop adds one more.
                i = next - 1;
            }
        }
        // Undoes the padding translation for the rest of the view's drawing.
        canvas.restore();
    }
}
