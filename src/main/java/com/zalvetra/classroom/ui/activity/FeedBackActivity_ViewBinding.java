/*
 * Binds FeedBackActivity's annotated fields to views found by id and routes clicks on the back,
 * submit and three category buttons to its onClick and choose methods. The constructor looks up
 * every view, failing on any that is missing or of the wrong type. It keeps the five clickable
 * views so unbind can detach their listeners. unbind may run only once; it clears the activity's
 * fields and those listeners so the views stop calling back into the activity.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View btnBackView;
  private View btnKechengJianyiView;
  private View btnGongnengJianyiView;
  private View btnKadunBengkuiView;
  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the id is absent, so a layout without
    // btn_back cannot be bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing wrapper drops further clicks until a posted reset runs, then passes the
    // tapped view to onClick so its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step, so a wrong view type in the
    // layout fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivKecheng = Utils.findRequiredViewAsType(source, R.id.iv_kecheng, "field 'ivKecheng'", ImageView.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi' and method 'choose'");
    target.btnKechengJianyi = Utils.castView(view, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi'", LinearLayout.class);
    btnKechengJianyiView = view;
    // All three category buttons share choose, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.ivGongneng = Utils.findRequiredViewAsType(source, R.id.iv_gongneng, "field 'ivGongneng'", ImageView.class);
    target.tvGongneng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tvGongneng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi' and method 'choose'");
    target.btnGongnengJianyi = Utils.castView(view, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi'", LinearLayout.class);
    btnGongnengJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.ivKadun = Utils.findRequiredViewAsType(source, R.id.iv_kadun, "field 'ivKadun'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui' and method 'choose'");
    target.btnKadunBengkui = Utils.castView(view, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui'", LinearLayout.class);
    btnKadunBengkuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.etYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKadun = Utils.findRequiredViewAsType(source, R.id.tv_kadun, "field 'tvKadun'", TextView.class);
    target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivKecheng = null;
    target.tvKecheng = null;
    target.btnKechengJianyi = null;
    target.ivGongneng = null;
    target.tvGongneng = null;
    target.btnGongnengJianyi = null;
    target.ivKadun = null;
    target.btnKadunBengkui = null;
    target.etYijian = null;
    target.btnSubmit = null;
    target.tvKadun = null;
    target.tvZishu = null;

    // Removing the listeners stops the retained views from calling into the activity after it is
    // gone.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnKechengJianyiView.setOnClickListener(null);
    btnKechengJianyiView = null;
    btnGongnengJianyiView.setOnClickListener(null);
    btnGongnengJianyiView = null;
    btnKadunBengkuiView.setOnClickListener(null);
    btnKadunBengkuiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
