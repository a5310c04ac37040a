/*
 * Looks up the settings screen's views by resource id and stores twelve of them in the activity's
 * fields. It also attaches click listeners to ten of them, and each listener hands the clicked
 * view to the activity's single onClick(View), so that handler can tell the rows apart. The ten
 * click targets are also kept in this object's own fields so unbind can detach their listeners
 * later. Binding happens once, in the constructor, on the UI thread. unbind reverses it and may
 * run only once; after it, the activity's view fields are null.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and a second unbind checks it so that call fails fast.
     */
    private SettingActivity target;
    /**
     * Each of these holds a view that received a click listener, so unbind can remove it. The
     * views from clear cache onward have no activity field at all.
     */
    private View logoutView;
    private View siteSwitchView;
    private View closeAccountView;
    private View clearCacheView;
    private View checkUpgradeView;
    private View aboutView;
    private View play4gView;
    private View download4gView;
    private View downloadLocationView;
    private View definitionSwitchView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the window's whole decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing from source
        // or the view has another type. A layout change therefore fails at bind time instead of
        // leaving a null for later.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.ivNeedUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_need_upgrade, "field 'ivNeedUpgrade'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.switchButtonPlay = Utils.findRequiredViewAsType(source, R.id.switch_button_play, "field 'switchButtonPlay'", SwitchButton.class);
        target.switchButtonDownload = Utils.findRequiredViewAsType(source, R.id.switch_button_download, "field 'switchButtonDownload'", SwitchButton.class);
        // Found once and used twice: it is cast into the activity field and also kept as the
        // logout click target. The description string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
        logoutView = view;
        // The debouncing listener drops further clicks that come right after one is handled, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        // The site-switch and close-account rows are plain View fields on the activity and are
        // also click targets, so the same reference serves both.
        target.itemSiteSwitch = Utils.findRequiredView(source, R.id.item_site_switch, "field 'itemSiteSwitch' and method 'onClick'");
        siteSwitchView = target.itemSiteSwitch;
        siteSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineSite = Utils.findRequiredView(source, R.id.line_site, "field 'lineSite'");
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);

        target.item_close_account = Utils.findRequiredView(source, R.id.item_close_account, "field 'item_close_account' and method 'onClick'");
        closeAccountView = target.item_close_account;
        closeAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);

        // The remaining rows have no activity field. Only their listeners matter, and the
        // references are kept only so unbind can reach them.
        View view2 = Utils.findRequiredView(source, R.id.item_clear_cache, "method 'onClick'");
        clearCacheView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.item_check_upgrade, "method 'onClick'");
        checkUpgradeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.item_about, "method 'onClick'");
        aboutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.item_4g_play, "method 'onClick'");
        play4gView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.item_4g_download, "method 'onClick'");
        download4gView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.item_download_location, "method 'onClick'");
        downloadLocationView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view8 = Utils.findRequiredView(source, R.id.item_definition_switch, "method 'onClick'");
        definitionSwitchView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means a repeat call hits the
        // exception below instead of clearing twice.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views after unbind.
        target.tvCacheSize = null;
        target.ivNeedUpgrade = null;
        target.tvVersion = null;
        target.switchButtonPlay = null;
        target.switchButtonDownload = null;
        target.btnLogout = null;
        target.title = null;
        target.itemSiteSwitch = null;
        target.lineSite = null;
        target.tvSite = null;
        target.item_close_account = null;
        target.tvDefinition = null;

        // Removing each listener drops the anonymous listeners, which capture target, so the views
        // no longer refer to the activity.
        logoutView.setOnClickListener(null);
        logoutView = null;
        siteSwitchView.setOnClickListener(null);
        siteSwitchView = null;
        closeAccountView.setOnClickListener(null);
        closeAccountView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        checkUpgradeView.setOnClickListener(null);
        checkUpgradeView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        play4gView.setOnClickListener(null);
        play4gView = null;
        download4gView.setOnClickListener(null);
        download4gView = null;
        downloadLocationView.setOnClickListener(null);
        downloadLocationView = null;
        definitionSwitchView.setOnClickListener(null);
        definitionSwitchView = null;
    }
}
