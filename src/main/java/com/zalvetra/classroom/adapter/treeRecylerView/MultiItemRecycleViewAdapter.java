/*
 * Extends the base adapter so each row can use its own layout. A MultiItemTypeSupport, required by
 * both constructors, maps each position and item to a view type, then maps that type to a layout
 * id when a holder is created.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T>{

    //用来标记多任务
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // Passes -1 as the layout id; the override below picks a layout per type, so that value
        // goes unused while a type support is set.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
        if (mMultiItemTypeSupport == null)
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
    }

    public MultiItemRecycleViewAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
        if (mMultiItemTypeSupport == null)
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
    }

    /**
     * 通过这个方法的实现来标记当前是否是多任务
     */
    @Override
    public int getItemViewType(int position) {
        // The constructors reject null, so this branch runs unless a subclass clears the protected
        // field.
        if (mMultiItemTypeSupport != null)
            return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {

        if (mMultiItemTypeSupport == null)
            return super.onCreateViewHolder(parent, viewType);
        //根据viewType来获取对应的layoutId
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        // Each view type gets its own layout from the support; listeners are wired as in the base,
        // with isEnabled checked per type.
        ViewHolderHelper viewHolder = ViewHolderHelper.get(mContext, null, parent, layoutId,-1);
        setListener(parent, viewHolder, viewType);

        return viewHolder;

    }

}
