/*
 * Binds ModifyNickNameActivity to its layout. It looks up the back button and the nickname field
 * by id, and sends clicks on the back button and on iv_share to the same onClick, which tells them
 * apart by view id. unbind clears the fields, detaches both listeners and may be called only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
    private ModifyNickNameActivity target;

    private View view7f09009d;
    private View view7f090227;

    @UiThread
    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and a click target, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.activityModifyNickNameEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_nick_name_et, "field 'activityModifyNickNameEt'", EditText.class);
        // iv_share has no field in the activity; the view is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNickNameActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.activityModifyNickNameEt = null;

        // Both listeners are removed so these views no longer hold the activity.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
    }
}
