/*
 * Callback that reports a clicked player row by its position.
 */
package com.zalvetra.classroom.media.view;

public interface PlayerClickListener {
    public void itemPlayer(int position);
}
