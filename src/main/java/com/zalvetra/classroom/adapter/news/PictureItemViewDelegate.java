/*
 * Binds a news list item that has an image into the picture row layout. The row shows the title,
 * the creation date, two flag badges and a thumbnail with rounded corners. Its type test is the
 * exact negation of the word-only delegate's, so an item with a non-empty image path lands here
 * and every other item lands there.
 */
package com.zalvetra.classroom.adapter.news;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PictureItemViewDelegate implements ItemViewDelegate<NewsListBean.InfoBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_list_pic;
    }

    @Override
    public boolean isForViewType(NewsListBean.InfoBean infoBeans, int position) {
        // A null or empty image path fails this test, so such items fall to the text-only row
        // instead.
        return !TextUtils.isEmpty(infoBeans.getImagePath());
    }

    @Override
    public void convert(ViewHolder holder, NewsListBean.InfoBean infoBean, int position) {
        holder.setText(R.id.tv_news_title,infoBean.getTitle());
        holder.setText(R.id.tv_news_time,infoBean.getCreateDate());
        // Each badge shows only when its flag equals exactly 1, and any other value hides it,
        // which also clears a badge a recycled row left visible.
        holder.setVisible(R.id.tv_target_ding,infoBean.getIsToHtml()==1);
        holder.setVisible(R.id.tv_target_re,infoBean.getIsHot()==1);
        ImageView imageView = holder.getView(R.id.iv_news);
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_news_def);
        options.placeholder(R.drawable.icon_news_def);
        // The corner radius is DensityUtil.dip2px applied to 5, measured against the image view's
        // own context.
        options.transform(new RoundedCorners(DensityUtil.dip2px(imageView.getContext(),5)));
        Glide.with(imageView).load(infoBean.getImagePath()).apply(options).into(imageView);
    }
}
