// Stand-in for the Umeng share SDK (com.umeng.socialize, proprietary, not served), written from
// the app's callers.
package com.umeng.socialize.bean;

/**
 * Share target platforms.
 */
public enum SHARE_MEDIA {
    /**
     * The real SDK lists many more platforms than these five.
     */
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
