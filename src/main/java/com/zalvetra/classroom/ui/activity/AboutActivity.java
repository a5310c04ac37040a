/*
 * Builds the About screen: it sets the title bar's back action and the version text, and routes
 * taps on the version, agreement and privacy rows to other screens. Views and the click handler
 * are wired through the @BindView and @OnClick annotations. The remaining BaseActivity hooks are
 * left empty, and both EventBus registration and fragment hosting are switched off.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.utils.DateUtil;

import java.util.Date;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_versions)
    TextView tvVersions;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Gson target for showLastQianDaoTime; the field name must match the JSON key exactly, because
     * Gson maps keys to fields by name.
     */
    class QianDaoInfo {

        private Date LastQianDaoTime;

        public Date getLastQianDaoTime() {
            return LastQianDaoTime;
        }

        public void setLastQianDaoTime(Date lastQianDaoTime) {
            LastQianDaoTime = lastQianDaoTime;
        }
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });
        // The version string resource takes the version as a format argument.
        tvVersions.setText(getString(R.string.version_name, "3.0.2"));
    }

    private void showLastQianDaoTime(){
        String json = "{\"LastQianDaoTime\":\"2020-11-05 17:01:35\"}";
        // The date format set on the builder must match the string's pattern, or Gson cannot parse
        // the date; the parsed Date is then reformatted through DateUtil with a Chinese-labelled
        // pattern and shown as a toast.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        QianDaoInfo qianDaoInfo = gson.fromJson(json,QianDaoInfo.class);
        Date date = qianDaoInfo.getLastQianDaoTime();
        String strDate = DateUtil.dateFormat(date,"yyyy年MM月dd日 HH时mm分ss秒");
        ToastUtils.showClassical(strDate);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_versions, R.id.tv_agreement,R.id.tv_yinsi})
    public void onClick(View view) {
        // One bundle is built per click, and only the agreement and privacy cases fill it, each
        // with a webview_url passed to HtmlActivity through readyGo.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_versions:
                // The version row opens LiveCalendarActivity directly instead of going through
                // readyGo.
                startActivity(new Intent(mContext, LiveCalendarActivity.class));
                break;
            case R.id.tv_agreement:
                bundle.putString("webview_url", "https://www.school-portal.example/zhucexieyi.html");
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.tv_yinsi:
                bundle.putString("webview_url", "https://m.school-portal.example/bk/yszc.html");
                readyGo(HtmlActivity.class, bundle);
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Together with isHasFragment below, this reports false to BaseActivity: no EventBus
        // registration and no hosted fragments.
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

}
