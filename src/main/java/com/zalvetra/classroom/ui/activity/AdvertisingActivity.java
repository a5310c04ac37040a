/*
 * Runs the launch flow. With a network it shows the ad image cached by an earlier run, and it asks
 * the presenter for fresh start news and config. A countdown, the skip button or a tap on the ad
 * then leaves the screen. Fresh start news replaces the stored JSON and image for the next launch,
 * while the bean field keeps the copy loaded at start. Leaving waits on showDirectoryList through
 * DirectoryListSucceeded, nextFeiled and temp, so either the leaving action or the directory
 * answer may come first.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.mvp.presenter.AdvertisingPresenter;
import com.zalvetra.classroom.mvp.view.AdvertisingView;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Splash advertising screen. It shows a cached ad image for a 3-second countdown, then moves on to
 * the main or login screen once the directory list request has ended.
 */
public class AdvertisingActivity extends BaseMVPActivity<AdvertisingView, AdvertisingPresenter> implements AdvertisingView {

    private CountDownTimer timer;
    //启动新闻
    private AppStartNewsBean bean;
    /**
     * True while a leaving request waits for the directory list; temp holds the ad info it
     * carried.
     */
    private boolean nextFeiled;
    private boolean DirectoryListSucceeded;
    private AppStartNewsBean.InfoBean temp;

    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;

    @Override
    protected AdvertisingPresenter initPresenter() {
        return new AdvertisingPresenter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }


    @Override
    protected void initView() {
        //先判断网络情况,有网络时显示启动页广告
        if (NetUtil.getNetWorkState(this) != -1) {
            //显示之前缓存在本地的bean
            bean = TGConfig.getAppStartNews();

            if (null != bean && bean.getInfo().size() > 0) {//缓存的启动新闻不为空
                try {
                    RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Memory and disk caches are skipped because savaBitmap overwrites the file at
                    // this path, and a cached copy would show an older image.
                    Glide.with(this).load(getExternalCacheDir().getCanonicalPath() + "/TGImg/AppStartNews.jpg").apply(options).into(ivAdvertising);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The countdown starts whether or not an ad image was shown.
        startTimer();
    }

    private void startTimer() {
        timer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long l) {
                if (tv_skip != null) {
                    // The null check covers ticks after the binding has cleared tv_skip; the
                    // remaining milliseconds use integer division, e.g. 2400 ms left shows 2s.
                    tv_skip.setText("跳过 " + l / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (tv_skip != null) {
                    tv_skip.setVisibility(View.GONE);
                }
                // Null means no ad info is forwarded to MainActivity.
                nextPager(null);
            }
        };
        timer.start();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void initData() {

        p.getAppStartNews();
        p.getConfig();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void showStarNews(AppStartNewsBean bean) {
        // The bean parameter shadows the field, so ad taps in this run still use the start news
        // loaded in initView; this data is read back by initView on the next launch.
        if (null != bean.getInfo() && bean.getInfo().size() > 0) {
            //获取广告网络图片和数据,并缓存本地
            downloadImg(bean.getInfo().get(0).getImg());
            //创建 Gson 对象
            Gson gson = new Gson();
            //将 AppStartNewsBean 对象转成 json字符串 创建json字符串
            String jsonStr = gson.toJson(bean);
            TGConfig.setAppStartNews(jsonStr);
        } else {
            TGConfig.setAppStartNews("");
        }
    }

    @Override
    public void showConfig(TgConfigBean bean) {
        // "001" is the success code checked here; other codes leave the static aliCdn and downLoad
        // values as they were.
        if ("001".equals(bean.getMsgCode())) {
            StubApplication.aliCdn = bean.getInfo().getAliCdn();
            StubApplication.downLoad = bean.getInfo().getDownLoad();
        }
    }

    @Override
    public void showDirectoryList(DirectoryResult result) {
        if ("001".equals(result.getMsgCode())) {
            List<LikeClassBean> info = result.getInfo();
            //创建 Gson 对象
            Gson gson = new Gson();
            //将目录列表转成 json字符串
            String jsonStr = gson.toJson(info);
            //存储在本地
            TGConfig.setDirectoryList(jsonStr);
        }
        // Any answer, or a failed request (see AdvertisingPresenter), ends the wait, as the
        // launcher goes on either way.
        DirectoryListSucceeded = true;
        if (nextFeiled) {
            nextPager(temp);
        }
    }

    /**
     * Navigation is gated on the directory list. Until its request ends, the request is parked in
     * temp and nextFeiled. Whichever of the timer, the skip button or the ad click comes first
     * decides which info gets kept.
     */
    private void nextPager(AppStartNewsBean.InfoBean info) {
        if (DirectoryListSucceeded) {
            if (TGConfig.getIsLogin()) {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack and drops
                // the screens above it instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (null != info) {
                    intent.putExtra("ad_info", info);
                }
                startActivity(intent);
            } else {
                readyGo(LoginGuidanceActivity.class);
            }
            nextFeiled = false;
            finish();
        } else {
            // Each parked call overwrites temp, so the info of the latest call made before the
            // directory answer is the one used.
            temp = info;
            nextFeiled = true;
        }

    }
    @OnClick({R.id.iv_advertising, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advertising://点击广告页
                OnAdvertisingClick();
                break;
            case R.id.tv_skip://跳过
                // Cancelling keeps onFinish from calling nextPager a second time after the skip.
                if (null != timer) {
                    timer.cancel();
                }
                nextPager(null);
                break;
        }
    }

    //将图片下载下来
    private void downloadImg(String img) {
        // Only the first info item's image is fetched; it is written to disk once Glide has
        // decoded it into a bitmap.
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                savaBitmap(bitmap);
            }
        });
    }

    /**
     * 缓存图片到本地
     */
    public void savaBitmap(Bitmap bm) {
        // Nothing is written when external storage is not mounted, and any older file is kept.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = null;
            FileOutputStream fos = null;
            try {
                //缓存File路径
                f = new File(getExternalCacheDir().getCanonicalPath() + "/TGImg", "/AppStartNews.jpg");
                // An existing file is deleted and recreated so the new JPEG fully replaces it;
                // otherwise the TGImg folder is created first.
                if (f.exists()) {
                    f.delete();
                    f.createNewFile();
                } else {
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                }
                //创建文件
                fos = new FileOutputStream(f);
                //将Bitmap对象写入本地路径中
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This closes the stream when an exception came before the close above; closing a
                // FileOutputStream that is already closed has no effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 广告点击，进入广告页面
     */
    public void OnAdvertisingClick() {
        // With no cached start news a tap does nothing and the countdown keeps running.
        if (null != bean && bean.getInfo().size() > 0) {
            timer.cancel();
            nextPager(bean.getInfo().get(0));
        }
    }

    //销毁时
    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling nextPager after the activity is gone.
        if (null != timer) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
