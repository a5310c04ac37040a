/*
 * Supplies the Animator objects the adapter plays on an item view as it binds.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    /**
     * 获取子类item动画
     *
     * @return Animator[]
     */
    Animator[] getAnimators(View view);
}
