// Stand-in for the unserved guideview library (com.binioter.guideview), written from the app's
// callers.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay over an activity's window that dims everything except a rounded highlight around the
 * target view and shows the components' views beside it. Touches do not reach the screen below.
 */
public class Guide {

    private final GuideBuilder mConfig;
    private OverlayView mOverlay;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /** Adds the overlay to the activity's window; a second call while shown does nothing. */
    public void show(Activity activity) {
        if (mOverlay != null && mOverlay.getParent() != null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mOverlay = new OverlayView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mConfig.components) {
            View view = component.getView(inflater);
            if (view != null) {
                mOverlay.addComponent(component, view);
            }
        }
        decor.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay if it is shown. */
    public void dismiss() {
        if (mOverlay != null && mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
    }

    private class OverlayView extends FrameLayout {

        private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mHighlight = new RectF();
        private final List<Component> mComponents = new ArrayList<>();
        private final int[] mLocation = new int[2];
        private final int[] mOwnLocation = new int[2];

        OverlayView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            mDimPaint.setColor(Color.argb(mConfig.alpha, 0, 0, 0));
            mDimPaint.setStyle(Paint.Style.FILL);
        }

        void addComponent(Component component, View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mComponents.add(component);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /** Highlight bounds in this view's coordinates; empty when there is no laid-out target. */
        private void updateHighlight() {
            View target = mConfig.targetView;
            if (target == null || target.getWidth() == 0 || target.getWindowToken() == null) {
                mHighlight.setEmpty();
                return;
            }
            target.getLocationInWindow(mLocation);
            getLocationInWindow(mOwnLocation);
            float left = mLocation[0] - mOwnLocation[0];
            float top = mLocation[1] - mOwnLocation[1];
            mHighlight.set(left - mConfig.paddingLeft, top - mConfig.paddingTop,
                    left + target.getWidth() + mConfig.paddingRight, top + target.getHeight() + mConfig.paddingBottom);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            updateHighlight();
            int width = right - left;
            int height = bottom - top;
            for (int i = 0; i < getChildCount() && i < mComponents.size(); i++) {
                View child = getChildAt(i);
                Component component = mComponents.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                RectF target = mHighlight.isEmpty() ? new RectF(0, 0, width, height) : mHighlight;
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_OVER:
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                    case Component.ANCHOR_BOTTOM:
                    default:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.bottom;
                        break;
                }
                int cx = (int) (x + component.getXOffset());
                int cy = (int) (y + component.getYOffset());
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        /** Lines a view of the given size up with the start, end or centre of [start, end]. */
        private float fit(int fitPosition, float start, float end, int size) {
            switch (fitPosition) {
                case Component.FIT_END:
                    return end - size;
                case Component.FIT_CENTER:
                    return (start + end - size) / 2f;
                case Component.FIT_START:
                default:
                    return start;
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mHighlight.isEmpty()) {
                // This stub always draws a rounded rectangle, while the library can also draw a
                // circular highlight.
                mPath.addRoundRect(mHighlight, mConfig.corner, mConfig.corner, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mDimPaint);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // This stub has no outside-touchable mode, while the library can let touches pass to
            // the screen below.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && mConfig.autoDismiss) {
                dismiss();
            }
            // Consumed either way, so the screen below gets no touches while the guide shows.
            return true;
        }
    }
}
