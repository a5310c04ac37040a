/*
 * Shows the outcome of one reread application, using the state, remark and id that the list screen
 * put in the intent extras. initView reads the extras and picks one of three ApplyDefaultPage
 * layouts. In state 1, the button reports the application as seen through the presenter, returns
 * RESULT_OK and closes. In state 2, the button opens ApplyRereadActivity, and an OK result from
 * that form is passed up with RESULT_OK. Either way, the list screen reloads.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.customView.ApplyDefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.ApplyResultPresenter;
import com.zalvetra.classroom.mvp.view.ApplyResultView;

public class ApplyRereadResultActivity
    extends BaseMVPActivity<ApplyResultView, ApplyResultPresenter> implements ApplyResultView {

  private static final int REQUESTCODE_ADD = 10000;
  @BindView(R.id.title) TGTitle tgTitle;
  @BindView(R.id.fl_content) FrameLayout flContent;
  private ApplyDefaultPage defaultPage;
  /**
   * The id is kept in a field because the state-1 click listener reads it later, after initView
   * has returned.
   */
  private int reApplyReadID;

  @Override protected ApplyResultPresenter initPresenter() {
    return new ApplyResultPresenter();
  }

  @Override protected void preInit() {

  }

  @Override protected void initView() {
    defaultPage = new ApplyDefaultPage(mContext);
    flContent.addView(defaultPage);

    Intent intent = getIntent();
    // A missing "restate" extra defaults to 0, so the first layout is shown.
    int restate = intent.getIntExtra("restate", 0);
    String remark = intent.getStringExtra("remark");
    reApplyReadID = intent.getIntExtra("REAPPLYREADID", 0);

    // The states match the list screen's labels: 0 shows only text, 1 adds an acknowledge button,
    // and 2 shows the remark with a button to apply again.
    switch (restate) {
      case 0:
        defaultPage.showEmptyApplyLayou("正在审核中",
            "工作人员将会尽快处理您的申请\n如有疑问请联系客服或班主任");
        break;
      case 1:
        defaultPage.showEmptyApplyLayou("您的申请已经通过",
            "工作人员已经为您开通相关课程，请查看\n如有问题，请联系客服或班主任", new View.OnClickListener() {
              @Override public void onClick(View v) {
                p.applyIKnow(reApplyReadID);
                // RESULT_OK here makes ApplyRereadListActivity call refreshData once this screen
                // finishes.
                setResult(RESULT_OK);
                finish();
              }
            });
        break;
      case 2:
        defaultPage.showEmptyApplyLayou("您的申请被拒绝了", remark, "如有问题，请联系客服或班主任",
            new View.OnClickListener() {
              @Override public void onClick(View v) {
                // Uses the same request code value as the list screen, so onActivityResult below
                // can recognise the form's return.
                readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
              }
            });
        break;
    }
  }

  @Override protected void initListener() {
    tgTitle.setTitleListener(new TGTitle.TitleListener() {
      @Override public void onBack() {
        onBackPressed();
      }

      @Override public void onRight() {

      }
    });
  }

  @Override protected void initData() {

  }

  /**
   * The presenter's response to applyIKnow is handled by going back.
   */
  @Override public void showIKnow(BaseResult action) {
    onBackPressed();
  }

  @Override public void onEvent(String event) {

  }

  @Override protected boolean isHasFragment() {
    return false;
  }

  @Override protected boolean isRegisterEventBus() {
    return false;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_apply_result;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful new application is passed through as RESULT_OK, so the list screen reloads
    // instead of returning to this stale result.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUESTCODE_ADD) {
        setResult(RESULT_OK);
        finish();
      }
    }
  }
}
