// Stand-in for the unserved base-rvadapter library (com.zhy:base-rvadapter 3.0.3), written from
// the app's callers.
package com.zhy.adapter.recyclerview.base;

/**
 * One row type of a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: its layout, which
 * items it handles, and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
