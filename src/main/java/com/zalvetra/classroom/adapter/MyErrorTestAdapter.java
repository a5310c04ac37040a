/*
 * Lists the user's wrong-answer papers in item_my_error rows, showing each paper's title and a
 * question count with the suffix "道". Tapping a row reports only its position through onStartClick
 * to the listener set by setOnItemClickListener. Binding happens in businessLogic, called from
 * onBindViewHolder only when the list is non-empty.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.ErrorTestBean;

import java.util.List;

public class MyErrorTestAdapter
        extends RecyclerView.Adapter<MyErrorTestAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null when the
     * adapter is attached.
     */
    public List<ErrorTestBean.InfoBean> datas = null;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives only the row position; the caller looks up the paper in its own list.
         */
        void onStartClick( int startClickPosition);
    }


    public MyErrorTestAdapter(List<ErrorTestBean.InfoBean> data, Context context) {
        this.datas = data;
        this.context=context;
    }

    @Override
    @NonNull
    public MyErrorTestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_error, parent, false);
        MyErrorTestAdapter.ViewHolder vh = new MyErrorTestAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyErrorTestAdapter.ViewHolder viewHolder, int position) {
        // An empty or null list skips binding, though the position is still stored as the view's
        // tag.
        if (datas != null && datas.size() > 0){
            businessLogic(position,viewHolder,datas);
        }
        viewHolder.itemView.setTag(position);
    }

    private void businessLogic(int position, ViewHolder vh, List<ErrorTestBean.InfoBean> datas) {
        ErrorTestBean.InfoBean item=datas.get(position);
        vh.tv_paper_title.setText(item.getPaperTitle());
        // The count is concatenated with "道", so a value of 5 shows as "5道".
        vh.tv_error_num.setText(item.getDoNum()+"道");
        // A new listener is attached on each bind and captures that bind's position; taps made
        // before a listener is registered are ignored.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener !=null){
                    itemClickListener.onStartClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_paper_title, tv_error_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_paper_title = (TextView) itemView.findViewById(R.id.tv_paper_title);
            tv_error_num = (TextView) itemView.findViewById(R.id.tv_error_num);
        }
    }
}
