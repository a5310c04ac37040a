// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the activity window's visible frame and tells its observers the soft keyboard height
 * whenever it changes. The height is the part of the window hidden below the visible frame; a gap
 * under 15% of the window (a navigation bar) counts as no keyboard.
 */
public class KeyboardHeightProvider {

    private final Activity activity;
    private final List<KeyboardHeightObserver> observers = new ArrayList<>();
    private final Rect visibleFrame = new Rect();
    private View root;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastHeight;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts watching; calling it again while started does nothing.
     */
    public void start() {
        if (layoutListener != null) {
            return;
        }
        root = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measure();
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Stops watching; the observers stay registered until clearObserver.
     */
    public void close() {
        if (layoutListener != null && root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        root = null;
    }

    public void addKeyboardHeightObserver(KeyboardHeightObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void clearObserver() {
        observers.clear();
    }

    private void measure() {
        if (root == null) {
            return;
        }
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int windowHeight = root.getRootView().getHeight();
        int height = Math.max(0, windowHeight - visibleFrame.bottom);
        if (height < windowHeight * 0.15f) {
            height = 0;
        }
        if (height == lastHeight) {
            return;
        }
        lastHeight = height;
        int orientation = activity.getResources().getConfiguration().orientation;
        for (KeyboardHeightObserver observer : new ArrayList<>(observers)) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }
}
