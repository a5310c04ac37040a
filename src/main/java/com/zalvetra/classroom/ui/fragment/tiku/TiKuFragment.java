/*
 * Shows the user's purchased directories as tabs over a ViewPager, where each page is a
 * TikuSecondFragment, with a placeholder page for the not-logged-in and empty states. initView
 * builds the placeholder, the pager adapter and the tab strip over tabList, which starts empty.
 * lazyLoad then asks TikuPresenter for the purchased directories. showPurchasedDirectory fills
 * tabList and notifies both the pager adapter and the tab navigator so they redraw. Tapping a tab
 * selects its page, and ViewPagerHelper moves the tab highlight as the pager is swiped.
 */
package com.zalvetra.classroom.ui.fragment.tiku;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseFragmentLabelAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.customView.ColorFlipPagerTitleView;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.mvp.presenter.TikuPresenter;
import com.zalvetra.classroom.mvp.view.TikuView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiKuFragment extends BaseMVPFragment<TikuView, TikuPresenter> implements TikuView {


    /**
     * Tab strip; its navigator adapter reads tabList for the count and titles.
     */
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator7;

    @BindView(R.id.vp_elective)
    ViewPager vp_elective;

    /**
     * Holds the DefaultPage placeholder added in initView.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;


    private DefaultPage defaultPage;


    /**
     * The navigator adapter reads this field directly, so showPurchasedDirectory clears and
     * refills it in place and then notifies both adapters.
     */
    private List<LikeClassBean> tabList = new ArrayList<>();
    private BaseFragmentLabelAdapter adapter;


    @Override
    public void initListener() {


    }

    @Override
    protected void lazyLoad() {
        // The purchase request is sent only when showNoLoginLayout returns true, using the user id
        // from TGConfig.
        if (defaultPage.showNoLoginLayout()) {
            p.getPurchasedDirectory(TGConfig.getUserID());
        }
    }

    @Override
    protected void initView() {

        // refresh is overridden with an empty body, so a refresh triggered from the placeholder
        // does nothing here.
        defaultPage = new DefaultPage(mContext) {

            @Override
            public void refresh() {
            }
        };
        fl_content.addView(defaultPage);

        // initFragment creates a fresh TikuSecondFragment for each page; using the child fragment
        // manager ties those pages to this fragment's lifecycle.
        adapter = new BaseFragmentLabelAdapter<TikuSecondFragment>(getChildFragmentManager(), tabList) {
            @Override
            protected TikuSecondFragment initFragment() {
                return TikuSecondFragment.newInstance();
            }
        };
        vp_elective.setAdapter(adapter);
        vp_elective.setOffscreenPageLimit(tabList.size());
        vp_elective.setCurrentItem(0);
        initMagicIndicator7();
    }

    private void initMagicIndicator7() {
        magicIndicator7.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabList is private and only assigned at its declaration, so this returns the
                // current number of loaded tabs.
                return null == tabList ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so each title shows the directory name at
                // the same position as its pager page.
                titleView.setText(tabList.get(index).getDirectoryName());
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                // index is final and captured per title, so each tab selects its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_elective.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed line width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                // The eight-digit hex colour is read as alpha first, so ff makes the line fully
                // opaque.
                indicator.setColors(Color.parseColor("#ff326cff"));
                return indicator;
            }
        });
        magicIndicator7.setNavigator(commonNavigator);
        // Binding makes pager swipes move the tab highlight; the title click listeners above
        // handle the other direction.
        ViewPagerHelper.bind(magicIndicator7, vp_elective);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into EventBus registration, which the @Subscribe
        // method below relies on to receive String events on the main thread.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String name) {
    }

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tiku;
    }

    @Override
    public TikuPresenter initPresenter() {
        return new TikuPresenter();
    }

    @Override
    public void showPurchasedDirectory(DirectoryResult directoryResult) {
        // TextUtils.equals treats a null message code as unequal instead of throwing, so a null
        // code also leads to the blank page.
        if (TextUtils.equals(directoryResult.getMsgCode(), "001")) {
            if (null != directoryResult.getInfo() && directoryResult.getInfo().size() > 0) {
                tabList.clear();
                tabList.addAll(directoryResult.getInfo());
                // Both the pager adapter and the tab navigator must be notified, or pages and
                // titles fall out of step with tabList.
                adapter.notifyDataSetChanged();
                magicIndicator7.getNavigator().notifyDataSetChanged();
            } else {
                // A successful reply with no directories and a failed reply both show the same
                // blank-page message.
                defaultPage.showBlankLayout("您还没有购买课程", "进入 首页-购课中心 看看吧");
            }
        } else {
            defaultPage.showBlankLayout("您还没有购买课程", "进入 首页-购课中心 看看吧");
        }
    }
}
