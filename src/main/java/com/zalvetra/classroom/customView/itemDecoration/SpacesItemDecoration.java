/*
 * getItemOffsets reserves dividerHeight pixels below each row that isn't last, and onDraw paints
 * the drawable into that band. Both use the same isLast and dividerHeight checks, so the space and
 * the drawing stay in step. The divider spans the list's width inside its padding.
 */
package com.zalvetra.classroom.customView.itemDecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list, drawn below every row except the last. Uses the
 * theme's list divider until setDrawable gives another.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public SpacesItemDecoration(Context context) {
        // If the theme defines no listDivider, mDivider is null: offsets become 0 and onDraw draws
        // nothing. Recycling returns the TypedArray once the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * This only swaps the drawable; it doesn't request a new layout by itself, so offsets change
     * on the next layout pass.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    private int dividerHeight() {
        if (mDivider == null) {
            return 0;
        }
        // A shape without a size still gets one pixel.
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view with no adapter position (one being removed, for example) or a list without an
        // adapter counts as last, so it gets no divider. Otherwise only position itemCount - 1 is
        // last.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : dividerHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || parent.getLayoutManager() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The decorated bounds include the bottom offset reserved above, so the divider fills
            // the lowest dividerHeight pixels. Adding translationY keeps it moving with animated
            // rows. For example, bounds bottom 200, translation 10 and height 2 draw from 208 to
            // 210.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            mDivider.setBounds(left, bottom - height, right, bottom);
            mDivider.draw(c);
        }
    }
}
