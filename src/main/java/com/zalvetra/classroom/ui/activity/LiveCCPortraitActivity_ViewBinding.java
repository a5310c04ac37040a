/*
 * Wires LiveCCPortraitActivity's view fields to the views in its layout, and sends taps on six of
 * those views to the activity's single onViewClicked method. The constructor looks up each view
 * under the given root and stores it in the activity. It also keeps its own reference to each
 * clickable view. unbind reverses all of this, so it must run once, and only after construction.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.livemodule.live.chat.LiveChatPatternComponent;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.BubbleView;

public class LiveCCPortraitActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private LiveCCPortraitActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners; ivBackView has no matching field in the activity.
   */
  private View ivCloseView;

  private View ivShareView;

  private View tvEditView;

  private View ivLikeView;

  private View ivSmileView;

  private View ivBackView;

  @UiThread
  public LiveCCPortraitActivity_ViewBinding(LiveCCPortraitActivity target) {
    // Uses the window's decor view as the search root, so every ID below must be somewhere in the
    // activity's content and the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCCPortraitActivity_ViewBinding(final LiveCCPortraitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has another type, and the quoted
    // text names the field in that error. A layout change that drops or retypes one of these views
    // therefore fails here at bind time, not later as a null.
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'liveVideoView'", LiveVideoView.class);
    target.ivLiveHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_live_head_portrait, "field 'ivLiveHeadPortrait'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // For clickable views the view is fetched first and then cast into the field, so the same
    // instance gets both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before it re-enables
    // itself. Every clickable view here forwards to the same onViewClicked, which has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smile, "field 'ivSmile' and method 'onViewClicked'");
    target.ivSmile = Utils.castView(view, R.id.iv_smile, "field 'ivSmile'", ImageView.class);
    ivSmileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubbleView'", BubbleView.class);
    target.liveChatPatternComponent = Utils.findRequiredViewAsType(source, R.id.live_chat, "field 'liveChatPatternComponent'", LiveChatPatternComponent.class);
    target.ivLiveHeadPortraitDef = Utils.findRequiredViewAsType(source, R.id.iv_live_head_portrait_def, "field 'ivLiveHeadPortraitDef'", ImageView.class);
    target.tvLiveTitleDef = Utils.findRequiredViewAsType(source, R.id.tv_live_title_def, "field 'tvLiveTitleDef'", TextView.class);
    target.tvDefState = Utils.findRequiredViewAsType(source, R.id.tv_def_state, "field 'tvDefState'", TextView.class);
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", RelativeLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    // The back button is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target is nulled; nulling
    // first makes any later unbind call throw instead of running twice.
    LiveCCPortraitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveVideoView = null;
    target.ivLiveHeadPortrait = null;
    target.tvLiveTitle = null;
    target.llTitle = null;
    target.ivClose = null;
    target.ivShare = null;
    target.tvEdit = null;
    target.ivLike = null;
    target.ivSmile = null;
    target.bubbleView = null;
    target.liveChatPatternComponent = null;
    target.ivLiveHeadPortraitDef = null;
    target.tvLiveTitleDef = null;
    target.tvDefState = null;
    target.layoutDefault = null;
    target.tvPeople = null;

    // Listeners are removed because each anonymous listener captures the activity, so a view that
    // outlives the binding would otherwise keep the activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivSmileView.setOnClickListener(null);
    ivSmileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
