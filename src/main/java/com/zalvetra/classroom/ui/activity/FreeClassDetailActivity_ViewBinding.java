/*
 * Binds FreeClassDetailActivity's layout, text, list and player fields from a view tree. It also
 * routes five clickable views to the activity's single onClick, which receives the clicked view
 * and so can tell them apart. Each clicked view is kept in its own field, so that unbind can
 * detach its listener after setting the activity's fields back to null.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.media.view.ZPlayer;

/**
 * Binds the views and clicks of FreeClassDetailActivity from the given view tree and clears them in unbind.
 */
public class FreeClassDetailActivity_ViewBinding implements Unbinder {
  private FreeClassDetailActivity target;

  /**
   * Held only so unbind can remove this view's listener; the four view fields below serve the same
   * purpose for their own buttons.
   */
  private View viewFreeBackimage;
  private View viewBtnVideoDownload;
  private View viewBtnShare;
  private View viewBtnFeedback;
  private View viewIvPlay;

  @UiThread
  public FreeClassDetailActivity_ViewBinding(FreeClassDetailActivity target) {
    // Binding from an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassDetailActivity_ViewBinding(final FreeClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listViewVedio = Utils.findRequiredViewAsType(source, R.id.list_view_vedio, "field 'listViewVedio'", ListView.class);
    target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", ZPlayer.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
    // R.id.iv_play is looked up here for the ivPlay field and again further down for its click
    // listener; both lookups resolve the same id in the same tree.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.free_backImage, "method 'onClick'");
    viewFreeBackimage = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself;
    // each accepted click is forwarded with its view, so onClick can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_download, "method 'onClick'");
    viewBtnVideoDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second lookup of iv_play, this time to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onClick'");
    viewIvPlay = view;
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
    FreeClassDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeRelative = null;
    target.tvTeachers = null;
    target.tvName = null;
    target.listViewVedio = null;
    target.videoItemView = null;
    target.layoutButton = null;
    target.freeLayout = null;
    target.ivPlay = null;

    // Listeners are detached before the view references are dropped, so these views no longer call
    // into the activity once unbound.
    viewFreeBackimage.setOnClickListener(null);
    viewFreeBackimage = null;
    viewBtnVideoDownload.setOnClickListener(null);
    viewBtnVideoDownload = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
