/*
 * Maps each item to a view type, and each view type to a layout id.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

public interface MultiItemTypeSupport<T>{
    /**
     * 提供某个item多布局的布局id
     */
    int getLayoutId(int viewType);

    /**
     * 分析出当前列表是否是多任务
     */
    int getItemViewType(int position, T data);
}
