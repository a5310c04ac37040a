/*
 * Binds a list of paper entries into rows with a trimmed title, a start button and an export
 * button. The start button's text and background follow the entry's button status, and the export
 * button shows only when a download URL exists and the entry is not locked. Taps on the start
 * button or anywhere on the row both call onStartClick with the bound position, each dropped when
 * NoDoubleClickUtils reports a double click for that view's id, while export taps go straight to
 * onExportClick. The listener comes from setOnItemClickListener and must be set before the first
 * tap, since it is called without a null check.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.ViewHolder> {
    /**
     * Public and kept without copying, so outside code can change the entries and then notify the
     * adapter to redraw.
     */
    public List<SpecialListBean.InfoBean> datas = null;

    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;

    public SpecialAdapter(List<SpecialListBean.InfoBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_name;
        TextView tv_start;
        TextView tv_export;

        public ViewHolder(View itemView) {
            super(itemView);
            title_name = (TextView) itemView.findViewById(R.id.title_name);
            tv_start = (TextView) itemView.findViewById(R.id.tv_start);
            tv_export = (TextView) itemView.findViewById(R.id.tv_export);
        }
    }

    //设置点击监听器
    public interface OnRecyclerViewItemClickListener {
        void onStartClick(int position);

        void onExportClick(View view, int position);
    }

    //设置点击监听器的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void businessLogic(final int position, final ViewHolder holder, List<SpecialListBean.InfoBean> datas) {
        SpecialListBean.InfoBean bean = datas.get(position);
        // Requires a non-null paper title, since the title is trimmed before display.
        holder.title_name.setText(bean.getPaperTitle().trim());
        //按钮状态:0表示开始做题、1表示接着做、2表示交卷、3表示重做、4锁定
        int btnStatus = bean.getBtnStatus();
        // Statuses 2 and 3 reuse the continue background of status 1, so only 0 and 4 look
        // different. A status outside 0 to 4 sets neither text nor background, so the button keeps
        // whatever was last bound to this holder.
        switch (btnStatus) {
            case 0:
                holder.tv_start.setText(R.string.start);
                holder.tv_start.setBackgroundResource(R.drawable.item_start);
                break;
            case 1:
                holder.tv_start.setText(R.string.continue_question);
                holder.tv_start.setBackgroundResource(R.drawable.item_continue);
                break;
            case 2:
                holder.tv_start.setText(R.string.jiaojuan);
                holder.tv_start.setBackgroundResource(R.drawable.item_continue);
                break;
            case 3:
                holder.tv_start.setText(R.string.redo);
                holder.tv_start.setBackgroundResource(R.drawable.item_continue);
                break;
            case 4:
                // A locked entry shows only the lock background, with its text cleared.
                holder.tv_start.setText("");
                holder.tv_start.setBackgroundResource(R.drawable.lock);
                break;
            default:
                break;
        }
        // Example: a locked entry (status 4) with a download URL hides export, and status 0 with
        // an empty or null URL hides it too. Both branches set the visibility, so recycled rows
        // are reset.
        if (!TextUtils.isEmpty(bean.getDownUrl()) && !(btnStatus == 4)) {
            holder.tv_export.setVisibility(View.VISIBLE);
        } else {
            holder.tv_export.setVisibility(View.GONE);
        }
        // The start button and the whole row run the same action, and each passes its own view id
        // to the double-click check.
        holder.tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                itemClickListener.onStartClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                itemClickListener.onStartClick(position);
            }
        });
        // Export taps skip the double-click check and pass the export view itself along with the
        // position.
        holder.tv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onExportClick(holder.tv_export, position);
            }
        });
    }
}
