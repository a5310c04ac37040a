/*
 * Links the feedback popup's finish button to that popup's btnFinish field and its onClick method,
 * and undoes the link. The constructor looks the button up in the inflated source view and
 * attaches a click listener that forwards to the target. unbind() clears the field and detaches
 * the listener, and may run only once.
 */
package com.zalvetra.classroom.customView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class FeedBackResultPopupWindow_ViewBinding implements Unbinder {
  private FeedBackResultPopupWindow target;

  /**
   * Kept so unbind() can remove the click listener from the exact view it was attached to.
   */
  private View view2131230839;

  @UiThread
  public FeedBackResultPopupWindow_ViewBinding(final FeedBackResultPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks btn_finish, so a missing view fails at bind
    // time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131230839 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the popup's onClick.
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
    FeedBackResultPopupWindow target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;

    view2131230839.setOnClickListener(null);
    view2131230839 = null;
  }
}
