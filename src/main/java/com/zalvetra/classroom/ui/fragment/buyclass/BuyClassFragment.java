/*
 * Shows a tab strip over a ViewPager whose tabs come from a JSON array read from
 * TGConfig.getDirectoryList(), with one BuyClassSecondFragment page per tab. initView parses the
 * array into tabList, hands that list to a BaseFragmentLabelAdapter, and links the TabLayout to
 * the pager. A "evenbus_tag_refresh_tab" string event, delivered on the main thread, refills
 * tabList in place, notifies the adapter and jumps back to the first tab. A tap on the
 * customized-courses image opens LikeCoursesActivity.
 */
package com.zalvetra.classroom.ui.fragment.buyclass;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseFragmentLabelAdapter;
import com.zalvetra.classroom.base.BaseViewPagerFragment;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.ui.activity.LikeCoursesActivity;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyClassFragment extends BaseViewPagerFragment {

    @BindView(R.id.ta_buyclass)
    TabLayout ta_buyclass;
    @BindView(R.id.vp_buyclass)
    ViewPager vp_buyclass;

    private static BuyClassFragment mBuyClassFragment;

    private List<LikeClassBean> tabList = new ArrayList<>();
    private BaseFragmentLabelAdapter adapter;

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    /**
     * Returns a new instance on every call, so each host gets its own fragment.
     */
    public static synchronized BuyClassFragment newInsteance() {
        return new BuyClassFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buy_class;
    }

    @OnClick({R.id.iv_customized_courses})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_customized_courses:
                startActivity(new Intent(mContext, LikeCoursesActivity.class));
                break;

        }
    }

    @Override
    protected void initView() {
        setTabDatas();
        // Each page the adapter needs is a fresh BuyClassSecondFragment, so every tab owns its own
        // list state.
        adapter = new BaseFragmentLabelAdapter<BuyClassSecondFragment>(getChildFragmentManager(), tabList) {
            @Override
            protected BuyClassSecondFragment initFragment() {
                return BuyClassSecondFragment.newInstance();
            }
        };
        vp_buyclass.setAdapter(adapter);
        // The limit equals the tab count so every page stays alive when the user swipes. With zero
        // tabs, ViewPager treats a limit below 1 as 1.
        vp_buyclass.setOffscreenPageLimit(tabList.size());
        vp_buyclass.setCurrentItem(0);
        // The TabLayout builds its tabs from the pager's adapter here, so the width adjustment
        // must come after this call.
        ta_buyclass.setupWithViewPager(vp_buyclass);
        TabLayoutUtils.setTabWidth(ta_buyclass, 25);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventType) {
        //刷新数据
        if (eventType.equals("evenbus_tag_refresh_tab")) {
            // tabList is refilled before notifyDataSetChanged, so the adapter sees the new tabs
            // when it rebuilds.
            setTabDatas();
            adapter.notifyDataSetChanged();
            vp_buyclass.setCurrentItem(0);
            // The width is applied again because the tabs are rebuilt from the changed adapter.
            TabLayoutUtils.setTabWidth(ta_buyclass, 25);
        }
    }

    /**
     * 配置数据
     */
    private void setTabDatas() {
        String likeClassList = TGConfig.getDirectoryList();
        // If the stored value is empty or the literal text "null", tabList keeps its previous
        // contents, which are empty on first use.
        if (!TextUtils.isEmpty(likeClassList)&&!likeClassList.equals("null"))
        {
            Gson gson = new GsonBuilder().create();
            // Gson throws here if the text is not valid JSON or is not an array, and that happens
            // before tabList is cleared.
            JsonArray arry = new JsonParser().parse(likeClassList).getAsJsonArray();
            tabList.clear();
            for (JsonElement jsonElem : arry) {
                // An array of three objects, for example, gives three LikeClassBean entries and so
                // three tabs.
                tabList.add(gson.fromJson(jsonElem, LikeClassBean.class));
            }
        }

    }

    @Override
    protected void onFragmentFirstVisible() {

    }
}
