// Stand-in for the unserved Banner 1.4.x library (com.youth.banner), written from the app's
// callers.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    /**
     * Only Default is defined here; the real class lists many other animations.
     */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
