/*
 * Shows a list of LelinkServiceInfo entries in a RecyclerView, one row per entry with the entry's
 * name as its text. Rows are inflated from a shared item layout, and the image in each row is
 * hidden. updateDatas replaces the list contents in place and redraws. Tapping a row passes its
 * position and entry to the registered OnItemClickListener. A selected entry can be stored and
 * read back, but binding never reads it.
 */
package com.zalvetra.classroom.media.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.media.lelinkplayer.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.RecyclerHolder> {
    private Context mContext;
    /**
     * Created once in the constructor and afterwards only cleared and refilled.
     * getLeLinkPlayerList therefore hands out the same live list the adapter draws from.
     */
    private List<LelinkServiceInfo> mDatas;
    private OnItemClickListener mItemClickListener;
    private LelinkServiceInfo mSelectInfo;

    public BrowseAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_player_layout,viewGroup,false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder itemViewHolder, final int position) {
        final LelinkServiceInfo info = mDatas.get(position);
        // A null entry returns early, so the recycled row keeps whatever text and click listener
        // it was last bound with.
        if (info == null) {
            return;
        }
        String infoName = info.getName();
        itemViewHolder.player_item_text.setText(infoName);
        // Every row gets the same colour; the stored selection plays no part in it.
        itemViewHolder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // position is the index captured when this row was bound, not looked up again
                    // at click time.
                    mItemClickListener.onClick(position, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void updateDatas(List<LelinkServiceInfo> datas) {
        // A null argument is ignored and the current rows stay; an empty list clears every row.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public LelinkServiceInfo getSelectInfo() {
        return mSelectInfo;
    }

    public void setSelectInfo(LelinkServiceInfo selectInfo) {
        this.mSelectInfo = selectInfo;
    }

    /**
     * Returns the live list itself, so edits made through it only show after the adapter is next
     * notified.
     */
    public List<LelinkServiceInfo> getLeLinkPlayerList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }


    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView player_item_text;
        private ImageView player_item_image;
        TextView textView;
        public RecyclerHolder(View itemView) {
            super(itemView);
            player_item_text = itemView.findViewById(R.id.player_item_text);
            player_item_image = itemView.findViewById(R.id.player_item_image);
            player_item_image.setVisibility(View.GONE);
        }
    }


}
