/*
 * Binds the five views of the paper list screen into SpecialListActivity's fields by resource id.
 * Binding throws at once if any view is missing or has the wrong type, and no click listeners are
 * set. unbind nulls those fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class SpecialListActivity_ViewBinding implements Unbinder {
    private SpecialListActivity target;

    @UiThread
    public SpecialListActivity_ViewBinding(SpecialListActivity target) {
        // Lookups search the window's whole decor view, so any id in the activity's layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialListActivity_ViewBinding(SpecialListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TGTitle.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fl_content=Utils.findRequiredViewAsType(source,R.id.fl_content,"field 'fl_content'",FrameLayout.class);
        target.ll_progress=Utils.findRequiredViewAsType(source,R.id.ll_progress,"field 'll_progress'",LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any later call throw instead of clearing
        // again.
        this.target = null;

        target.mTitle = null;
        target.rlv = null;
        target.refreshLayout = null;
        target.fl_content=null;
        target.ll_progress=null;
    }
}
