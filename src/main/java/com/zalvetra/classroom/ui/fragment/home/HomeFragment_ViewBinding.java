/*
 * Binds the home screen's views to HomeFragment: the banner, the open-live, free and recommended
 * lists, the scroll and refresh containers, the countdown and dictionary texts, and the
 * live/free/buy sections. It also wires nine views to the fragment's single onViewClicked handler.
 * Every lookup is required, so a layout lacking one of these ids, or holding a view of the wrong
 * type, throws while the binding is built. Each clickable view is remembered in a field of this
 * class, so that unbind can detach all nine listeners after nulling the fragment's fields. A
 * second unbind throws.
 */
package com.zalvetra.classroom.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalvetra.classroom.R;

/**
 * Binds the views and clicks of HomeFragment from the given view tree and clears them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These nine views are kept only to undo their listeners in unbind. Two of them, title and
   * tv_gongkai_more, are also stored on the fragment.
   */
  private View viewTvMock;
  private View viewTvGouke;
  private View viewTvZixun;
  private View viewTvGongkaiMore;
  private View viewTvMianfeiMore;
  private View viewTvTuijianMore;
  private View viewTitle;
  private View viewTvGongkai;
  private View viewTvMianfei;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // title serves as both a field and a click source. It is found here with a message naming both
    // roles, then fetched again at the title click binding below.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    target.rlOpenLive = Utils.findRequiredViewAsType(source, R.id.rl_open_live, "field 'rlOpenLive'", RecyclerView.class);
    target.rvFreeClass = Utils.findRequiredViewAsType(source, R.id.rv_free_class, "field 'rvFreeClass'", RecyclerView.class);
    target.rvRecommendClass = Utils.findRequiredViewAsType(source, R.id.rv_recommended_class, "field 'rvRecommendClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gongkai_more, "field 'tv_gongkai_more' and method 'onViewClicked'");
    target.tv_gongkai_more = Utils.castView(view, R.id.tv_gongkai_more, "field 'tv_gongkai_more'", TextView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.head_scroll_view, "field 'headScrollView'", NestedScrollView.class);
    target.tvDictionaryName = Utils.findRequiredViewAsType(source, R.id.tv_dictionary_name, "field 'tvDictionaryName'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    // llLive, llFree and llBuy are bound as plain Views with no type check, unlike their
    // neighbours.
    target.llLive = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive'");
    target.llFree = Utils.findRequiredView(source, R.id.ll_free, "field 'llFree'");
    target.llBuy = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    // llCount, by contrast, must be a LinearLayout or construction fails.
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This is the first of nine click bindings, all routed to the same onViewClicked. Inside it,
    // the view passed as p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_mock, "method 'onViewClicked'");
    viewTvMock = view;
    // Every listener here is debouncing, so a rapid second tap on this or any other debouncing
    // view is dropped until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gouke, "method 'onViewClicked'");
    viewTvGouke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "method 'onViewClicked'");
    viewTvZixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the same tv_gongkai_more view already stored in the fragment's field, so that field
    // and this listener refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_gongkai_more, "method 'onViewClicked'");
    viewTvGongkaiMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mianfei_more, "method 'onViewClicked'");
    viewTvMianfeiMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuijian_more, "method 'onViewClicked'");
    viewTvTuijianMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is looked up a second time for its click, mirroring the field lookup above. Both
    // return the same view.
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongkai, "method 'onViewClicked'");
    viewTvGongkai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mianfei, "method 'onViewClicked'");
    viewTvMianfei = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here, because target is nulled in the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled before the listeners are detached. Neither order depends on
    // the other, since the listener views are held by this class.
    target.homeBanner = null;
    target.title = null;
    target.rlOpenLive = null;
    target.rvFreeClass = null;
    target.rvRecommendClass = null;
    target.tv_gongkai_more = null;
    target.headScrollView = null;
    target.tvDictionaryName = null;
    target.tvCountDown = null;
    target.llLive = null;
    target.llFree = null;
    target.llBuy = null;
    target.llCount = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    viewTvMock.setOnClickListener(null);
    viewTvMock = null;
    viewTvGouke.setOnClickListener(null);
    viewTvGouke = null;
    viewTvZixun.setOnClickListener(null);
    viewTvZixun = null;
    viewTvGongkaiMore.setOnClickListener(null);
    viewTvGongkaiMore = null;
    viewTvMianfeiMore.setOnClickListener(null);
    viewTvMianfeiMore = null;
    viewTvTuijianMore.setOnClickListener(null);
    viewTvTuijianMore = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTvGongkai.setOnClickListener(null);
    viewTvGongkai = null;
    viewTvMianfei.setOnClickListener(null);
    viewTvMianfei = null;
  }
}
