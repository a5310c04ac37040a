/*
 * Measures a vertical grid by laying every adapter item out into rows, so a RecyclerView with
 * wrap_content gets the full height of all its rows. onMeasure walks the items in order, adding
 * span sizes to place them in rows. It measures each item through measureItem at its cell width
 * and sums each row's tallest item. Horizontal grids and exact heights fall back to the default
 * measuring.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical grid that measures all its rows, so a wrap_content RecyclerView inside a scroll view or
 * a list item shows every item without scrolling itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * One insets rect reused for every item instead of allocating one per measure.
     */
    private final Rect mDecorInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView call this class's onMeasure.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (getOrientation() != VERTICAL || heightMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int spanCount = getSpanCount();
        int itemCount = state.getItemCount();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        // The width is split evenly across spans; 1080px minus 40px padding over 3 spans gives
        // 346px per cell. Zero means no limit, and items then size themselves.
        int cellWidth = widthMode == View.MeasureSpec.UNSPECIFIED
                ? 0 : Math.max(0, (widthSize - horizontalPadding) / spanCount);

        int height = getPaddingTop() + getPaddingBottom();
        int widestRow = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        int column = 0;
        for (int i = 0; i < itemCount; i++) {
            // Span sizes are clamped to the range 1 to spanCount, so a single item never overflows
            // a row.
            int size = Math.min(spanCount, Math.max(1, getSpanSizeLookup().getSpanSize(i)));
            // An item that doesn't fit in the current row closes it: the row's tallest item is
            // added to the height and a new row starts.
            if (column + size > spanCount) {
                height += rowHeight;
                widestRow = Math.max(widestRow, rowWidth);
                rowHeight = 0;
                rowWidth = 0;
                column = 0;
            }
            int[] measured = measureItem(recycler, i, cellWidth * size);
            rowHeight = Math.max(rowHeight, measured[1]);
            rowWidth += measured[0];
            column += size;
        }
        height += rowHeight;
        widestRow = Math.max(widestRow, rowWidth);

        // The width comes from the spec except when unlimited, in which case the widest row plus
        // padding is used.
        int width = widthMode == View.MeasureSpec.UNSPECIFIED ? widestRow + horizontalPadding : widthSize;
        // An AT_MOST height caps the total; an unlimited height keeps the full sum.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    /** Width and height of the item with its margins and decorations. */
    private int[] measureItem(RecyclerView.Recycler recycler, int position, int cellWidth) {
        int[] result = new int[2];
        View view;
        try {
            // A position the recycler cannot provide counts as zero size.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return result;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, mDecorInsets);
        int horizontal = lp.leftMargin + lp.rightMargin + mDecorInsets.left + mDecorInsets.right;
        int vertical = lp.topMargin + lp.bottomMargin + mDecorInsets.top + mDecorInsets.bottom;
        int childWidthSpec = cellWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - horizontal), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childHeightSpec = lp.height >= 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // A fixed item width is used only when the grid has no cell width to give.
        if (lp.width >= 0 && cellWidth <= 0) {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        view.measure(childWidthSpec, childHeightSpec);
        result[0] = view.getMeasuredWidth() + horizontal;
        result[1] = view.getMeasuredHeight() + vertical;
        // The view is handed back so the real layout pass can reuse it.
        recycler.recycleView(view);
        return result;
    }
}
