/*
 * Shows a list of TagInfo objects as rounded text views in wrapping rows, and lets the user tap,
 * delete or drag them. mTags is the one source of order: initData rebuilds one TextView per tag,
 * each carrying its TagInfo as the view tag. onMeasure fills every tag's rect through
 * FlowLayoutUtils and sizes the children to those rects, and onLayout places them there. A long
 * press starts a drag with a hover drawable, and later touches move it. On release, endDrag
 * reorders mTags by the tag under the hover's centre and rebuilds.
 */
package com.brirovia.flowlibrarylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.brirovia.flowlibrarylib.listener.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one rounded text tag per TagInfo in rows that wrap at the layout's width. A tap reports
 * onTagClick; in edit mode a tap removes a type 0 tag and reports onTagDelete. With drag and drop
 * enabled, a long press picks a tag up and dropping it on another tag moves it to that place.
 */
public class FlowLayout extends ViewGroup {

    private static final int COLOR_ACCENT = Color.parseColor("#326CFF");
    private static final int COLOR_NORMAL_BG = Color.parseColor("#F2F3F5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_LOCKED = Color.parseColor("#999999");
    private static final int COLOR_LOCKED_STROKE = Color.parseColor("#CCCCCC");
    private static final String DELETE_MARK = " ×";

    /**
     * The list order is the display order. Each TagInfo's rect is overwritten on every measure,
     * and changes to the list show only after initData.
     */
    private List<TagInfo> mTags = new ArrayList<>();
    private OnTagClickListener mListener;
    private boolean mIsEdit;
    private boolean mDragEnabled;

    /**
     * Pixel sizes, computed once from the display metrics when the layout is built.
     */
    private final int mTextSize;
    private final int mRowHeight;
    private final int mSpacingHorizontal;
    private final int mSpacingVertical;
    private final int mTagPadding;
    /**
     * The width of the " ×" suffix at tag text size, added to each tag's padding in edit mode so
     * the suffix fits.
     */
    private final int mDeleteMarkWidth;
    private final int mStroke;

    /**
     * Non-null exactly while a drag is in progress; the touch methods use it as the drag flag.
     */
    private TagsHoverDrawable mHover;
    private View mDragView;
    /**
     * The last ACTION_DOWN point in this view's coordinates, where the hover starts when a long
     * press picks a tag up.
     */
    private float mDownX;
    private float mDownY;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mRowHeight = dp(30);
        mSpacingHorizontal = dp(10);
        mSpacingVertical = dp(10);
        mTagPadding = dp(28);
        // Keeps the outline at least one pixel even where dp(1) rounds to 0.
        mStroke = Math.max(1, dp(1));
        Paint paint = new Paint();
        paint.setTextSize(mTextSize);
        // Rounded up so the reserved width never falls short of the drawn suffix.
        mDeleteMarkWidth = (int) Math.ceil(paint.measureText(DELETE_MARK));
        setWillNotDraw(false);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 30dp at density 2.625 is 78.75, plus 0.5 gives 79.25, and
        // truncating gives 79.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Shows these tags, in order; the layout keeps its own list of the same TagInfo objects. */
    public void setTags(List<TagInfo> tags) {
        // A fresh list, so later changes to the caller's list don't reach the layout. The TagInfo
        // objects themselves are shared, null entries are dropped, and the rest are normalised in
        // place.
        mTags = new ArrayList<>();
        if (tags != null) {
            for (TagInfo tag : tags) {
                if (tag != null) {
                    mTags.add(normalise(tag));
                }
            }
        }
        initData();
    }

    /** The shown tags, in their current order. */
    public List<TagInfo> getTagInfos() {
        // Returns the live internal list, not a copy, so changes made through it show only after
        // initData.
        return mTags;
    }

    /** Adds a tag at the end (atEnd true) or at the start. */
    public void addTag(TagInfo tag, boolean atEnd) {
        if (tag == null) {
            return;
        }
        if (atEnd) {
            mTags.add(normalise(tag));
        } else {
            mTags.add(0, normalise(tag));
        }
        initData();
    }

    /**
     * Mutates the caller's object so that view creation and measuring can rely on a non-null name
     * and rect.
     */
    private static TagInfo normalise(TagInfo tag) {
        if (tag.tagName == null) {
            tag.tagName = "";
        }
        if (tag.rect == null) {
            tag.rect = new Rect();
        }
        return tag;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    /** Lets a long press pick up a tag and drop it at another tag's place. */
    public void enableDragAndDrop() {
        mDragEnabled = true;
        initData();
    }

    /** In edit mode, deletable tags show a cross and a tap deletes them. */
    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        initData();
    }

    /** Rebuilds the tag views from the tags, e.g. after their isSelected changed. */
    public void initData() {
        // Every view is rebuilt because its colours, text and listeners depend on mIsEdit and
        // mDragEnabled. This is why each flag setter calls this method.
        removeAllViews();
        for (TagInfo tag : mTags) {
            addView(createTagView(tag));
        }
        requestLayout();
        invalidate();
    }

    private TextView createTagView(final TagInfo tag) {
        TextView view = new TextView(getContext());
        // onMeasure, onLayout and endDrag read the TagInfo back from here to find the tag's rect.
        view.setTag(tag);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setIncludeFontPadding(false);
        view.setPadding(0, 0, 0, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(mRowHeight / 2f);
        // In edit mode selection is ignored. A type 0 tag gets an accent outline and text with "
        // ×" appended, and any other type is drawn grey.
        if (mIsEdit) {
            boolean deletable = tag.type == 0;
            background.setColor(Color.WHITE);
            background.setStroke(mStroke, deletable ? COLOR_ACCENT : COLOR_LOCKED_STROKE);
            view.setTextColor(deletable ? COLOR_ACCENT : COLOR_LOCKED);
            view.setText(deletable ? tag.tagName + DELETE_MARK : tag.tagName);
        } else {
            background.setColor(tag.isSelected ? COLOR_ACCENT : COLOR_NORMAL_BG);
            view.setTextColor(tag.isSelected ? Color.WHITE : COLOR_TEXT);
            view.setText(tag.tagName);
        }
        view.setBackground(background);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagTapped(tag);
            }
        });
        // A long-click listener exists only when drag is enabled; enableDragAndDrop rebuilds the
        // views so existing tags gain it.
        if (mDragEnabled) {
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return startDrag(v);
                }
            });
        }
        return view;
    }

    private void onTagTapped(TagInfo tag) {
        if (mIsEdit) {
            if (tag.type == 0) {
                // TagInfo does not override equals, so this removes the tapped object itself,
                // before the listener is called.
                mTags.remove(tag);
                initData();
            }
            if (mListener != null) {
                mListener.onTagDelete(tag);
            }
        } else if (mListener != null) {
            mListener.onTagClick(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        // With no width limit every tag fits on one row. Half of int's maximum leaves room to add
        // offsets and padding without overflow.
        int totalWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2
                : Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding);
        // In edit mode each tag is widened by the suffix width, for example 56px of padding plus a
        // 20px suffix gives 76px.
        int tagPadding = mTagPadding + (mIsEdit ? mDeleteMarkWidth : 0);

        // Fills each tag's rect. The returned rows give the row count used for the height below.
        SparseArray<ArrayList<TagInfo>> rows = FlowLayoutUtils.getTagRects(mTags, getPaddingTop(), totalWidth,
                mTextSize, mRowHeight, mSpacingHorizontal, mSpacingVertical, tagPadding, null);
        int usedWidth = 0;
        for (TagInfo tag : mTags) {
            // The rects start at 0; shifted so they are in this view's coordinates.
            tag.rect.offset(getPaddingLeft(), 0);
            // The rightmost tag edge, measured from the content start, is the content width
            // reported to resolveSize.
            usedWidth = Math.max(usedWidth, tag.rect.right - getPaddingLeft());
        }
        // Children are measured exactly to their rects, so a single-line tag narrower than its
        // text ellipsizes at the end. The max guards against negative sizes.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = ((TagInfo) child.getTag()).rect;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, rect.width()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, rect.height()), MeasureSpec.EXACTLY));
        }
        // An empty tag list counts as zero rows, so the height is padding only.
        int rowCount = mTags.isEmpty() ? 0 : rows.size();
        // For example, 3 rows of 60px with 20px spacing give 3×60 + 2×20 = 220, plus top and
        // bottom padding.
        int height = getPaddingTop() + getPaddingBottom() + rowCount * mRowHeight + Math.max(0, rowCount - 1) * mSpacingVertical;
        // resolveSize takes the exact size under EXACTLY and caps the wanted size under AT_MOST.
        setMeasuredDimension(resolveSize(usedWidth + horizontalPadding, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = ((TagInfo) child.getTag()).rect;
            // The rects already include the left and top padding, so they are used as they are,
            // and l and t are ignored.
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    // ----- drag and drop -----

    private boolean startDrag(View view) {
        // Refuses when drag is off, when a drag is already running, or when the view has not been
        // laid out yet.
        if (!mDragEnabled || mHover != null || view.getWidth() == 0) {
            return false;
        }
        mHover = new TagsHoverDrawable(view, mDownY, mDownX);
        mDragView = view;
        // The picked-up view is hidden so only the hover shows it. endDrag makes it visible again
        // whatever the outcome.
        view.setVisibility(INVISIBLE);
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops ancestors such as scroll views from taking over the gesture while a tag is
            // being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is recorded here because the tag views consume the touch, so onTouchEvent
        // would never see it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        // Once a tag is picked up, the rest of the gesture moves it instead of reaching the tag.
        return mHover != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHover == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHover.handleMoveEvent(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The final position is applied before dropping, so the drop uses the release
                // point.
                mHover.handleMoveEvent(event);
                endDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture restores the tag without moving it.
                endDrag(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag(boolean drop) {
        boolean moved = false;
        if (drop && mDragView != null) {
            TagInfo dragged = (TagInfo) mDragView.getTag();
            // The drop target is found at the centre of the hover's bounds, not at the finger.
            Rect bounds = mHover.getBounds();
            int target = dropIndex(bounds.centerX(), bounds.centerY());
            int from = mTags.indexOf(dragged);
            // Nothing moves when no target is found or when the tag is dropped on itself.
            if (from >= 0 && target >= 0 && target != from) {
                mTags.remove(from);
                // After the removal the list is one shorter. With 5 tags, moving index 1 to 4 adds
                // at min(4, 4) = 4, the end. Moving index 3 onto 1 inserts at 1, and the old tag 1
                // shifts right.
                mTags.add(Math.min(target, mTags.size()), dragged);
                moved = true;
            }
        }
        if (mDragView != null) {
            mDragView.setVisibility(VISIBLE);
        }
        // Clearing the drag state here is what lets the next long press start a new drag.
        mHover = null;
        mDragView = null;
        if (moved) {
            // A reorder needs the views rebuilt in the new order. Otherwise a redraw is enough to
            // erase the hover.
            initData();
            if (mListener != null) {
                mListener.onTagMoved();
            }
        } else {
            invalidate();
        }
    }

    /** Index of the tag under the point; past the last tag it is the end; -1 elsewhere. */
    private int dropIndex(int x, int y) {
        for (int i = 0; i < mTags.size(); i++) {
            if (mTags.get(i).rect.contains(x, y)) {
                return i;
            }
        }
        if (!mTags.isEmpty()) {
            Rect last = mTags.get(mTags.size() - 1).rect;
            // A point below the last row, or right of the last tag within its row, maps to the
            // last index, which places the tag at the end.
            if (y > last.bottom || (y >= last.top && x > last.right)) {
                return mTags.size() - 1;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hover is drawn after the children so it appears above them.
        super.dispatchDraw(canvas);
        if (mHover != null) {
            mHover.draw(canvas);
        }
    }
}
