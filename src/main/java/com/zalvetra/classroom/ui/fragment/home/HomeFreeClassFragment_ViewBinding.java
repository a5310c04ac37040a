/*
 * Binds the fragment's rvFreeClass field to the rv_free_class view in the inflated layout and
 * clears it again on unbind. The lookup fails if that id is absent or is not a RecyclerView. A
 * second unbind call throws IllegalStateException.
 */
package com.zalvetra.classroom.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class HomeFreeClassFragment_ViewBinding implements Unbinder {
    private HomeFreeClassFragment target;

    @UiThread
    public HomeFreeClassFragment_ViewBinding(HomeFreeClassFragment target, View source) {
        this.target = target;

        target.rvFreeClass = Utils.findRequiredViewAsType(source, R.id.rv_free_class, "field 'rvFreeClass'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFreeClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFreeClass = null;
    }
}
