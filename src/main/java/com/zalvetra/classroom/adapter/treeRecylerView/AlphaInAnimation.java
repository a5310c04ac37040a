package com.zalvetra.classroom.adapter.treeRecylerView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Item animation that fades a newly shown row in from transparent.
 */
public class AlphaInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // Animates View alpha from 0 to 1. Duration and start are left to the caller.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
