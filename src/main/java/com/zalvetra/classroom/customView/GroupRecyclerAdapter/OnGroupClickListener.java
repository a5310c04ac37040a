package com.zalvetra.classroom.customView.GroupRecyclerAdapter;

import android.view.View;

/**
 * <p/>
 * Description：RecyclerView分组点击监听器
 */
public interface OnGroupClickListener {

    /**
     * 当RecyclerView分组被点击时,返回分组的View和对应分组的索引
     *
     * @param view
     * @param groupPosition
     */
    void onGroupItemClick(View view, int groupPosition);
}
