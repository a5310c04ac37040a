/*
 * Pull-to-refresh frame layout that remembers whether a child asked its parents not to intercept
 * touches. While that flag is set, events go to dispatchTouchEventSupper and skip the refresh
 * handling. Each ACTION_UP clears the flag, so the next gesture gets pull-to-refresh again.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    /**
     * Set by requestDisallowInterceptTouchEvent, which also forwards the request up the view tree.
     */
    private boolean disallowInterceptTouchEvent = false;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The flag is reset before routing, so the release event itself already takes the normal
        // refresh path.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false);
        }

        if (disallowInterceptTouchEvent) {
            // 子控件要求不拦截时，跳过下拉刷新的处理直接分发
            return dispatchTouchEventSupper(e);
        } else {
            return super.dispatchTouchEvent(e);
        }
    }
}
