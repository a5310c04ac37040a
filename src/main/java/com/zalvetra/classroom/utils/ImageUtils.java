/*
 * Sizes an image view to a bitmap's aspect ratio within the screen width, and opens a full-screen
 * black dialog showing either one bitmap or a swipeable ViewPager of bitmaps with a page counter.
 * Both dialogs come from newDialog and their pages from newImageView. Every page gets a click
 * listener that dismisses the dialog it belongs to.
 */
package com.zalvetra.classroom.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Sizes question and answer images to the screen and shows them full screen; a tap closes the
 * viewer.
 */
public class ImageUtils {

    /**
     * Gives the image view the bitmap's aspect ratio, as wide as the bitmap but never wider than
     * the screen less 15dp on each side.
     */
    public static void scaleBitmap(Context context, double bitmapWidth, double bitmapHeight, ImageView imageView) {
        // With a non-positive size the ratio below would be unusable, so the view keeps its
        // current size.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        // Example: a 1080px-wide screen at density 3 leaves 1080 − 2·45 = 990px.
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * DensityUtil.dip2px(context, 15);
        // Narrow bitmaps keep their own width and are never enlarged; wider ones shrink to
        // maxWidth.
        double width = Math.min(bitmapWidth, maxWidth);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // A view not yet added to a parent can have no layout params, so fresh ones are made to
        // carry the size.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = (int) width;
        // Height keeps the ratio, e.g. a 2000×1000 bitmap capped to 990px gets a height of 495px.
        lp.height = (int) (width * bitmapHeight / bitmapWidth);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** Shows one bitmap full screen. */
    public static void showDialog(Context context, Bitmap bitmap) {
        final Dialog dialog = newDialog(context);
        ImageView imageView = newImageView(context, bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * Shows the bitmaps full screen, one page each, starting at position. A null entry (an image
     * still loading or failed) shows an empty page. The bottom line counts the pages, e.g. "2/3".
     */
    public static void showDialog(Context context, final List<Bitmap> bitmaps, int position) {
        // With nothing to page through, no dialog opens.
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        final Dialog dialog = newDialog(context);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = DensityUtil.dip2px(context, 24);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, indicatorLp);

        // The adapter builds one ImageView per page on demand and removes it when the pager drops
        // it. isViewFromObject can compare by identity because instantiateItem returns the view
        // itself as the page key.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bitmaps.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = newImageView(container.getContext(), bitmaps.get(pos));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Positions are zero-based, so the counter adds one.
                indicator.setText((pos + 1) + "/" + bitmaps.size());
            }
        });
        // Clamps position into 0..size−1, e.g. 5 with three bitmaps starts on the last page, and
        // −1 starts on the first.
        int start = Math.max(0, Math.min(position, bitmaps.size() - 1));
        pager.setCurrentItem(start);
        // Set directly because a start of 0 leaves the current item unchanged and so fires no
        // page-change event.
        indicator.setText((start + 1) + "/" + bitmaps.size());
        // A single image needs no "1/1" counter.
        indicator.setVisibility(bitmaps.size() > 1 ? View.VISIBLE : View.GONE);
        dialog.setContentView(root);
        dialog.show();
    }

    private static Dialog newDialog(Context context) {
        // A full-screen black theme without a title bar, so the image fills the display.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private static ImageView newImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // A null bitmap leaves the black page empty, which the list dialog relies on for missing
        // images.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        return imageView;
    }
}
