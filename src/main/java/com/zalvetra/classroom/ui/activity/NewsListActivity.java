/*
 * Shows the news categories of the currently selected directory as swipeable pages, with a tab
 * strip above them. The activity asks its presenter for the categories of TGConfig's second-level
 * directory. showNewsType then refills tabList, which both the pager adapter and the tab-strip
 * adapter read, notifies both, and switches the state layout to the content or to a no-data
 * message. Tapping the title opens ChooseInterestActivity, and a RESULT_OK return reloads the
 * title and categories for the directory now held in TGConfig. defaultLayout is set in initView
 * and must exist before refreshData runs.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.base.FixedPagerAdapter;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;
import com.zalvetra.classroom.customView.ColorFlipPagerTitleView;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.NewsListPresenter;
import com.zalvetra.classroom.mvp.view.NewsListView;
import com.zalvetra.classroom.ui.fragment.NewsListFragment;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewsListActivity extends BaseMVPActivity<NewsListView, NewsListPresenter> implements NewsListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;
    @BindView(R.id.vp_elective)
    ViewPager vp_elective;

    private DefaultLayout defaultLayout;

    /**
     * This is the only list of tabs for both the ViewPager adapter and the tab-strip adapter.
     * showNewsType clears and refills it in place, so both keep reading the same list object.
     */
    private List<NewsTypeResult.InfoBean> tabList=new ArrayList<>();

    /**
     * Created while the activity object is constructed, using the activity's fragment manager. It
     * keeps no copy of its own and reads tabList directly.
     */
    private NewsFragmentAdpter newsFragmentAdpter=new NewsFragmentAdpter(getSupportFragmentManager());
    @Override
    protected NewsListPresenter initPresenter() {
        return new NewsListPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        // Registers the pager with the state-page service. The returned layout switches the pager
        // area between the default message view and the success view, and refreshData and
        // showNewsType use it later.
        defaultLayout = DefaultService.register(vp_elective);
        vp_elective.setAdapter(newsFragmentAdpter);
        // tabList is still empty here, so the limit comes from a size of 0, and ViewPager raises
        // any value below 1 to its minimum of 1.
        vp_elective.setOffscreenPageLimit(tabList.size());
        vp_elective.setCurrentItem(0);
        initMagicIndicator7();
    }

    /**
     * Builds the tab strip. Titles are created on demand from tabList by the navigator adapter,
     * and the strip is bound to the pager so that swipes and taps stay in step.
     */
    private void initMagicIndicator7() {
        magicIndicator7.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // A pivot of 0.65 keeps the selected title near 65% of the strip's width when the strip
        // scrolls, rather than centring it.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check lets the navigator be built before any categories arrive. With an
                // empty list, no titles are drawn.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index).getTypeName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#7D7D7D"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff326cff"));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to the same index; index is final so the
                // listener can capture it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_elective.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // An accelerating start edge with a decelerating end edge (factor 2) makes the
                // line stretch during a swipe and then shrink back to 20dp.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff326cff"));
                return indicator;
            }
        });

        magicIndicator7.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator. Without it, the strip
        // would not follow swipes.
        ViewPagerHelper.bind(magicIndicator7, vp_elective);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The title comes from TGConfig, so it shows whichever directory was last chosen.
        title.setText(TGConfig.getDirectoryName_TWO());
        refreshData();
    }

    /**
     * The body of the if is only the following line: categories for the second-level directory ID
     * are requested only when showNoLoginLayout() returns true. Otherwise the presenter is not
     * called.
     */
    private void refreshData(){
        if (defaultLayout.showNoLoginLayout())
        p.getNewsType(TGConfig.getDirectoryID_TWO());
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
        return R.layout.activity_news;
    }

    @Override
    public void onEvent(String tag) {

    }

    @Override
    public void showNewsType(NewsTypeResult newsTypeResult) {
        tabList.clear();
        // Each category is stamped with the current directory ID before it is added, because the
        // adapter's equals compares the directory ID as well as the type ID when matching pages.
        for (NewsTypeResult.InfoBean bean : newsTypeResult.getInfo()){
            bean.setDirectoryID(TGConfig.getDirectoryID_TWO());
        }
        tabList.addAll(newsTypeResult.getInfo());
        // Both adapters must be told after tabList changes: the pager's so it rebuilds its pages,
        // and the navigator's so it redraws the titles.
        newsFragmentAdpter.notifyDataSetChanged();
        magicIndicator7.getNavigator().notifyDataSetChanged();
        // An empty result shows the default view with a no-data message; any category shows the
        // content.
        if (tabList.isEmpty()){
            defaultLayout.showDefaultView("暂无数据");
        }else {
            defaultLayout.showSuccessView();
        }
    }

    @Override
    public void showNewsList(NewsListBean newsListBean) {

    }
    /**
     * Request code that onActivityResult uses to recognise the return from ChooseInterestActivity.
     */
    public static final int CHOOSE_INTEREST = 10000;
    @OnClick({R.id.btn_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.title:
                readyGoForResult(ChooseInterestActivity.class, CHOOSE_INTEREST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the chooser reloads the page. A cancelled chooser leaves
        // the current tabs in place.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_INTEREST) {
            title.setText(TGConfig.getDirectoryName_TWO());
            refreshData();
        }
    }



    /**
     * Pager adapter over tabList. It gives FixedPagerAdapter each position's data, the position of
     * a given bean, and a rule for deciding whether two beans are the same page.
     */
    private class NewsFragmentAdpter extends FixedPagerAdapter<NewsTypeResult.InfoBean> {

        public NewsFragmentAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public NewsTypeResult.InfoBean getItemData(int position) {
            // Returns null for a position past the end of tabList, for example position 3 of a
            // three-item list.
            return tabList.size() > position ? tabList.get(position) : null;
        }

        @Override
        public int getDataPosition(NewsTypeResult.InfoBean infoListBean) {
            // indexOf uses InfoBean's own equals, not the two-argument equals below, and gives -1
            // when the bean is no longer in the list.
            return tabList.indexOf(infoListBean);
        }

        @Override
        public boolean equals(NewsTypeResult.InfoBean itemData, NewsTypeResult.InfoBean dataBean) {
            // Both beans must be non-null. A match needs the same directory ID and the same type
            // ID, so the same type under another directory counts as a different page.
            if (itemData != null && dataBean != null) {
                if (itemData.getDirectoryID() == dataBean.getDirectoryID()
                        && itemData.getTypeId() == dataBean.getTypeId()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Fragment getItem(int position) {
            NewsListFragment newsListFragment = NewsListFragment.newInstance();
            Bundle bd = new Bundle();
            // The fragment receives the category's type ID under the key "directory_id".
            bd.putInt("directory_id", tabList.get(position).getTypeId());
            newsListFragment.setArguments(bd);
            return newsListFragment;
        }

        @Override
        public int getCount() {
            return tabList.size();
        }
    }

}
