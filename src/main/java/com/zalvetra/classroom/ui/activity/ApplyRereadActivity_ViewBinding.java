/*
 * Connects the activity's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, casts it into the matching field, and wires the four
 * clickable views to the activity's single onClick method through debouncing listeners. It keeps
 * the clickable views so that unbind can detach their listeners and clear every field; unbind may
 * run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class ApplyRereadActivity_ViewBinding implements Unbinder {
  private ApplyRereadActivity target;

  /**
   * These views are held only so unbind can remove their listeners; btn_back and the two item rows
   * have no field in the activity.
   */
  private View btnApplyView;

  private View btnBackView;

  private View itemClassRereadView;

  private View itemUploadExaminationResultsView;

  @UiThread
  public ApplyRereadActivity_ViewBinding(ApplyRereadActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRereadActivity_ViewBinding(final ApplyRereadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClassReread = Utils.findRequiredViewAsType(source, R.id.tv_class_reread, "field 'tvClassReread'", TextView.class);
    target.tvUploadExaminationResults = Utils.findRequiredViewAsType(source, R.id.tv_upload_examination_results, "field 'tvUploadExaminationResults'", TextView.class);
    target.ivUploadExaminationResults = Utils.findRequiredViewAsType(source, R.id.iv_upload_examination_results, "field 'ivUploadExaminationResults'", ImageView.class);
    target.tvMainlyExplain = Utils.findRequiredViewAsType(source, R.id.tv_mainly_explain, "field 'tvMainlyExplain'", TextView.class);
    // btn_apply is looked up once, then cast for the field and kept for its click listener, since
    // it is bound both ways.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an earlier one, which
    // protects apply and the pickers from double taps; all of these forward to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etClassAdviser = Utils.findRequiredViewAsType(source, R.id.et_class_adviser, "field 'etClassAdviser'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // btn_back is bound only for its click, so it is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_class_reread, "method 'onClick'");
    itemClassRereadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_upload_examination_results, "method 'onClick'");
    itemUploadExaminationResultsView = view;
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
    ApplyRereadActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvClassReread = null;
    target.tvUploadExaminationResults = null;
    target.ivUploadExaminationResults = null;
    target.tvMainlyExplain = null;
    target.btnApply = null;
    target.flContent = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.etClassAdviser = null;
    target.etRemark = null;

    // Detaching each listener lets the views stop referencing the activity through the anonymous
    // listener classes.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    itemClassRereadView.setOnClickListener(null);
    itemClassRereadView = null;
    itemUploadExaminationResultsView.setOnClickListener(null);
    itemUploadExaminationResultsView = null;
  }
}
