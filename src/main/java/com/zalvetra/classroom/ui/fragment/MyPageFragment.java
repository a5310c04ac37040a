/*
 * The personal centre page. On every resume refreshView reads the login state, nickname, avatar
 * and VIP flag from TGConfig and fills the header, either with the user's data or with the
 * logged-out placeholders. initView draws matching shadows behind the two card containers. All
 * menu entries share one onClick. It first drops repeated taps on the same view through
 * NoDoubleClickUtils, then opens the matching activity or the customer-service popup. isLogin is
 * cached by refreshView and read by onClick to decide whether the header entry does anything.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseViewPagerFragment;
import com.zalvetra.classroom.customView.CustomerServicePopupWindow;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.ui.activity.AppFeedBackActivity;
import com.zalvetra.classroom.ui.activity.ApplyRereadListActivity;
import com.zalvetra.classroom.ui.activity.DingDanListActivity;
import com.zalvetra.classroom.ui.activity.HtmlActivity;
import com.zalvetra.classroom.ui.activity.InvoiceApplyActivity;
import com.zalvetra.classroom.ui.activity.MyAgreementActivity;
import com.zalvetra.classroom.ui.activity.MyMessageListActivity;
import com.zalvetra.classroom.ui.activity.MyRedPacketActivity;
import com.zalvetra.classroom.ui.activity.PersonalActivity;
import com.zalvetra.classroom.ui.activity.SettingActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :个人中心
 */

public class MyPageFragment extends BaseViewPagerFragment {

    @BindView(R.id.my_personal_center_name_iv)
    ImageView myPersonalCenterNameIv;
    @BindView(R.id.fragment_my_paper_vip_iv)
    ImageView fragmentMyPaperVipIv;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.ll_personal_info)
    View ll_personal_info;
    @BindView(R.id.ll_other_info)
    View ll_other_info;

    /**
     * Set by refreshView on each resume; onClick reads this cached value instead of asking
     * TGConfig again, so it reflects the state at the last resume.
     */
    private Boolean isLogin;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mypage;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets a login, logout or profile edit made on another screen
        // show up when the user comes back.
        refreshView();
    }

    /**
     * Empty handler: this page updates itself in onResume rather than from events.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {

    }

    @Override
    protected void initView() {
        // Both cards get identical arguments so their shadows match. The colour is parsed as
        // #AARRGGBB, so alpha 0x21 is 33 of 255, about 13% opaque grey.
        ShadowDrawable.setShadowDrawable(ll_personal_info,
                DensityUtil.dip2px(mContext, 2),
                Color.parseColor("#21818080"),
                DensityUtil.dip2px(mContext, 10), 1, 1);
        ShadowDrawable.setShadowDrawable(ll_other_info,
                DensityUtil.dip2px(mContext, 2),
                Color.parseColor("#21818080"),
                DensityUtil.dip2px(mContext, 10), 1, 1);
    }

    /**
     * 根据是否登录刷新个人中心界面
     */
    private void refreshView() {
        isLogin = TGConfig.getIsLogin();
        if (isLogin) {
            tvPersonalName.setText(TGConfig.getNickName());

            // Placeholder and error use the same default portrait, so a missing avatar and a
            // failed load look alike; circleCrop makes the loaded image round.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.head_portrait)
                    .error(R.drawable.head_portrait)
                    .circleCrop();
            Glide.with(mContext).load(TGConfig.getMyHeadPortrait())
                    .apply(options).into(myPersonalCenterNameIv);
            // Only 0 hides the badge; any other value shows it.
            if (TGConfig.getIsVIP() == 0) {
                fragmentMyPaperVipIv.setVisibility(View.GONE);
            } else {
                fragmentMyPaperVipIv.setVisibility(View.VISIBLE);
            }
        } else {
            tvPersonalName.setText(R.string.my_login);
            fragmentMyPaperVipIv.setVisibility(View.GONE);

            // The pending Glide request is cleared first, so an earlier avatar load cannot finish
            // later and cover the static login photo set below.
            Glide.with(mContext).clear(myPersonalCenterNameIv);
            myPersonalCenterNameIv.setImageResource(R.drawable.login_photo);
            myPersonalCenterNameIv.setBackgroundResource(R.drawable.login_photo_shape);
        }
    }

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    @OnClick({R.id.item_my_personal_center, R.id.item_my_order, R.id.item_my_red_packet,
            R.id.item_my_agreement, R.id.item_apply_reread, R.id.item_feedback,
            R.id.item_customer_service, R.id.iv_notice, R.id.iv_setting, R.id.item_common_question,R.id.item_my_invoice})
    public void onClick(View view) {
        // The check is keyed by view id and returns before the switch. It works on top of the
        // debouncing listener installed by the binding class.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_my_personal_center://个人
                // When logged out, tapping the header entry does nothing here.
                if (isLogin) {
                    startActivity(new Intent(mContext, PersonalActivity.class));
                }
                break;
            case R.id.item_my_order://订单
                Intent intent = new Intent(mContext, DingDanListActivity.class);
                startActivity(intent);
                break;
            case R.id.item_my_red_packet://我的红包
                Intent intentRedPacketActivity=new Intent(mContext,MyRedPacketActivity.class);
                startActivity(intentRedPacketActivity);
                break;
            case R.id.item_my_agreement://协议
                Intent intentAgreement=new Intent(mContext,MyAgreementActivity.class);
                startActivity(intentAgreement);
                break;
            case R.id.item_apply_reread://回看
                Intent ApplyRereadListActivity=new Intent(mContext,ApplyRereadListActivity.class);
                startActivity(ApplyRereadListActivity);
                break;
            case R.id.item_feedback://反馈
                Intent intentFeedBack=new Intent(mContext,AppFeedBackActivity.class);
                startActivity(intentFeedBack);
                break;
            case R.id.item_customer_service://客服
                new CustomerServicePopupWindow(mContext).show();
                break;
            case R.id.iv_notice://通知
                Intent intentNotice=new Intent(mContext,MyMessageListActivity.class);
                startActivity(intentNotice);
                break;
            case R.id.iv_setting://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.item_common_question:
                // The help page opens in HtmlActivity, which receives its address under the
                // "webview_url" extra.
                Intent intentWeb = new Intent(mContext, HtmlActivity.class);
                intentWeb.putExtra("webview_url", "http://m.classroom.example/pages/qa/list.html");
                startActivity(intentWeb);
                break;
            case R.id.item_my_invoice:
                Intent intent1=new Intent(mContext,InvoiceApplyActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Nothing to do on first visibility; all loading happens in onResume.
     */
    @Override
    protected void onFragmentFirstVisible() {
    }
}
