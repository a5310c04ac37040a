/*
 * Works out each cell's offsets from the span count (1 when the layout manager is not a
 * GridLayoutManager), the cell's column and whether it sits in the last row. The left and right
 * share of each gap is split so every column gives up the same width in total.
 */
package com.zalvetra.classroom.customView.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid. With includeEdge the outer edges get the gap too;
 * setEndFromSize sets the gap below the last row.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private int endSize;

    public GridSpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.endSize = space;
    }

    public void setEndFromSize(int endSize) {
        this.endSize = endSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last row starts at itemCount minus the size of the final row. For 7 items in 3
        // spans, 7 % 3 = 1, so only position 6 is last. For 6 items, positions 3 to 5 are last.
        boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        if (includeEdge) {
            // With space 30 and 3 spans, the columns get left/right of 30/10, 20/20 and 10/30.
            // That is 40 per cell and a gap of 30 everywhere.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = space;
        } else {
            // With space 30 and 3 spans, the columns get left/right of 0/20, 10/10 and 20/0. Inner
            // gaps are 30 and the outer edges 0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? 0 : space;
        }
        // The bottom is set only on the last row, in both modes, using endSize (which defaults to
        // space).
        outRect.bottom = lastRow ? endSize : 0;
    }
}
