// Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator), written
// from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row with one title view per adapter item and the adapter's indicator
 * drawn behind them; it follows the pager and keeps the selected title near the scroll pivot.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /** Titles are built once the navigator is on a MagicIndicator. */
    private boolean mAttached;
    private final Paint mMeasurePaint = new Paint();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mContent = new FrameLayout(context);
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            rebuild();
        }
    }

    /** Where the selected title's centre is kept while scrolling, as a fraction of the width. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    private int count() {
        return mAdapter == null ? 0 : Math.max(0, mAdapter.getCount());
    }

    /** Recreates every title and the indicator from the adapter. */
    private void rebuild() {
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        mPositionDataList.clear();

        int count = count();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                // Behind the titles, so a filled indicator does not hide their text.
                mContent.addView((View) mIndicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        applySelection();
        requestLayout();
    }

    private void applySelection() {
        int count = count();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                if (i == mCurrentIndex) {
                    ((IPagerTitleView) child).onSelected(i, count);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, count);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        computePositions();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            settle(mCurrentIndex);
        }
    }

    private void computePositions() {
        mPositionDataList.clear();
        int baseLeft = mTitleContainer.getLeft();
        int baseTop = mTitleContainer.getTop();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = baseLeft + child.getLeft();
            data.mTop = baseTop + child.getTop();
            data.mRight = baseLeft + child.getRight();
            data.mBottom = baseTop + child.getBottom();
            // A TextView title's content box is found here by measuring its own text with its size
            // and typeface and centring that in the padded area, and any other title gets its full
            // bounds; the library instead reads content bounds only from titles that implement its
            // measurable title interface, so a plain TextView that does not implement it is given
            // its full bounds there but a text-sized box here.
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                mMeasurePaint.setTextSize(textView.getTextSize());
                mMeasurePaint.setTypeface(textView.getTypeface());
                CharSequence text = textView.getText();
                int innerWidth = child.getWidth() - child.getPaddingLeft() - child.getPaddingRight();
                int textWidth = (int) Math.min(innerWidth, mMeasurePaint.measureText(text, 0, text.length()));
                Paint.FontMetrics metrics = mMeasurePaint.getFontMetrics();
                int textHeight = (int) (metrics.descent - metrics.ascent);
                data.mContentLeft = data.mLeft + child.getPaddingLeft() + (innerWidth - textWidth) / 2;
                data.mContentRight = data.mContentLeft + textWidth;
                data.mContentTop = data.mTop + (child.getHeight() - textHeight) / 2;
                data.mContentBottom = data.mContentTop + textHeight;
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    /** Puts the indicator and the scroll position on page index with no offset. */
    private void settle(int index) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(index, 0f, 0);
        }
        scrollToTitle(index, 0f);
    }

    private void scrollToTitle(int position, float offset) {
        int width = mScrollView.getWidth();
        if (width <= 0 || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float from = current.horizontalCenter() - width * mScrollPivotX;
        float to = next.horizontalCenter() - width * mScrollPivotX;
        mScrollView.scrollTo((int) (from + (to - from) * offset), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);

        int next = position + 1;
        if (positionOffset > 0f && next < mTitleContainer.getChildCount()) {
            IPagerTitleView currentTitle = getPagerTitleView(position);
            IPagerTitleView nextTitle = getPagerTitleView(next);
            if (currentTitle == null || nextTitle == null) {
                return;
            }
            if (position == mCurrentIndex) {
                // Moving towards the higher index.
                currentTitle.onLeave(position, count, positionOffset, true);
                nextTitle.onEnter(next, count, positionOffset, true);
            } else {
                // Moving towards the lower index.
                nextTitle.onLeave(next, count, 1f - positionOffset, false);
                currentTitle.onEnter(position, count, 1f - positionOffset, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = count();
        if (count == 0) {
            mCurrentIndex = 0;
            return;
        }
        mCurrentIndex = Math.max(0, Math.min(position, count - 1));
        applySelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            settle(mCurrentIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            applySelection();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) {
            rebuild();
        }
    }
}
