/*
 * Renders a list of chat entries in a ListView-style widget, one row per ChatItemBeen. Each row
 * shows the sender's name in grey bold italic, then either an answer-option icon or the message
 * text with emoticon codes turned into images, plus an avatar. getView recycles rows through a
 * ViewHolder stored in the view's tag. Because of that, every bind resets the compound drawable
 * and avatar the row may have kept from an earlier item. The list is held by reference and not
 * copied, so what is shown follows changes the caller makes to it.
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
import com.zalvetra.classroom.bean.ChatItemBeen;
import com.zalvetra.classroom.customView.EmotionKeyBoard.EmotionUtils;
import com.zalvetra.classroom.customView.EmotionKeyBoard.SpanStringUtils;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    /**
     * Shared with the caller, not copied; a null list makes getCount report zero rows.
     */
    List<ChatItemBeen> datas;
    private Context context;

    public ChatAdapter(List<ChatItemBeen> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero, so no rows are requested.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of indexing when the list is null or empty.
        if (datas != null && datas.size() > 0) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its two child views looked up; recycled rows reuse
        // the holder kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs, null);
            holder = new ViewHolder();
            holder.tvChat = (TextView) convertView.findViewById(R.id.tv_chat);
            holder.ivTouxiang = (ImageView)convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatItemBeen chatItemBeen = datas.get(position);
        String owner = chatItemBeen.getChatName();
        // The name is followed by a full-width colon, so the styled prefix is owner.length() + 1
        // characters long.
        SpannableStringBuilder builder = new SpannableStringBuilder(owner).append("：");
        // A message that is exactly A–D (either case), 1 or 2 is shown as an icon to the right of
        // the text, and its text is not appended, so the row reads only "name：".
        switch (chatItemBeen.getChatMessage()) {
            case "A":
            case "a":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_a, 0);
                break;
            case "B":
            case "b":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_b, 0);
                break;
            case "C":
            case "c":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_c, 0);
                break;
            case "D":
            case "d":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_d, 0);
                break;
            case "1":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_one, 0);
                break;
            case "2":
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kou_two, 0);
                break;
            default:
                // Any icon left over from a recycled row is cleared before the message is
                // appended, with emoticon codes converted by the helper using tvChat.
                holder.tvChat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                builder.append(SpanStringUtils.getEmotionContent(context,
                        holder.tvChat,
                        EmotionUtils.getReceiveEmotionString(chatItemBeen.getChatMessage())
                ));
                break;
        }
        // 名字和冒号显示为灰色粗斜体
        ForegroundColorSpan colorSpanA = new ForegroundColorSpan(Color.parseColor("#bbbbbb"));
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD_ITALIC);
        // Example: owner "Li" gives "Li：", so both spans cover indices 0 to 3 and the message text
        // after them keeps the default style.
        builder.setSpan(colorSpanA, 0, owner.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldStyleSpan, 0, owner.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvChat.setText(builder);
        // A non-empty image URL takes priority over the bundled avatar index; the placeholder and
        // error images both fall back to head_portrait, cropped to a circle.
        if (!TextUtils.isEmpty(chatItemBeen.getImgUrl())) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.head_portrait)
                    .error(R.drawable.head_portrait).fitCenter().circleCrop();
            // Loading into the image view itself replaces any earlier load still pending for this
            // recycled view, so the image cannot land on another row.
            Glide.with(context).load(chatItemBeen.getImgUrl()).apply(options).into(holder.ivTouxiang);
        } else {
            // Cancels any Glide request still bound to this recycled view before a local drawable
            // is set, so a late network image cannot replace it.
            Glide.with(context).clear(holder.ivTouxiang);
            // Indexes 0 to 4 pick one of five bundled portraits; any other value sets nothing and
            // leaves whatever the view last displayed.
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
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView tvChat;
        ImageView ivTouxiang;
    }
}
