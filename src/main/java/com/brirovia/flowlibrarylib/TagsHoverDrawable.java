/*
 * Draws a bitmap snapshot of a tag view at its rect, then offsets it on each move event by the
 * pointer's travel since the press. shift rebases origin and press point together, so the drawing
 * stays under the pointer while getDeltaY and isMovingUpwards use the new origin.
 */
package com.brirovia.flowlibrarylib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

class TagsHoverDrawable extends BitmapDrawable {


    private final int maxBottom;
    private final int maxRight;
    private float mOriginalY;
    private int mOriginalX;
    private float mDownY;
    private float mDownX;


    /**
     * The view's tag must be a TagInfo and its parent a ViewGroup, or the casts throw.
     */
    TagsHoverDrawable(@NonNull View view, float downY, float downX) {
        super(view.getResources(), getBitmapFromView(view));
        TagInfo tag = (TagInfo) view.getTag();
        ViewGroup viewParent = ((ViewGroup) view.getParent());
        maxBottom = viewParent.getHeight();
        maxRight = viewParent.getWidth();
        mOriginalY = tag.rect.top;
        mOriginalX = tag.rect.left;
        mDownY = downY;
        mDownX = downX;
        setBounds(tag.rect.left, tag.rect.top, tag.rect.right, tag.rect.bottom);
    }

    void handleMoveEvent(@NonNull MotionEvent event) {
        // Example: original top 100, press at y 30, pointer now at 80 gives top 150.
        int top = (int) (mOriginalY - mDownY + event.getY());
        int left = (int) (mOriginalX - mDownX + event.getX());
        int size = left + getIntrinsicWidth();
        int size1 = top + getIntrinsicHeight();
        setBounds(left, top, size, size1);
    }

    boolean isMovingUpwards() {
        return mOriginalY > getBounds().top;
    }

    int getDeltaY() {
        return (int) (getBounds().top - mOriginalY);
    }

    int getTop() {
        return getBounds().top;
    }

    /**
     * Example: original top 100, current top 40, shift(50) moves the origin to 50, so getDeltaY
     * goes from -60 to -10.
     */
    void shift(int delta) {
        // direction is decided once, before mOriginalY changes
        int offset = isMovingUpwards() ? -delta : delta;
        mOriginalY += offset;
        mDownY += offset;
    }


    static Bitmap getBitmapFromView(@NonNull View view) {
        // Uses the measured size, so the view must already be measured; createBitmap throws on a
        // zero width or height.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}
