/*
 * Renders question-and-answer entries on the same row layout as the chat list, choosing one of two
 * row forms per item. An unanswered question shows the asker's name with a question marker, then
 * the question text and the asker's avatar. An answered one shows a teacher-reply prefix naming
 * the asker, then the answer text and a fixed teacher avatar. Rows are recycled through a
 * ViewHolder, so each branch resets the avatar, including cancelling any pending Glide load. The
 * list is kept by reference.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.QuestionItemBean;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount and getItem treat null like an empty list.
     */
    private List<QuestionItemBean> datas;
    private Context mContext;

    public QuestionAdapter(List<QuestionItemBean> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (datas != null && datas.size() > 0) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the same layout and child ids as the chat rows, so both adapters rely on
            // item_chat_gs keeping tv_chat and iv_touxiang.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_gs, null);
            holder = new ViewHolder();
            holder.tvChat = (TextView) convertView.findViewById(R.id.tv_chat);
            holder.ivTouxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QuestionItemBean chatItemBeen = datas.get(position);
        // A null or empty answer selects the question form; any non-empty answer switches the
        // whole row to the reply form, where the question text is not shown.
        if (TextUtils.isEmpty(chatItemBeen.getAnswer())) {
            String owner = chatItemBeen.getQuestionOwner();
            SpannableStringBuilder builder = new SpannableStringBuilder(owner).append("问：");
            ForegroundColorSpan colorSpanA = new ForegroundColorSpan(Color.parseColor("#bbbbbb"));
            StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
            // The styled prefix is the name plus the two characters 问：, e.g. owner "Li" gives
            // "Li问：" with spans over indices 0 to 4, leaving the question text unstyled.
            builder.setSpan(colorSpanA, 0, owner.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(boldStyleSpan, 0, owner.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(chatItemBeen.getQuestion());
            holder.tvChat.setText(builder);
            // The avatar comes from the URL when one is set, otherwise from the bundled index 0 to
            // 4; other index values set no image.
            if (!TextUtils.isEmpty(chatItemBeen.getImgUrl())) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.head_portrait)
                        .error(R.drawable.head_portrait).fitCenter().circleCrop();
                // Loading into the view itself cancels any earlier request when the row is rebound.
                Glide.with(mContext).load(chatItemBeen.getImgUrl()).apply(options).into(holder.ivTouxiang);
            } else {
                Glide.with(mContext).clear(holder.ivTouxiang);
                switch (chatItemBeen.getTouXiang()) {
                    case 0:
                        holder.ivTouxiang.setImageResource(R.drawable.portrait_chat1);
                        break;
                    case 1:
                        holder.ivTouxiang.setImageResource(R.drawable.portrait_chat2);
                        break;
                    case 2:
                        holder.ivTouxiang.setImageResource(R.drawable.portrait_chat3);
                        break;
                    case 3:
                        holder.ivTouxiang.setImageResource(R.drawable.portrait_chat4);
                        break;
                    case 4:
                        holder.ivTouxiang.setImageResource(R.drawable.portrait_chat5);
                        break;
                    default:
                        break;
                }
            }
        } else {
            String owner = chatItemBeen.getQuestionOwner();
            // The reply prefix is a four-character label, the name and a colon, hence
            // owner.length() + 5; for owner "Li" the spans cover 0 to 7, the whole prefix, in
            // tg_color1.
            SpannableStringBuilder builder = new SpannableStringBuilder("老师回复").append(owner).append("：");
            ForegroundColorSpan colorSpanA = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tg_color1));
            StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
            builder.setSpan(colorSpanA, 0, owner.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(boldStyleSpan, 0, owner.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(chatItemBeen.getAnswer());
            holder.tvChat.setText(builder);
            // The reply form ignores the item's URL and avatar index: it cancels any pending load
            // for this recycled view and shows the teacher portrait.
            Glide.with(mContext).clear(holder.ivTouxiang);
            holder.ivTouxiang.setImageResource(R.drawable.laoshitouxiang);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so lookups run once per inflated row.
     */
    class ViewHolder {
        TextView tvChat;
        ImageView ivTouxiang;
    }
}
