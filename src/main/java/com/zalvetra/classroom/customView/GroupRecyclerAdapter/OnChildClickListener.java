package com.zalvetra.classroom.customView.GroupRecyclerAdapter;

import android.view.View;

/**
 * <p/>
 * Description：RecyclerView子项点击监听器
 */
public interface OnChildClickListener {

    /**
     * 当RecyclerView子项被点击时,返回子项的View以及对应分组和子项的索引
     *
     * @param view
     * @param groupPosition
     * @param childPosition
     */
    public void onChildClick(View view, int groupPosition, int childPosition);
}
