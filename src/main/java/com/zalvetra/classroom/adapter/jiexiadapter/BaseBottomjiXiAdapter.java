/*
 * Shows explanation entries in a RecyclerView, with one extra row at position 1 that holds
 * exam-point labels taken from a comma-separated string. getItemCount adds that row,
 * getItemViewType gives it its own type, and onBindViewHolder maps every other adapter position
 * back to a list index before passing the entry to the subclass's businessLogic. Subclasses fill
 * the title, text and image views of ItemViewHolder. They can load a picture through
 * addQuestionImages, which loads it with Glide, sizes the view and opens a dialog when the image
 * is tapped.
 */
package com.zalvetra.classroom.adapter.jiexiadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.JustifyTextView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析Adapter封装
 */
public abstract class BaseBottomjiXiAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the Glide requests, the dp-to-pixel conversions and the label views and colors
     * built in onBindViewHolder.
     */
    private Context context;
    /**
     * Never null after the constructor, because a null list is replaced with an empty one. An
     * empty list makes the adapter show no rows at all, not even the point row.
     */
    private List<T> listExplain;
    private LayoutInflater mInflater;
    /**
     * Comma-separated exam points. When null or empty, the point row is created but hidden.
     */
    private String explainPoint;


    public BaseBottomjiXiAdapter(Context context, List<T> listExplain, String explainPoint) {
        if (listExplain != null) {
            this.listExplain = listExplain;
        } else {
            this.listExplain = new ArrayList<>();
        }
        this.context = context;
        this.explainPoint = explainPoint;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Only position 1 gets the point-row type; every other position, including 0, is an
     * explanation row. With one entry the count is 2, so position 0 shows the entry and position 1
     * the point row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_2.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_1.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_1.ordinal()) {
            View imagePage = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiexi_item1, parent, false);
            ItemViewHolder holder = new ItemViewHolder(imagePage);
            return holder;
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_2.ordinal()) {
            View imagePage = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiexi_item2, parent, false);
            PointHolder holder = new PointHolder(imagePage);
            // explainPoint is fixed at construction, so deciding visibility once per created
            // holder stays correct when that holder is recycled.
            if (TextUtils.isEmpty(this.explainPoint)) {//判断是否显示考点
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
            return holder;
        }
        // Not reached for types from getItemViewType, which only returns these two ordinals.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (listExplain.size() > 0) {
                if (listExplain != null) {
                    T bean;
                    // Explanation positions step over the point row at 1: position 0 reads index
                    // 0, and a position p of 2 or more reads index p − 1. With three entries,
                    // positions 0, 2 and 3 show indexes 0, 1 and 2.
                    if (position == 0) {
                        bean = listExplain.get(0);
                    } else {
                        bean = listExplain.get(position - 1);
                    }
                    //将bean传入给业务逻辑实现类
                    businessLogic(position, viewHolder, bean);
                }

            }

        } else if (holder instanceof PointHolder) {
            PointHolder viewHolder = (PointHolder) holder;
            if (TextUtils.isEmpty(this.explainPoint)) {
            } else {
                // Each piece becomes one label: "A,B" gives "A" and "B". Pieces are not trimmed,
                // so "A, B" keeps the space before "B", and String.split drops trailing empty
                // pieces, so "A," gives one label.
                String[] split = this.explainPoint.split(",");

                // The layout is cleared before labels are added, so a rebound point row shows one
                // set of labels.
                viewHolder.ll_exam_point.removeAllViews();
                for (int i = 0; i < split.length; i++) {

                    TextView textView = new TextView(context);
                    // The label height of 20dp and right gap of 16dp are converted to pixels for
                    // the device, while the padding below is given in raw pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 20));
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 16);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(context.getResources().getColor(R.color.tg_color8));
                    textView.setText(split[i]);
                    textView.setTextSize(13);
                    textView.setPadding(15, 0, 15, 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.jiexi_point_bg);

                    viewHolder.ll_exam_point.addView(textView);

                }


            }
        }
    }

    /**
     * 业务逻辑实现类，这里由调用者写实现
     */
    public abstract void businessLogic(int position, ItemViewHolder holder, T bean);


    /**
     * desc:填充图片
     */
    protected void addQuestionImages(String src, ImageView iv_image) {
        // The placeholder and error images are the same failure picture. SIZE_ORIGINAL loads the
        // source at its own pixel size rather than the view size, so onResourceReady reads the
        // image's own dimensions. skipMemoryCache makes every bind load the picture again instead
        // of reusing the memory cache.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.load_fail_pic);//加载失败图片
        options.placeholder(R.drawable.load_fail_pic);//加载过程中显示的图片，加载完成就会被替换
        options.fitCenter();
        options.skipMemoryCache(true);
        options.override(Target.SIZE_ORIGINAL);

        // The decoded drawable is turned into a bitmap; a drawable of another kind is drawn onto a
        // new bitmap. The request is tied to the image view, so a request for a previous item on
        // this view is cleared when a new one starts.
        Glide.with(context).load(src).apply(options).into(new ViewTarget<ImageView, Drawable>(iv_image) {
            @Override
            public void onResourceReady(@NonNull Drawable resourc, @Nullable Transition<? super Drawable> transition) {
                // The width and height are read before the bitmap is set, then passed with the
                // view to ImageUtils.scaleBitmap.
                Bitmap mBitmap = toBitmap(resourc);
                double bitmapWidth = mBitmap.getWidth();
                double bitmapHeight = mBitmap.getHeight();
                //设置显示的图片
                iv_image.setImageBitmap(mBitmap);
                ImageUtils.scaleBitmap(context, bitmapWidth, bitmapHeight, iv_image);
                // The listener captures this bitmap, so a tap shows the picture most recently
                // loaded into this view.
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageUtils.showDialog(context,mBitmap);
                    }
                });
            }
        });

    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable may report -1 as its intrinsic
     * size, and Bitmap.createBitmap rejects a width or height below 1, so Math.max keeps the size
     * at least 1×1.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas so the drawable fills the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // Adds one point row only when there is at least one entry: 3 entries give 4 rows, 0
        // entries give 0.
        return listExplain.size() == 0 ? 0 : listExplain.size() + 1;
    }


    /**
     * Views are looked up once per holder, and the subclasses write to these public fields in
     * businessLogic.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_jiexi;
        public JustifyTextView tv_jiexi_content;
        public ImageView iv_jiexi;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_jiexi = itemView.findViewById(R.id.tv_jiexi);
            tv_jiexi_content = itemView.findViewById(R.id.tv_jiexi_content);
            iv_jiexi = itemView.findViewById(R.id.iv_jiexi);
        }
    }

    public static class PointHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_exam_point;

        public PointHolder(View inflate) {
            super(inflate);
            ll_exam_point = inflate.findViewById(R.id.ll_exam_point);

        }

        /**
         * The cast works because the row was inflated against the RecyclerView parent, which
         * supplies RecyclerView.LayoutParams. Hiding sets GONE and zeroes both sizes so the row
         * takes no space; showing restores wrap-content height and full width.
         */
        public void setVisibility(boolean visibility) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visibility) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }


    /**
     * The ordinals serve as the view-type ints, and both getItemViewType and onCreateViewHolder
     * compare by ordinal.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_1,
        ITEM_TYPE_2
    }


}
