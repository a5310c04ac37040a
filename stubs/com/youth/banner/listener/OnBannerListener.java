// Stand-in for the unserved Banner 1.4.x library (com.youth.banner), written from the app's
// callers.
package com.youth.banner.listener;

/**
 * Told which page (0-based, in setImages order) was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
