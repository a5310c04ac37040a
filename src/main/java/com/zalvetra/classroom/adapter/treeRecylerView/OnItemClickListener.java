/*
 * Receives item clicks and long clicks; returning true from onItemLongClick consumes the long
 * press.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T>
{
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);

}
