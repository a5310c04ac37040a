// Stand-in for the unserved "Ultra-Pull-To-Refresh with load more" fork (in.srain.cube.views.ptr),
// written from the app's callers.
package in.srain.cube.views.ptr.indicator;

/**
 * How far the content is pulled: the current and last offsets in pixels (positive for a pull
 * down, negative for a pull up) and the offset at which a release starts the action.
 */
public class PtrIndicator {

    private int mCurrentPos;
    private int mLastPos;
    private int mOffsetToRefresh;
    private boolean mUnderTouch;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public int getOffsetToRefresh() {
        return mOffsetToRefresh;
    }

    public void setOffsetToRefresh(int offsetToRefresh) {
        mOffsetToRefresh = offsetToRefresh;
    }

    public boolean isUnderTouch() {
        return mUnderTouch;
    }

    public void setUnderTouch(boolean underTouch) {
        mUnderTouch = underTouch;
    }

    /** True while pulling down (the header side), false while pulling up (the footer side). */
    public boolean isHeader() {
        return mCurrentPos >= 0;
    }

    /** True once the pull is far enough that releasing starts the refresh or load-more. */
    public boolean isOverOffsetToRefresh() {
        return Math.abs(mCurrentPos) >= mOffsetToRefresh;
    }

    public boolean hasLeftStartPosition() {
        return mCurrentPos != 0;
    }

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }
}
