package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the purchased subjects. Picking another subject stores it as the current
 * purchased directory (TGConfig DirectoryID/Name_TWO_BUY) and reports the change.
 */
public class DirectoryPopupWindow extends PopupWindow {

    private final Context mContext;
    private final List<LikeClassBean> mList = new ArrayList<>();
    /**
     * The adapter reads mList and mContext, both set before any row can be bound.
     */
    private final DirectoryAdapter adapter = new DirectoryAdapter();
    private OnItemChangeListener onItemChangeListener;

    /**
     * The popup spans the screen width and the given height in pixels; below the list the rest
     * of that height is a dimmed area that closes the popup when tapped.
     */
    public DirectoryPopupWindow(Context context, int height) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_directory, null);
        RecyclerView rvDirectory = (RecyclerView) contentView.findViewById(R.id.rv_directory);
        rvDirectory.setLayoutManager(new LinearLayoutManager(context));
        rvDirectory.setAdapter(adapter);
        contentView.findViewById(R.id.v_directory_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is in pixels and covers the list plus the dimmed area below it.
        setHeight(height);
        // The background lets outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Replaces the subjects shown; the list is copied, so later changes to the caller's list are
     * not seen.
     */
    public void notifyData(List<LikeClassBean> list) {
        // A null list clears the subjects.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    private void onItemClick(LikeClassBean bean) {
        // The popup closes first, so it closes even when the pick changes nothing.
        dismiss();
        // Picking the subject already current only closes the list.
        if (bean.getDirectoryID() == TGConfig.getDirectoryID_TWO_BUY()) {
            return;
        }
        // TGConfig is updated before the listener is told, so onItemChanged reads the new
        // directory.
        TGConfig.setDirectoryID_TWO_BUY(bean.getDirectoryID());
        TGConfig.setDirectoryName_TWO_BUY(bean.getDirectoryName());
        // Rebinds the rows so the highlight follows the new current directory the next time the
        // list is shown.
        adapter.notifyDataSetChanged();
        if (onItemChangeListener != null) {
            onItemChangeListener.onItemChanged();
        }
    }

    /**
     * Told after the current purchased directory in TGConfig has changed.
     */
    public interface OnItemChangeListener {
        void onItemChanged();
    }

    private class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_directory_popup, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final LikeClassBean bean = mList.get(position);
            holder.tvName.setText(bean.getDirectoryName());
            // The highlight comes from TGConfig at bind time, not from state kept per row.
            boolean current = bean.getDirectoryID() == TGConfig.getDirectoryID_TWO_BUY();
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, current ? R.color.colorPrimary : R.color.text_dark));
            // The listener captures this bind's bean; rebinding a recycled row replaces it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_directory_name);
            }
        }
    }
}
