/*
 * Shows the exam paper categories for one directory and level as pages under a tab strip of
 * equal-width, filled tabs. initView reads the directory ID and level from the launching intent
 * and passes them, together with the shared mList, to PaperListViewPagerAdapter. initData then
 * asks the presenter for categories with the same two values. showPaperType refills mList only
 * when the response code is "001", rebuilds the strip, refreshes the pager and returns to the
 * first page.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.viewPagerAdapter.PaperListViewPagerAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.PaperType;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.WrapAllPagerIndicator;
import com.zalvetra.classroom.mvp.presenter.PaperTypePresenter;
import com.zalvetra.classroom.mvp.view.PaperTypeView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 试卷类别页面
 */

public class PaperTypeActivity extends BaseMVPActivity<PaperTypeView, PaperTypePresenter> implements PaperTypeView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.magic_indicator8)
    MagicIndicator magicIndicator8;
    @BindView(R.id.vp_paper)
    ViewPager vpPaper;
    private PaperListViewPagerAdapter adapter;
    /**
     * The category list shared by the pager adapter and the strip's title adapter. showPaperType
     * refills it in place.
     */
    private List<PaperType.InfoBean> mList = new ArrayList<>();

    private int mDirectoryId;
    private int mLevel;

    @Override
    protected PaperTypePresenter initPresenter() {
        return new PaperTypePresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initListener() {
        // The back arrow closes the screen; the right-hand action does nothing.
        title.setTitleListener(new TGTitle.TitleListener() {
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
        // Uses mDirectoryId and mLevel, which initView sets from the intent. Both are 0 if it has
        // not run.
        p.getPaperType(mDirectoryId, mLevel);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both the directory ID and the level.
        mDirectoryId = intent.getIntExtra("directory_id", 0);
        mLevel = intent.getIntExtra("SpecialLevel", 0);
        // The adapter gets the same mList instance that showPaperType fills later, plus the
        // directory ID and level for the pages it creates.
        adapter = new PaperListViewPagerAdapter(getSupportFragmentManager(), mList, mDirectoryId, mLevel);
        vpPaper.setAdapter(adapter);
        vpPaper.setCurrentItem(0);
        // mList is still empty here, so ViewPager raises the limit of 0 to its minimum of 1.
        vpPaper.setOffscreenPageLimit(mList.size());
        vpPaper.setCurrentItem(0);
        initMagicIndicator8();
    }

    private void initMagicIndicator8() {
        magicIndicator8.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // A pivot of 0.35 keeps the selected title nearer the left third of the strip when it
        // scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mList.get(index).getTypeName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                // White selected text is drawn over the filled indicator, and grey text is used
                // for unselected tabs.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Each title is a third of the screen width, so three tabs fill one row. For
                // example, a 1080px-wide screen gives 360px tabs, and any further tabs scroll.
                simplePagerTitleView.setWidth(UIUtil.getScreenWidth(mContext) / 3);
                simplePagerTitleView.setHeight(UIUtil.dip2px(mContext, 40));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpPaper.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator fills the selected tab's area in the given colour; a radius of 0
                // gives it square corners.
                WrapAllPagerIndicator indicator = new WrapAllPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#ff326cff"));
                indicator.setRoundRadius(0);
                return indicator;

            }
        });
        magicIndicator8.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator8, vpPaper);
    }

    @Override
    public void onEvent(String tag) {
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_list;
    }

    @Override
    public void showPaperType(PaperType paperType) {
        // A response with any other code is ignored, so the tabs stay as they were.
        if ("001".equals(paperType.getMsgCode())) {
            mList.clear();
            mList.addAll(paperType.getInfo());
            // The strip is rebuilt with a new navigator rather than just notified, so that its
            // title adapter reads the refilled mList.
            initMagicIndicator8();
            adapter.notifyDataSetChanged();
            // After a reload, the view always goes back to the first category.
            vpPaper.setCurrentItem(0);
        }

    }

}
