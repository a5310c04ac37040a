// Stand-in for the Umeng share SDK (com.umeng.socialize, proprietary, not served), written from
// the app's callers.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given as a drawable or mipmap resource of the app.
 */
public class UMImage {

    private final int resId;

    /**
     * Only resource ids here; the real class also takes URLs, files and bitmaps.
     */
    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
