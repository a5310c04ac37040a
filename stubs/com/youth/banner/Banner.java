// Stand-in for the unserved Banner 1.4.x library (com.youth.banner), written from the app's
// callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager with one ImageView per item, filled by the ImageLoader, page dots
 * (or a "2/5" counter) along the bottom, and auto-play every delayTime ms while not touched.
 * Settings are chained and applied by start().
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    private final TextView mNumIndicator;
    private final BannerAdapter mAdapter = new BannerAdapter();
    @SuppressWarnings("rawtypes")
    private List mImages = new ArrayList();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private int mDelayTime = BannerConfig.TIME;
    private boolean mAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private boolean mStarted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // The library loops by default through extra pages at both ends so the wrap looks
                // seamless; this stub has no such pages, so with 3 items play goes 0, 1, 2 and
                // then jumps straight back to 0.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Back to the first page without sliding through all the others.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library's Banner, which reads its own XML attributes such as delay time and
        // indicator drawables, this stub passes attrs only to FrameLayout, so those layout
        // attributes have no effect here.
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = dp(10);
        dotsParams.setMargins(margin, margin, margin, margin);
        addView(mDots, dotsParams);

        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable numBackground = new GradientDrawable();
        numBackground.setColor(Color.argb(0x80, 0, 0, 0));
        numBackground.setCornerRadius(dp(10));
        mNumIndicator.setBackground(numBackground);
        mNumIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        numParams.setMargins(margin, margin, margin, margin);
        addView(mNumIndicator, numParams);
        mNumIndicator.setVisibility(GONE);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** BannerConfig.NOT_INDICATOR, CIRCLE_INDICATOR or NUM_INDICATOR. */
    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * The items to show. The list is kept: update() refills this same list, so a caller holding it
     * sees the current items.
     */
    public Banner setImages(List<?> imageUrls) {
        // A null list becomes an empty list here, where the library would fail when it reads the
        // list's size.
        mImages = imageUrls != null ? imageUrls : new ArrayList<>();
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        ViewPager.PageTransformer instance = null;
        if (transformer == null || transformer == DefaultTransformer.class) {
            instance = new DefaultTransformer();
        } else {
            try {
                // A transformer that cannot be built falls back to DefaultTransformer in this
                // stub; the library only logs the failure and sets no transformer.
                instance = transformer.getConstructor().newInstance();
            } catch (Exception e) {
                instance = new DefaultTransformer();
            }
        }
        mViewPager.setPageTransformer(true, instance);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        // Clamped to at least 1 ms here, while the library stores the value unchanged.
        mDelayTime = Math.max(1, delayTime);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    /** BannerConfig.LEFT, CENTER or RIGHT. */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages and indicator from the current settings and starts auto-play. */
    public Banner start() {
        mStarted = true;
        buildDots();
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mViewPager.setCurrentItem(0, false);
        showIndicator(0);
        startAutoPlay();
        return this;
    }

    /** Replaces the items (in the list given to setImages) and starts again from the first. */
    @SuppressWarnings("unchecked")
    public void update(List<?> imageUrls) {
        List<Object> copy = imageUrls == null ? new ArrayList<>() : new ArrayList<Object>(imageUrls);
        try {
            mImages.clear();
            mImages.addAll(copy);
        } catch (UnsupportedOperationException e) {
            mImages = copy;
        }
        start();
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mPlayTask);
        if (mStarted && mAutoPlay && mImages.size() > 1) {
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        mDots.removeAllViews();
        int count = mImages.size();
        LayoutParams params = (LayoutParams) mDots.getLayoutParams();
        switch (mIndicatorGravity) {
            case BannerConfig.LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case BannerConfig.RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        mDots.setLayoutParams(params);
        int size = dp(6);
        int gap = dp(3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            dotParams.setMargins(gap, 0, gap, 0);
            mDots.addView(dot, dotParams);
        }
        mDots.setVisibility(mStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        mNumIndicator.setVisibility(mStyle == BannerConfig.NUM_INDICATOR && count > 1 ? VISIBLE : GONE);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            mDots.getChildAt(i).setBackground(dot);
        }
        mNumIndicator.setText((position + 1) + "/" + mImages.size());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = mImageLoader != null
                    ? mImageLoader.createImageView(getContext())
                    : new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt on update, since the items behind the positions changed.
            return POSITION_NONE;
        }
    }
}
