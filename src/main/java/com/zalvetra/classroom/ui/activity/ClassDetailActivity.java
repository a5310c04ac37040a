/*
 * Shows a course package's content as tabbed pages. initView reads the title, package id, and
 * directory id and name from the intent, builds a ClassDetailFragmentAdapter from them, and links
 * the tabs to the pager. On a first visit, as recorded in TGConfig, initData shows a full-width
 * guide overlay below the title bar. The back key dismisses that overlay before it closes the
 * activity.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.viewPagerAdapter.ClassDetailFragmentAdapter;
import com.zalvetra.classroom.base.BaseActivity;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;

public class ClassDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tab_playlist_layout;
    @BindView(R.id.vp_playlist)
    ViewPager vp_playlist;

    private ClassDetailFragmentAdapter mClassDetailFragmentAdapter;
    private int mPackageId;
    private int mDirectoryID;
    private String mDirectoryName;

    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("PARAS_TITLE");
        mPackageId = intent.getIntExtra("packageID", 0);
        mDirectoryID = intent.getIntExtra("directory_id", 0);
        mDirectoryName = intent.getStringExtra("DIRECTORY_NAME");
        tgTitle.setTitle(stringExtra);
        // The null check keeps the adapter, pager and tabs from being set up twice if initView
        // runs again on this instance.
        if (mClassDetailFragmentAdapter == null) {
            mClassDetailFragmentAdapter
                    = new ClassDetailFragmentAdapter(getSupportFragmentManager(), mPackageId, mDirectoryID, mDirectoryName);
            vp_playlist.setAdapter(mClassDetailFragmentAdapter);
            // The offscreen limit equals the page count, so every tab's fragment stays alive
            // instead of being recreated when swiped away.
            vp_playlist.setOffscreenPageLimit(mClassDetailFragmentAdapter.getCount());
            vp_playlist.setCurrentItem(0);
            tab_playlist_layout.setupWithViewPager(vp_playlist);
        }
    }

    @Override
    protected void initListener() {
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {
        boolean firstToMyclass = TGConfig.getIsfirstToMyclass();
        if (firstToMyclass) {
            // Posting to the title delays the overlay until the title has been laid out, so its
            // top and bottom give a real height. The first-visit flag is cleared only once the
            // guide has been shown.
            tgTitle.post(new Runnable() {
                @Override
                public void run() {
                    showGuidePop();
                    TGConfig.setIsfirstToMyclass(false);
                }
            });
        }
    }

    @Override
    public void onEvent(String event) {

    }

    private void showGuidePop() {
        // A guide already on screen is left as it is rather than a second one being stacked on it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        int screenHeight = DensityUtil.getScreenHeight(mContext);
        int t1 = tgTitle.getBottom();
        int t2 = tgTitle.getTop();
        int titleBarHeight = t1 - t2;

        // The height is the screen minus the title bar, e.g. 1920 − 144 = 1776 px, so the overlay
        // fills the area below the title, where showAsDropDown places it.
        popupWindow = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT,
                screenHeight - titleBarHeight);
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.drawable.class_guide1);
        imageView.setOnClickListener(new View.OnClickListener() {
            // The counter lives in the listener: the first tap swaps in the second guide image and
            // the second tap closes the overlay.
            int clickCount = 1;
            @Override
            public void onClick(View v) {
                if (clickCount == 1) {
                    v.setBackgroundResource(R.drawable.class_guide2);
                    clickCount++;
                } else {
                    hideGuidePop();
                }
            }
        });
        popupWindow.setContentView(imageView);
        popupWindow.showAsDropDown(tgTitle);
    }

    private void hideGuidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the guide first; only a press with no guide showing leaves the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
