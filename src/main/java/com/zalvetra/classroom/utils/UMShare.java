/*
 * Shares a web link through the Umeng social SDK, packing the URL, title and description into a
 * UMWeb with the launcher icon as its thumbnail. The two-, three- and four-argument share calls
 * show a bottom share board and start a ShareAction when a platform is picked. The SnsPlatform
 * overload shares at once without the board. Result toasts come from either a per-call listener or
 * the shareListener field.
 */
package com.zalvetra.classroom.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.zalvetra.classroom.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 分享所需要设置的内容（友盟）
 */

public class UMShare {

    private Activity mActivity;
    /**
     * Created once in the constructor and reused by every board-based share call.
     */
    private UMShareBroard shareBroard;

    public UMShare(Activity activity) {
        this.mActivity = activity;
        shareBroard = new UMShareBroard(mActivity);
    }

    public void share(final String url, final String detail) {
        // Uses the string resource title_share as the link title.
        share(url, mActivity.getString(R.string.title_share), detail);
    }

    public void share(final String url, final String title, final String detail) {
        // Supplies a listener that shows a toast on success or cancel; on error it logs, and shows
        // a toast only when the platform app is not installed.
        share(url, title, detail, new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
                DebugUtil.i("share", "onStart" + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mActivity, "分享成功了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                DebugUtil.i("share", "onError" + platform + t.toString());
                // Errors from installed apps are only logged, with no toast.
                if (!UMShareAPI.get(mActivity).isInstall(mActivity, platform)) {
                    Toast.makeText(mActivity, "您还没有安装此应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mActivity, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void share(final String url, final String title, final String detail, final UMShareListener listener) {
        // Each call replaces the board's listener, so a pick always shares the arguments of the
        // latest call. The UMWeb is built on click, not at this point.
        shareBroard.setShareBoardListener(new UMShareBroard.ShareBoardListener() {
            @Override
            public void onClick(SHARE_MEDIA platform) {
                new ShareAction(mActivity)
                        .withMedia(setUMWeb(url, title, detail))
                        .setPlatform(platform)
                        .setCallback(listener)
                        .share();
                // The board closes right after the share starts, whatever the result of the share.
                shareBroard.dismiss();
            }
        });
        // Anchored to the decor view, so the board appears over the activity's whole window.
        shareBroard.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private UMWeb setUMWeb(String url, String title, String detail) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题,传递进来的参数
        // Every shared link uses the launcher icon as its thumbnail.
        web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(detail);//描述,传递进来的参数

        return web;
    }

    /**
     * Shares straight to platform.mPlatform with the shareListener field, and tvContent becomes
     * the link title.
     */
    public void share(SnsPlatform platform, String url, String tvContent, String detail) {
        new ShareAction(mActivity)
                .withMedia(setUMWeb(url, tvContent, detail))
                .setPlatform(platform.mPlatform)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * mActivity is read only when a callback fires. onStart does nothing. onError appends
     * t.getMessage(), which shows as "null" when the throwable has no message.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(mActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "分享被取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
