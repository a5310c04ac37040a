/*
 * Binds a news list item without an image into the text-only row, setting the title, the creation
 * date and the two flag badges. It matches exactly the items the picture delegate rejects: those
 * whose image path is null or empty.
 */
package com.zalvetra.classroom.adapter.news;

import android.text.TextUtils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class WordItemViewDelegate implements ItemViewDelegate<NewsListBean.InfoBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_list_word;
    }

    @Override
    public boolean isForViewType(NewsListBean.InfoBean infoBeans, int position) {
        return TextUtils.isEmpty(infoBeans.getImagePath());
    }

    @Override
    public void convert(ViewHolder holder, NewsListBean.InfoBean infoBeans, int position) {
        holder.setText(R.id.tv_news_title,infoBeans.getTitle());
        holder.setText(R.id.tv_news_time,infoBeans.getCreateDate());
        // Both flags compare against 1 and set visibility in both directions, so a recycled row
        // never keeps a stale badge.
        holder.setVisible(R.id.tv_target_ding,infoBeans.getIsToHtml()==1);
        holder.setVisible(R.id.tv_target_re,infoBeans.getIsHot()==1);
    }
}
