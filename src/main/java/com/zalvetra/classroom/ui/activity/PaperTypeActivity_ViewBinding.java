/*
 * Looks up PaperTypeActivity's title bar, tab strip and pager by id and assigns them to its
 * fields, then sets those fields back to null in unbind. Each lookup throws, naming the field, if
 * the view is missing or is of the wrong type. No click listeners are attached here.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PaperTypeActivity_ViewBinding implements Unbinder {
  private PaperTypeActivity target;

  @UiThread
  public PaperTypeActivity_ViewBinding(PaperTypeActivity target) {
    // With no root given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperTypeActivity_ViewBinding(PaperTypeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.magicIndicator8 = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'magicIndicator8'", MagicIndicator.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperTypeActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.magicIndicator8 = null;
    target.vpPaper = null;
  }
}
