/*
 * Connects MediaPlayerActivity to its layout. The constructor looks up five views into the
 * activity's fields. It then attaches debounced click listeners to eight buttons, all forwarding
 * to target.onClick, and keeps each button in a field. unbind reverses this: it clears the
 * activity's fields and detaches every listener, and may run only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.media.view.ZPlayer;

public class MediaPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MediaPlayerActivity target;

  /**
   * Each button is kept so unbind can remove the listener it was given.
   */
  private View view7f09020a;

  private View view7f09020b;

  private View view7f090226;

  private View view7f09023a;

  private View view7f0901d4;

  private View view7f0901d5;

  private View view7f0901ec;

  private View view7f0901ed;

  @UiThread
  public MediaPlayerActivity_ViewBinding(MediaPlayerActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayerActivity_ViewBinding(final MediaPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", ZPlayer.class);
    target.muu8PlayLayout = Utils.findRequiredViewAsType(source, R.id.muu8_play_layout, "field 'muu8PlayLayout'", RelativeLayout.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rl_control'", RelativeLayout.class);
    target.ll_control1 = Utils.findRequiredViewAsType(source, R.id.ll_control1, "field 'll_control1'", LinearLayout.class);
    target.ll_control2 = Utils.findRequiredViewAsType(source, R.id.ll_control2, "field 'll_control2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_again, "method 'onClick'");
    view7f09020a = view;
    // The debouncing listener drops clicks that arrive before the previous one is released, so a
    // fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_again2, "method 'onClick'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shangyiji, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiayiji, "method 'onClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onClick'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onClick'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback2, "method 'onClick'");
    view7f0901ed = view;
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
    MediaPlayerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbinding.
    target.videoItemView = null;
    target.muu8PlayLayout = null;
    target.rl_control = null;
    target.ll_control1 = null;
    target.ll_control2 = null;

    // Each listener captures target, so it is detached before its button reference is dropped.
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
