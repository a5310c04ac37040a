package com.zalvetra.classroom.media.lelinkplayer;

/**
 * Called when a row of a cast-receiver list is tapped, with the row's position and its item.
 */
public interface OnItemClickListener<T> {
    void onClick(int position, T info);
}
