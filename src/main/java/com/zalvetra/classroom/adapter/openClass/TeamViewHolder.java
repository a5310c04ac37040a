/*
 * Holds the single title view of a live-class section row and fills it from the InfoBean's title
 * in update.
 */
package com.zalvetra.classroom.adapter.openClass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LiveClassResult;

public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;


    public TeamViewHolder(View itemView) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.title);
    }

    public void update(LiveClassResult.InfoBean path) {
        mTitleView.setText(path.getTitle());
    }
}
