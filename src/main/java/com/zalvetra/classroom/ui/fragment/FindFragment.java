/*
 * Shows three rounded card views that each open a different activity when tapped, and a text view
 * for live-time information. When the fragment is lazily loaded it asks FindPresenter for the live
 * time, and the presenter answers through showLiveTime. showLiveTime fills tvLiveTime only when
 * the returned message code is "001". initView rounds the cards' corners before any data arrives.
 * Click routing works only while the three view ids match those handled in onViewClicked.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.LiveTimeBean;
import com.zalvetra.classroom.mvp.presenter.FindPresenter;
import com.zalvetra.classroom.mvp.view.FindView;
import com.zalvetra.classroom.ui.activity.BuyClassActivity;
import com.zalvetra.classroom.ui.activity.LiveOpenActivity;
import com.zalvetra.classroom.ui.activity.ShiTingActivity;
import com.zalvetra.classroom.utils.DensityUtil;

public class FindFragment extends BaseMVPFragment<FindView, FindPresenter> implements FindView {

    /**
     * Filled by FindFragment_ViewBinding from the layout; the three RelativeLayouts are also the
     * click targets listed in onViewClicked.
     */
    @BindView(R.id.rl_shiting)
    RelativeLayout rlShiting;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.rl_gongkaike)
    RelativeLayout rlGongkaike;
    @BindView(R.id.rl_gouke)
    RelativeLayout rlGouke;


    public static Fragment newInsteance() {
        return new FindFragment();
    }

    @Override
    public FindPresenter initPresenter() {
        return new FindPresenter();
    }

    @Override
    protected void lazyLoad() {
        // p is the presenter returned by initPresenter; the result comes back later through
        // showLiveTime rather than as a return value.
        p.getLiveTime();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        initCard(rlShiting);
        initCard(rlGongkaike);
        initCard(rlGouke);
    }

    private void initCard(View view) {
        // Outline providers and outline clipping exist only from API level 21, so on older devices
        // the cards keep their plain rectangular shape.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline uses the view's current width and height, so the rounded
                    // rectangle follows the card's size; 5 dp is converted to pixels for the
                    // corner radius.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(mContext, 5));
                    // 透明度设置阴影颜色深浅
                    outline.setAlpha(.5f);
                }
            };
            view.setOutlineProvider(viewOutlineProvider);
            // Clipping to the outline also trims the card's own drawing and children to the
            // rounded corners.
            view.setClipToOutline(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String name) {

    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void showLiveTime(LiveTimeBean streamBean) {
        // Any other message code leaves the text view as it was; streamBean must be non-null
        // because getMsgCode is called on it directly.
        if ("001".equals(streamBean.getMsgCode())) {
            tvLiveTime.setText(streamBean.getInfo());
        }
    }

    @OnClick({R.id.rl_shiting, R.id.rl_gongkaike, R.id.rl_gouke})
    public void onViewClicked(View view) {
        // An id not listed here falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.rl_shiting:
                startActivity(new Intent(mContext, ShiTingActivity.class));
                break;
            case R.id.rl_gongkaike:
                startActivity(new Intent(mContext, LiveOpenActivity.class));
                break;
            case R.id.rl_gouke:
                startActivity(new Intent(mContext, BuyClassActivity.class));
                break;
        }
    }
}
