/*
 * Assigns the list, refresh layout and content frame to the fragment's fields by view id, failing
 * if any of them is missing. unbind clears those fields and may run only once.
 */
package com.zalvetra.classroom.ui.fragment.buyclass;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;

public class BuyClassSecondFragment_ViewBinding implements Unbinder {
    private BuyClassSecondFragment target;

    @UiThread
    public BuyClassSecondFragment_ViewBinding(BuyClassSecondFragment target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        target.fl_content=Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyClassSecondFragment target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.fragmentConsultationPtr = null;
        target.fl_content=null;
    }
}
