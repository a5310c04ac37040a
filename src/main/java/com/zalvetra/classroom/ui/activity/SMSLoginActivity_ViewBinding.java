/*
 * Wires SMSLoginActivity's annotated fields to views found by ID and sends clicks on four views to
 * its single onClick. It keeps those views so unbind can detach them. The one-argument constructor
 * searches the window's decor view, while the two-argument one accepts any root. unbind clears
 * fields and listeners once and throws on any later call.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.ClearEditText;
import com.zalvetra.classroom.customView.TGTitle;

public class SMSLoginActivity_ViewBinding implements Unbinder {
    private SMSLoginActivity target;

    /**
     * Held only so unbind can remove the click listeners; tv_kw_login and tv_no_code have no field
     * in the activity.
     */
    private View btnSendView;
    private View btnLoginView;
    private View tvKwLoginView;
    private View tvNoCodeView;

    @UiThread
    public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
        // Uses the whole window as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the view is missing or has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", ClearEditText.class);
        target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", ClearEditText.class);
        // One lookup feeds both the field and the click target, which is why the message names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        btnSendView = view;
        // The debouncing listener drops clicks that come too soon after one it just handled. Each
        // handler forwards to onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
        target.cb_yinsi = Utils.findRequiredViewAsType(source, R.id.cb_yinsi, "field 'cb_yinsi'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_kw_login, "method 'onClick'");
        tvKwLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_code, "method 'onClick'");
        tvNoCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSLoginActivity target = this.target;
        // target doubles as the bound flag. It is cleared first, so a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etUserId = null;
        target.etYanzhengma = null;
        target.btnSend = null;
        target.btnLogin = null;
        target.tv_yinsi = null;
        target.cb_yinsi = null;

        // Removing the listeners drops the anonymous handlers that hold target.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvKwLoginView.setOnClickListener(null);
        tvKwLoginView = null;
        tvNoCodeView.setOnClickListener(null);
        tvNoCodeView = null;
    }
}
