/*
 * Looks up the three required views of TiKuFragment's layout by id and type and stores them into
 * its fields. unbind nulls its own target first and then clears those fields, so a second call
 * throws IllegalStateException. No click listeners are attached here because the fragment sets up
 * its own tab clicks.
 */
package com.zalvetra.classroom.ui.fragment.tiku;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TiKuFragment_ViewBinding implements Unbinder {
    private TiKuFragment target;

    @UiThread
    public TiKuFragment_ViewBinding(TiKuFragment target, View source) {
        this.target = target;

        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.magicIndicator7 = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator7'", MagicIndicator.class);
        target.vp_elective = Utils.findRequiredViewAsType(source, R.id.vp_elective, "field 'vp_elective'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TiKuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_content = null;
        target.magicIndicator7 = null;
        target.vp_elective = null;
    }
}
