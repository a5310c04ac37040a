/*
 * Extends the CommonAdapter list base so that a tap on a whole item row reaches the inherited item
 * click listener only when NoDoubleClickUtils does not report it as a double click; subclasses
 * supply the layout and the binding.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class NoDoubleClickAdapter<T> extends CommonAdapter<T> {

    public NoDoubleClickAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Replaces the inherited row listener, and rows whose view type is not enabled get none. The
     * position is read at click time rather than creation time, so a recycled holder reports the
     * row it now shows.
     */
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && !NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }

        });
    }

}
