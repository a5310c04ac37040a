// Stand-in for the Umeng share SDK (com.umeng.socialize, proprietary, not served), written from
// the app's callers.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One platform entry of a share board.
 */
public class SnsPlatform {

    public SHARE_MEDIA mPlatform;
}
