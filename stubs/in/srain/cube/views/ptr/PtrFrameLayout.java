// Stand-in for the unserved "Ultra-Pull-To-Refresh with load more" fork (in.srain.cube.views.ptr),
// written from the app's callers.
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for one content view with an optional header above it and footer below it. Pulling
 * the content down past the header's height (or up past the footer's) and releasing starts a
 * refresh (or load-more) on the PtrHandler; refreshComplete() slides the content back. The same can
 * be started from code with autoRefresh() and autoLoadMore().
 */
public class PtrFrameLayout extends ViewGroup {

    /** Which pulls are allowed. */
    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;
    private static final int DURATION_MS = 200;
    private static final int DEFAULT_TRIGGER_DP = 64;

    private Mode mMode = Mode.REFRESH;
    private View mHeaderView;
    private View mFooterView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private byte mStatus = PTR_STATUS_INIT;
    private boolean mPulling;
    private boolean mPullingDown;
    private float mDownY;
    private float mLastY;
    private int mTouchSlop;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.NONE : mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null && mHeaderView.getParent() == this) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            addEdgeView(header);
        }
    }

    public void setFooterView(View footer) {
        if (mFooterView != null && mFooterView.getParent() == this) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        if (footer != null) {
            addEdgeView(footer);
        }
    }

    private void addEdgeView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, lp);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /** The first child that is neither the header nor the footer. */
    public View getContentView() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.remove(handler);
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /** Always false: the action starts on release, not as soon as the trigger offset is passed. */
    public boolean isPullToRefresh() {
        // The stub always returns false and has no way to change it, unlike the library, where
        // this returns a flag that can be set (false by default) and, when set, starts the action
        // as soon as the trigger offset is passed.
        return false;
    }

    public byte getStatus() {
        return mStatus;
    }

    private boolean refreshAllowed() {
        return mMode == Mode.REFRESH || mMode == Mode.BOTH;
    }

    private boolean loadMoreAllowed() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler instanceof PtrHandler2;
    }

    // ----- measuring and layout -----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int contentHeight = 0;
        View content = getContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (child == content) {
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            int hb = top - lp.bottomMargin;
            mHeaderView.layout(hl, hb - mHeaderView.getMeasuredHeight(), hl + mHeaderView.getMeasuredWidth(), hb);
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int fl = left + lp.leftMargin;
            int ft = bottom + lp.topMargin;
            mFooterView.layout(fl, ft, fl + mFooterView.getMeasuredWidth(), ft + mFooterView.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ----- touch -----

    /** Dispatches straight to the children, bypassing the pull handling. */
    public boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getContentView();
        if (!isEnabled() || content == null || mPtrHandler == null || mMode == Mode.NONE
                || mStatus == PTR_STATUS_LOADING || mStatus == PTR_STATUS_COMPLETE) {
            return dispatchTouchEventSupper(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimation();
                mDownY = e.getY();
                mLastY = mDownY;
                mPulling = false;
                mPtrIndicator.setUnderTouch(true);
                dispatchTouchEventSupper(e);
                return true;

            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                if (!mPulling) {
                    float total = y - mDownY;
                    if (Math.abs(total) > mTouchSlop) {
                        if (total > 0 && mPtrIndicator.getCurrentPosY() >= 0 && refreshAllowed()
                                && mPtrHandler.checkCanDoRefresh(this, content, mHeaderView)) {
                            startPull(true, e);
                        } else if (total < 0 && mPtrIndicator.getCurrentPosY() <= 0 && loadMoreAllowed()
                                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, content, mFooterView)) {
                            startPull(false, e);
                        }
                    }
                    if (!mPulling) {
                        mLastY = y;
                        return dispatchTouchEventSupper(e);
                    }
                }
                float dy = (y - mLastY) / RESISTANCE;
                mLastY = y;
                int pos = (int) (mPtrIndicator.getCurrentPosY() + dy);
                pos = mPullingDown ? Math.max(0, pos) : Math.min(0, pos);
                setPosition(pos);
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPtrIndicator.setUnderTouch(false);
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    return true;
                }
                return dispatchTouchEventSupper(e);

            default:
                return dispatchTouchEventSupper(e);
        }
    }

    private void startPull(boolean down, MotionEvent e) {
        mPulling = true;
        mPullingDown = down;
        mPtrIndicator.setOffsetToRefresh(triggerOffset(down));
        // The children stop handling this gesture once the pull takes it over.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        dispatchTouchEventSupper(cancel);
        cancel.recycle();
        if (mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
        }
    }

    /**
     * The stub triggers at exactly the header's (or footer's) measured height, or at 64dp scaled
     * by screen density when that edge is missing or not yet measured. The library instead
     * triggers at 1.2 times the header height by default.
     */
    private int triggerOffset(boolean down) {
        View edge = down ? mHeaderView : mFooterView;
        int height = edge == null ? 0 : edge.getMeasuredHeight();
        if (height <= 0) {
            height = (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density + 0.5f);
        }
        return height;
    }

    private void onRelease() {
        if (mPtrIndicator.getCurrentPosY() != 0 && mPtrIndicator.isOverOffsetToRefresh()) {
            begin(mPullingDown);
        } else {
            animateTo(0, true);
        }
    }

    // ----- refresh / load-more -----

    /** Starts a refresh from code, as if the user had pulled down and released. */
    public void autoRefresh() {
        if (mStatus != PTR_STATUS_INIT || mPtrHandler == null || !refreshAllowed()) {
            return;
        }
        startFromCode(true);
    }

    /** Starts a load-more from code, as if the user had pulled up and released. */
    public void autoLoadMore() {
        if (mStatus != PTR_STATUS_INIT || !loadMoreAllowed()) {
            return;
        }
        startFromCode(false);
    }

    private void startFromCode(boolean down) {
        mPullingDown = down;
        mPtrIndicator.setOffsetToRefresh(triggerOffset(down));
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshPrepare(this);
        }
        begin(down);
    }

    private void begin(boolean down) {
        mStatus = PTR_STATUS_LOADING;
        int hold = mPtrIndicator.getOffsetToRefresh();
        animateTo(down ? hold : -hold, false);
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            if (down) {
                mPtrHandler.onRefreshBegin(this);
            } else if (mPtrHandler instanceof PtrHandler2) {
                ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
            }
        }
    }

    /** Ends the running refresh or load-more and slides the content back. */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshComplete(this);
        }
        animateTo(0, true);
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIReset(this);
        }
    }

    // ----- position -----

    private void animateTo(int target, final boolean resetAtEnd) {
        cancelAnimation();
        int from = mPtrIndicator.getCurrentPosY();
        if (from == target) {
            if (resetAtEnd) {
                reset();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(from, target);
        mAnimator.setDuration(DURATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && resetAtEnd && mStatus != PTR_STATUS_LOADING) {
                    reset();
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
            if (mPtrIndicator.getCurrentPosY() == 0 && mStatus == PTR_STATUS_COMPLETE) {
                reset();
            }
        }
    }

    private void setPosition(int pos) {
        if (pos == mPtrIndicator.getCurrentPosY()) {
            return;
        }
        mPtrIndicator.setCurrentPos(pos);
        applyOffset();
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIPositionChange(this, mPtrIndicator.isUnderTouch(), mStatus, mPtrIndicator);
        }
    }

    private void applyOffset() {
        float pos = mPtrIndicator.getCurrentPosY();
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(pos);
        }
        // the header and footer show only while the content is pulled away from them
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(pos);
            mHeaderView.setVisibility(pos > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(pos);
            mFooterView.setVisibility(pos < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mPtrIndicator.setCurrentPos(0);
        applyOffset();
        if (mStatus == PTR_STATUS_COMPLETE) {
            reset();
        }
    }
}
