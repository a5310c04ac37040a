/*
 * Reserves space for dividers between the rows of a GroupRecyclerAdapter list and draws them
 * there. topDivider and bottomDivider turn an adapter position into the drawable that goes above
 * or below that row, using the adapter's groupPositionOf, childPositionOf and childCountOf.
 * getItemOffsets sizes the row's insets from those drawables through heightOf, and onDraw paints
 * the same drawables into those insets. Both passes share the two lookups, so a gap is always
 * reserved exactly where a divider is drawn. A divider left unset by its setter takes no space and
 * is never drawn.
 */
package com.zalvetra.classroom.customView.GroupRecyclerAdapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers for a GroupRecyclerAdapter list: one above every group but the first, one under each
 * group title that has children, and one between the children of a group.
 *
 * @param <G> group data
 * @param <C> child data
 */
public class GroupItemDecoration<G, C> extends RecyclerView.ItemDecoration {

    private final GroupRecyclerAdapter<G, ?, ?> mAdapter;
    private Drawable mGroupDivider;
    private Drawable mTitleDivider;
    private Drawable mChildDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<G, ?, ?> adapter) {
        mAdapter = adapter;
    }

    public void setGroupDivider(Drawable groupDivider) {
        mGroupDivider = groupDivider;
    }

    public void setTitleDivider(Drawable titleDivider) {
        mTitleDivider = titleDivider;
    }

    public void setChildDivider(Drawable childDivider) {
        mChildDivider = childDivider;
    }

    /**
     * Zero for an absent drawable, so that side of the row gets no inset.
     */
    private static int heightOf(Drawable drawable) {
        // A shape without a size still gets one pixel.
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
    }

    /** Divider drawn above the row, or null. */
    private Drawable topDivider(int position) {
        int group = mAdapter.groupPositionOf(position);
        // Only title rows of the second and later groups get it. With groups of 2 and 1 children,
        // position 3 is group 1's title (child index -1) and gets the group divider, but position
        // 0 never does.
        return group > 0 && mAdapter.childPositionOf(position) < 0 ? mGroupDivider : null;
    }

    /** Divider drawn below the row, or null. */
    private Drawable bottomDivider(int position) {
        int group = mAdapter.groupPositionOf(position);
        // Positions past the last row belong to no group and get nothing.
        if (group < 0) {
            return null;
        }
        int child = mAdapter.childPositionOf(position);
        int childCount = mAdapter.childCountOf(group);
        if (child < 0) {
            // A title whose group is empty gets no title divider, so only the next group's divider
            // separates it from the following group.
            return childCount > 0 ? mTitleDivider : null;
        }
        // The last child gets none, so it never doubles the next group's divider. With 2 children,
        // child 0 gets the child divider and child 1 gets none.
        return child < childCount - 1 ? mChildDivider : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows that are being removed or are not yet bound have no adapter position, so they
        // reserve no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, heightOf(topDivider(position)), 0, heightOf(bottomDivider(position)));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Dividers span the content width between the list's horizontal paddings.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation keeps the dividers attached to rows while item animations
            // move them.
            int translationY = Math.round(child.getTranslationY());
            Drawable top = topDivider(position);
            if (top != null) {
                // The divider ends where the row's top margin begins, filling the inset that
                // getItemOffsets reserved above the row.
                int bottom = child.getTop() - params.topMargin + translationY;
                top.setBounds(left, bottom - heightOf(top), right, bottom);
                top.draw(c);
            }
            Drawable below = bottomDivider(position);
            if (below != null) {
                // The lower divider starts just below the row's bottom margin.
                int topEdge = child.getBottom() + params.bottomMargin + translationY;
                below.setBounds(left, topEdge, right, topEdge + heightOf(below));
                below.draw(c);
            }
        }
    }
}
