package com.zalvetra.classroom.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.AutoSplitTextView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.List;

/**
 * Pager over a paper's questions, one page per question inflated from the given layout and filled
 * by showKaoShiView; notifyDataSetChanged rebuilds every page (font size, day/night mode).
 */
public abstract class BaseTiKuPagerAdapter<T> extends PagerAdapter {
    /** Minimum height kept for the stem and for the sub-question pager when dragging between them. */
    private static final int MIN_PART_HEIGHT_DP = 100;

    protected Context context;
    protected List<T> kaoShiQuestions;
    /** Question text sizes in sp, indexed by TGConfig.getFontSize(): small, medium, large. */
    protected float[] fontSizes = {15f, 17f, 20f};
    /** TGConfig.getDayOrNightMode() when the current page was built: 0 day, 1 night. */
    protected int mDayOrNightMode;
    private final int mLayoutId;

    /**
     * @param layoutId the layout of one page, e.g. R.layout.question_layout
     */
    public BaseTiKuPagerAdapter(Context context, List<T> kaoShiQuestions, int layoutId) {
        this.context = context;
        this.kaoShiQuestions = kaoShiQuestions;
        this.mLayoutId = layoutId;
        this.mDayOrNightMode = TGConfig.getDayOrNightMode();
    }

    /** Shows these questions (the list is kept, not copied). */
    public void setList(List<T> list) {
        this.kaoShiQuestions = list;
        notifyDataSetChanged();
    }

    /** Fills a freshly inflated page with the question at this position. */
    public abstract void showKaoShiView(View view, int position);

    @Override
    public int getCount() {
        return kaoShiQuestions == null ? 0 : kaoShiQuestions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The mode is read again for each page, since the user may switch it. notifyDataSetChanged
        // then rebuilds every page through POSITION_NONE.
        mDayOrNightMode = TGConfig.getDayOrNightMode();
        // Inflating against the container gives the page the right layout params. It is added by
        // hand because ViewPager expects instantiateItem to add it.
        View view = LayoutInflater.from(context).inflate(mLayoutId, container, false);
        container.addView(view);
        showKaoShiView(view, position);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is its own key object, which matches isViewFromObject.
        container.removeView((View) object);
    }

    /** Every page is rebuilt on notifyDataSetChanged (new list, font size or reading mode). */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Shows a question stem: the text in tv, and the stem's image (if any) below it. sbjType is
     * the question's type; stems of every type are shown the same way.
     */
    public void showStem(AutoSplitTextView tv, ImageView iv, int sbjType, String stem, String imageSrc) {
        if (tv != null) {
            tv.setText(stem == null ? "" : stem);
        }
        if (iv == null) {
            return;
        }
        if (TextUtils.isEmpty(imageSrc)) {
            // Clearing cancels any earlier load into this view, which could otherwise show an old
            // image later.
            Glide.with(context).clear(iv);
            iv.setImageDrawable(null);
            iv.setOnClickListener(null);
            iv.setVisibility(View.GONE);
        } else {
            addQuestionImages(imageSrc, iv);
        }
    }

    /**
     * Loads the image at src into iv, sized to the page width at most; a tap on it opens it full
     * screen. Until it has loaded (or if it fails) the view stays hidden.
     */
    public void addQuestionImages(String src, final ImageView iv) {
        if (iv == null || TextUtils.isEmpty(src)) {
            return;
        }
        // Hidden first so that an empty or stale box never shows while loading.
        iv.setVisibility(View.GONE);
        Glide.with(context).asBitmap().load(src).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                iv.setImageBitmap(bitmap);
                iv.setVisibility(View.VISIBLE);
                ImageUtils.scaleBitmap(iv.getContext(), bitmap.getWidth(), bitmap.getHeight(), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap handler holds the same bitmap, which is why onLoadCleared
                        // removes the handler.
                        ImageUtils.showDialog(v.getContext(), bitmap);
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // After onLoadCleared Glide may reuse the bitmap, so neither the view nor the tap
                // handler may keep it.
                iv.setImageDrawable(null);
                iv.setOnClickListener(null);
            }
        });
    }

    /**
     * Makes the handle (R.id.move_image) between a composite question's stem and its sub-question
     * pager draggable: dragging it up gives the sub-questions more room, down gives the stem more,
     * each keeping at least 100dp.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void scrollImage(final View view, Holder holder) {
        final ImageView handle = view.findViewById(R.id.move_image);
        // The holder's pager is used when given; otherwise the pager is looked up in the page by
        // id.
        ViewPager pager = holder != null ? holder.vp_sub_question : null;
        if (pager == null) {
            pager = view.findViewById(R.id.vp_sub_question);
        }
        if (handle == null || pager == null) {
            return;
        }
        handle.setVisibility(View.VISIBLE);
        final ViewPager subPager = pager;
        // 100dp in pixels, e.g. 300px at density 3.
        final int minHeight = DensityUtil.dip2px(context, MIN_PART_HEIGHT_DP);
        handle.setOnTouchListener(new View.OnTouchListener() {
            private float mDownY;
            private int mDownHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = event.getRawY();
                        mDownHeight = subPager.getHeight();
                        // This keeps the parent pager or scroller from taking the drag.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Room left after keeping minHeight for the stem. For example, a 1200px
                        // page, a 60px handle and a 300px minimum give a largest pager height of
                        // 840px.
                        int maxHeight = view.getHeight() - handle.getHeight() - minHeight;
                        int height = (int) (mDownHeight - (event.getRawY() - mDownY));
                        // Dragging up makes rawY smaller, so the height grows. Starting from 500px
                        // and dragging up 200px gives 700. The inner max keeps the upper bound at
                        // or above minHeight on a short page, so the clamp never inverts and
                        // yields minHeight.
                        height = Math.max(minHeight, Math.min(height, Math.max(minHeight, maxHeight)));
                        ViewGroup.LayoutParams lp = subPager.getLayoutParams();
                        // Layout params are set only when the height changes, so move events that
                        // keep it the same cause no layout pass.
                        if (lp.height != height) {
                            lp.height = height;
                            subPager.setLayoutParams(lp);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Gives touch handling back to the parent once the drag ends.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /** The views of a question page that the subclasses look up and fill. */
    public class Holder {
        public AutoSplitTextView tv_question_content;
        public ImageView iv_image;
        public RecyclerView rlv_kaoshi_options;
        public ViewPager vp_sub_question;
        /** The analysis block shown after answering or when reviewing. */
        public RelativeLayout rl_new_jiexi;
        public TextView tv_right_answer1;
        public TextView tv_my_anwser1;
        public TextView tv_time_use1;
        public TextView tv_orrect_rate1;
        public RecyclerView rlv_jiexi;
        /** The commit button of a multiple-choice question in wrong-question practice. */
        public ImageView iv_commit;
    }
}
