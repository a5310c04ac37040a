/*
 * Connects MyPageFragment's annotated fields to views in its inflated layout and sends clicks from
 * eleven menu views to the fragment's single onClick. The constructor looks each view up by id. If
 * a required id is missing, the lookup fails with the quoted field or method description. It keeps
 * every clickable view so that unbind can detach its listener later. unbind clears the fragment's
 * fields and those listeners once; a second call throws.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class MyPageFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the already-unbound flag.
   */
  private MyPageFragment target;

  /**
   * These references exist only so unbind can remove the listeners; nothing else reads them.
   */
  private View itemMyPersonalCenterView;
  private View itemMyOrderView;
  private View itemMyRedPacketView;
  private View itemMyAgreementView;
  private View itemApplyRereadView;
  private View itemFeedbackView;
  private View itemCustomerServiceView;
  private View ivNoticeView;
  private View ivSettingView;
  private View itemCommonQuestionView;
  private View itemMyInvoiceView;

  @UiThread
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each click target before it is stored in its own field.
    View view;
    // findRequiredViewAsType also checks the view's class, so an id that points to a different
    // widget type fails here.
    target.myPersonalCenterNameIv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_iv, "field 'myPersonalCenterNameIv'", ImageView.class);
    target.fragmentMyPaperVipIv = Utils.findRequiredViewAsType(source, R.id.fragment_my_paper_vip_iv, "field 'fragmentMyPaperVipIv'", ImageView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.ll_personal_info = Utils.findRequiredView(source, R.id.ll_personal_info, "field 'll_personal_info'");
    target.ll_other_info = Utils.findRequiredView(source, R.id.ll_other_info, "field 'll_other_info'");
    view = Utils.findRequiredView(source, R.id.item_my_personal_center, "method 'onClick'");
    itemMyPersonalCenterView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread runs the re-enable it posts. This sits on top of the fragment's own per-id
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which tells the entries apart by the view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_order, "method 'onClick'");
    itemMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_red_packet, "method 'onClick'");
    itemMyRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_agreement, "method 'onClick'");
    itemMyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_apply_reread, "method 'onClick'");
    itemApplyRereadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onClick'");
    itemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onClick'");
    itemCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_common_question, "method 'onClick'");
    itemCommonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_invoice, "method 'onClick'");
    itemMyInvoiceView = view;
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
    // A local copy is taken because the field is nulled right after the check.
    MyPageFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views after unbinding.
    target.myPersonalCenterNameIv = null;
    target.fragmentMyPaperVipIv = null;
    target.tvPersonalName = null;
    target.ll_personal_info = null;
    target.ll_other_info = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // into the fragment.
    itemMyPersonalCenterView.setOnClickListener(null);
    itemMyPersonalCenterView = null;
    itemMyOrderView.setOnClickListener(null);
    itemMyOrderView = null;
    itemMyRedPacketView.setOnClickListener(null);
    itemMyRedPacketView = null;
    itemMyAgreementView.setOnClickListener(null);
    itemMyAgreementView = null;
    itemApplyRereadView.setOnClickListener(null);
    itemApplyRereadView = null;
    itemFeedbackView.setOnClickListener(null);
    itemFeedbackView = null;
    itemCustomerServiceView.setOnClickListener(null);
    itemCustomerServiceView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    itemCommonQuestionView.setOnClickListener(null);
    itemCommonQuestionView = null;
    itemMyInvoiceView.setOnClickListener(null);
    itemMyInvoiceView = null;
  }
}
