/*
 * Sets up the phone-number login page of the UMVerify SDK. A custom "use another number" text view
 * is registered in the page body, then a single UI config sets colors, sizes, vertical offsets,
 * privacy texts and screen orientation. configLoginTokenPort reads both umVerifyHelper and
 * context, and initSwitchView reads context, so these fields must be set before either method
 * runs.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMLogin {
    private UMVerifyHelper umVerifyHelper;
    private Context context;
    private UMTokenResultListener mTokenListener;
    /**
     * Applies the page layout in two calls on umVerifyHelper: the extra view first, then the UI
     * config, whose colors are read from context resources.
     */
    private void configLoginTokenPort() {
        // The value passed to setScreenOrientation is 7, except on API level 26, where 3 is used
        // instead.
        int port = 7;
        if(Build.VERSION.SDK_INT  == 26){
            port = 3;
        }
        // The extra view goes into the page body under the key "switch_msg". Its click handler is
        // empty, so tapping it runs no code from this class.
        umVerifyHelper.addAuthRegistViewConfig("switch_msg", new UMAuthRegisterViewConfig.Builder()
                .setView(initSwitchView(417))
                .setRootViewId(UMAuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new UMCustomInterface() {
                    // Receives a Context from the SDK rather than using the field, and its body
                    // does nothing.
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());

        // Vertical positions are tuned together: the number field sits at 240 and the login button
        // at 351 with a height of 40, while initSwitchView is given 417 for the switch text.
        // Changing one of these values may require moving the others.
        umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                //授权页导航栏隐藏与显示
                .setNavHidden(true)

                //授权页webview外部区域的背景色
                .setWebViewStatusBarColor(context.getResources().getColor(R.color.tg_color8))
                //导航区域的背景色
                .setWebNavColor(context.getResources().getColor(R.color.tg_color8))
                //导航区标题的颜色
                .setWebNavTextColor(context.getResources().getColor(R.color.tg_color4))
                //导航区标题的大小（单位：sp）
                .setWebNavTextSize(18)
                //授权页左上角按钮的图标资源
                .setWebNavReturnImgPath("title_back")
                //设置授权页Logo图片资源
                .setLogoImgPath("icon_logo")
                //设置授权页Logo高度（单位：dp）
                .setLogoHeight(72)
                //设置授权页Logo宽度（单位：dp）
                .setLogoWidth(209)
                //设置授权页Logo相对于导航栏底部的偏移
                .setLogoOffsetY(74)
                //隐藏slogan控件
                .setSloganHidden(true)
                //设置号码栏的字体颜色
                .setNumberColor(context.getResources().getColor(R.color.tg_color4))
                //设置号码栏的字体大小（单位：sp）
                .setNumberSize(23)
                //相对于授权页面top为您提供了偏移量用于精细调整号码栏/slogan/登录按钮/切换账号控件/协议栏/授权页弹窗相对于导航栏底部的位置
                .setNumFieldOffsetY(240)
                //登录按钮文本
                .setLogBtnText("本机号码一键登录")
                //设置登录按钮的字体颜色
                .setLogBtnTextColor(context.getResources().getColor(R.color.tg_color8))
                //设置登录按钮文字大小（单位：sp）
                .setLogBtnTextSize(16)
                //设置授权页登录按钮的背景图片资源
                .setLogBtnBackgroundPath("select_corner_button")
                //设置授权页登录按钮的高度（单位：dp）
                .setLogBtnHeight(40)
                //设置登录按钮宽度（单位：dp）
                .setLogBtnWidth(308)
                //相对于授权页面top为您提供了偏移量用于精细调整号码栏/slogan/登录按钮/切换账号控件/协议栏/授权页弹窗相对于导航栏底部的位置
                .setLogBtnOffsetY(351)
                //设置切换账号按钮是否隐藏
                .setSwitchAccHidden(true)

                //设置开发者隐私协议1名称
                .setAppPrivacyOne("《用户协议》", "https://www.edu-app.example/zhucexieyi.html")
                //设置开发者隐私协议2名称
                .setAppPrivacyTwo("《隐私协议》", "https://m.edu-app.example/bk/yszc.html")
                //当设置多条协议的时候，第一条协议前的前缀
                .setVendorPrivacyPrefix("《")
                //当设置多条协议的时候，第一条协议后的后缀
                .setVendorPrivacySuffix("》")
                //运营商条款前的前缀，默认是"登录即同意"
                .setPrivacyBefore("登录代表你同意示例教育")
                //运营商条款后的后缀，默认是"并使用本机号码登录"
                .setPrivacyEnd("首次登陆将自动注册")
                //设置开发者隐私条款的文字颜色以及运营商隐私条款文字颜色
                .setAppPrivacyColor(context.getResources().getColor(R.color.tg_color10), context.getResources().getColor(R.color.tg_color1))
                //隐藏勾选框
                .setCheckboxHidden(true)
                //设置隐私协议文字大小
                .setPrivacyTextSize(11)
                //前两条协议的间距
                .setPrivacyMargin(32)
                //相对于授权页面底部的偏移量，用于调整隐私栏的位置
                .setPrivacyOffsetY_B(14)
                .setLightColor(true)
                //授权页屏幕方向
                .setScreenOrientation(port)
                .create());

    }


    /**
     * Builds a new, horizontally centered, wrap-content TextView on each call, with a top margin
     * of yOffset passed through DensityUtil.dip2px. Its text color and text size come from the
     * context field.
     */
    protected View initSwitchView(int yOffset) {
        TextView switchTv = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set, so yOffset alone decides the vertical position. These are
        // RelativeLayout params, so the centering rule applies only inside a RelativeLayout
        // parent.
        lp.setMargins(0, DensityUtil.dip2px(context, yOffset),0,0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchTv.setText("使用其他号码登录");
        switchTv.setTextColor(context.getResources().getColor(R.color.tg_color4));
        // The size is in sp, the same unit the UI config uses for its text sizes.
        switchTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchTv.setLayoutParams(lp);
        return switchTv;
    }
}
