/*
 * Settings screen for preferences kept in TGConfig: 4G play and download switches, download
 * definition, cache size, login state and site. initView fills the rows, and the site row stays
 * hidden. Taps pass a double-click check in onClick and then a switch on the view ID, which opens
 * screens, dialogs or a version check. The version check result comes back through showVersion.
 * Both logout and a site change call TGConfig.exitToLogin, and a site change also restarts the
 * app.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.app.AppManager;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.VersionBeen;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.orderDialog.UpgradeDialog;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.mvp.presenter.SettingPresenter;
import com.zalvetra.classroom.mvp.view.SettingView;
import com.zalvetra.classroom.utils.DataCleanManager;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMVPActivity<SettingView, SettingPresenter>
        implements SettingView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_need_upgrade)
    ImageView ivNeedUpgrade;
    @BindView(R.id.switch_button_play)
    SwitchButton switchButtonPlay;
    @BindView(R.id.switch_button_download)
    SwitchButton switchButtonDownload;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.item_close_account)
    View item_close_account;

    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.line_site)
    View lineSite;
    @BindView(R.id.item_site_switch)
    View itemSiteSwitch;
    /**
     * Text of the last cache-size read; it stays null if the first read fails.
     */
    private String cacheSize;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    /**
     * Labels loaded from R.array.definition. The stored definition is an index into this array.
     */
    private CharSequence[] definitions;

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The version label is a fixed string here.
        tvVersion.setText("V3.0.2");
        // The upgrade badge follows the flag that showVersion stores.
        if (TGConfig.getNeedUpgrade()) {
            ivNeedUpgrade.setVisibility(View.VISIBLE);
        } else {
            ivNeedUpgrade.setVisibility(View.GONE);
        }

        refreshCacheSize();
        // Each switch gets its saved value before its listener is attached, so restoring the value
        // does not write it back.
        switchButtonPlay.setChecked(TGConfig.get4gPlay());
        switchButtonPlay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                TGConfig.set4gPlay(isChecked);
            }
        });
        switchButtonDownload.setChecked(TGConfig.get4gDawnload());
        switchButtonDownload.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                TGConfig.set4gDawnload(isChecked);
            }
        });

        //退出按钮
        if (TGConfig.getIsLogin()) {
            // Logout and account closing are shown only while logged in.
            btnLogout.setVisibility(View.VISIBLE);
            item_close_account.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
            item_close_account.setVisibility(View.GONE);
        }
        // An empty site type falls back to Formal. Any stored value must match a SiteType constant
        // name, or valueOf throws IllegalArgumentException.
        String siteType = TGConfig.getSiteType();
        if (TextUtils.isEmpty(siteType)) {
            tvSite.setText(Urls.SiteType.Formal.getSite());
        } else {
            tvSite.setText(Urls.SiteType.valueOf(siteType).getSite());
        }
        //站点切换
        lineSite.setVisibility(View.GONE);
        // With the row and its divider hidden, showSiteChoice cannot be reached by tapping.
        itemSiteSwitch.setVisibility(View.GONE);

        //视频清晰度
        definitions = getResources().getTextArray(R.array.definition);
        // getDefinition must lie between 0 and definitions.length - 1, or this throws
        // ArrayIndexOutOfBoundsException.
        tvDefinition.setText(definitions[TGConfig.getDefinition()]);
    }

    private void refreshCacheSize() {
        try {
            // On failure the exception is printed and the label shows the previous value, or null
            // on the first call.
            cacheSize = DataCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheSize);
    }

    @Override
    public void onEvent(String tag) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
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

    /**
     * The handler is bound by raw numeric IDs, but the switch below matches R.id constants, so a
     * tap does something only when its ID appears in both.
     */
    @OnClick({2131296701, 2131296697, 2131296694, 2131296693, 2131296692, 2131296707, 2131296435, 2131296717,
            2131296702, 2131296705})
    public void onClick(View view) {
        // When NoDoubleClickUtils reports a double click for this ID, the tap is dropped before
        // any action runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_definition_switch://视频清晰度设置
                showDefinitionChoice();
                break;
            case R.id.item_download_location://下载路径
                readyGo(DownLoadLocationActivity.class);
                break;
            case R.id.item_clear_cache://清理缓存
                showClearDialog();
                break;
            case R.id.item_check_upgrade://软件更新
                // The answer arrives in showVersion.
                p.getVersion();
                break;
            case R.id.item_about://关于
                readyGo(AboutActivity.class);
                break;
            case R.id.btn_logout://退出登录
                logout();
                break;
            case R.id.item_close_account://注销账号
                readyGo(CloseAccountActivity.class);
                break;
            case R.id.item_site_switch://站点切换
                showSiteChoice();
                break;
        }
    }

    private void showDefinitionChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("视频下载清晰度选择");
        // The stored index is preselected. Choosing an item saves its index, updates the label and
        // closes the dialog.
        builder.setSingleChoiceItems(definitions, TGConfig.getDefinition(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TGConfig.setDefinition(which);
                tvDefinition.setText(definitions[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showSiteChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择一个测试站点");
        // Labels are built in enum order, so which maps back to the same SiteType in cities.
        Urls.SiteType[] cities = Urls.SiteType.values();
        final String[] sites = new String[cities.length];
        for (int i = 0; i < cities.length; i++) {
            sites[i] = cities[i].getSite();
        }
        builder.setItems(sites, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(mContext, "选择的站点为：" + sites[which], Toast.LENGTH_SHORT).show();
                tvSite.setText(sites[which]);
                // Picking the current site only updates the label. A different site switches Urls'
                // config, stores the same toString form that is compared here, logs out and
                // restarts the app.
                if (!TextUtils.equals(TGConfig.getSiteType(), cities[which].toString())) {
                    Urls.CONFIG_PATH=cities[which];
                    Urls.changeSite();
                    TGConfig.setSiteType(cities[which].toString());
                    TGConfig.exitToLogin();
                    AppManager.getInstance().reStartApp(SettingActivity.this);
                }
            }
        });
        builder.show();

    }

    private void logout() {
        new CustomDialog.Builder(mContext, 2)
                .setBody("确定退出登录？")
                .setOKText("退出")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When logged in, the session is cleared, a refresh event is posted, this
                        // screen is closed and login guidance opens. Otherwise only a toast is
                        // shown.
                        if (TGConfig.getIsLogin()) {
                            TGConfig.exitToLogin();
                            dialog.dismiss();
                            EventBus.getDefault().post("evenbus_tag_refresh");
                            onBackPressed();
                            readyGo(LoginGuidanceActivity.class);
                        } else {
                            Toast.makeText(mContext, "已退出登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setCancleText("取消")
                .creatDialog()
                .show();
    }

    /**
     * 清除缓存提示框
     */
    private void showClearDialog() {

        new CustomDialog.Builder(mContext, 2)
                .setBody("确定清除缓存？")
                .setOKText("清除")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears first, then rereads the size so the label reflects what remains.
                        DataCleanManager.clearAllCache(mContext);
                        Toast.makeText(mContext, "缓存清除完成", Toast.LENGTH_SHORT).show();
                        refreshCacheSize();
                        dialog.dismiss();
                    }
                })
                .setCancleText("取消")
                .creatDialog()
                .show();
    }

    @Override
    public void showVersion(VersionBeen versionBeen) {
        // An update counts only with code 001, non-null info and a non-empty download URL.
        // Anything else clears the flag and reports the latest version, so the badge always
        // reflects the last check.
        if (TextUtils.equals(versionBeen.getMsgCode(), "001") && versionBeen.getInfo() != null
                && !TextUtils.isEmpty(versionBeen.getInfo().getDownloadUrl())) {
            TGConfig.setNeedUpgrade(true);
            final UpgradeDialog dialog = new UpgradeDialog(mContext, versionBeen);
            dialog.setOnUpgradeListener(new UpgradeDialog.OnUpgradeListener() {
                @Override
                public void onUpgradeClick() {
                    // dialog is final so this listener can call its upgrade method.
                    dialog.upgrade();
                }
            });
            dialog.show();
        } else {
            TGConfig.setNeedUpgrade(false);
            Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
