/*
 * Shows a list of notes entries, one inflated item_notes row each with a title and an export
 * button, and forwards export taps to the listener given to setOnItemClickListener. The
 * constructor keeps the caller's list without copying it, so later changes to it appear once the
 * adapter is notified.
 */
package com.zalvetra.classroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.NotesBean;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NotesBean.InfoBean> mDatas;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public NotesAdapter(List<NotesBean.InfoBean> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false);
        //实例化viewholder
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every holder created in onCreateViewHolder is an ItemViewHolder, so this check always
        // passes; the tag stores the bound position on the row root.
        if (holder instanceof ItemViewHolder) {
            if (mDatas != null && mDatas.size() > 0) {
                businessLogic(position, (ItemViewHolder) holder, mDatas);
            }
            holder.itemView.setTag(position);
        }
    }

    /**
     * Each bind replaces the export listener and captures that bind's position, so a recycled row
     * reports its current entry. The listener is called with no null check, so
     * setOnItemClickListener must run before the first export tap.
     */
    private void businessLogic(final int position, final ItemViewHolder holder, List<NotesBean.InfoBean> mDatas) {
        NotesBean.InfoBean item = mDatas.get(position);
        holder.tv_notes_title.setText(item.getJiangyiTitle());
        holder.tv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onExportClick(holder.tv_export, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_notes_title;
        private final TextView tv_export;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_notes_title = (TextView) itemView.findViewById(R.id.tv_notes_title);
            tv_export = (TextView) itemView.findViewById(R.id.tv_export);
        }
    }

    //设置点击监听器
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the export view itself and the position of the row whose export was tapped.
         */
        void onExportClick(View view, int position);
    }

    //设置点击监听器的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
