/*
 * Shows the signed-in user's reread applications as a list, one row per application with its
 * course name, time and a status label. initView installs a DefaultPage whose retry calls
 * refreshData, and initData makes the first refreshData call; the presenter answers through
 * showApplyRereadList, which refills mList in place and notifies the adapter. Tapping a row opens
 * ApplyRereadResultActivity, and the title's right button opens ApplyRereadActivity. Both child
 * screens use REQUESTCODE_ADD, so a RESULT_OK from either reloads the list. Any other result while
 * the list is still empty closes this screen.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.RereadListResult;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.ApplyRereadListPresenter;
import com.zalvetra.classroom.mvp.view.ApplyRereadListView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApplyRereadListActivity extends BaseMVPActivity<ApplyRereadListView, ApplyRereadListPresenter> implements ApplyRereadListView {

  /**
   * One request code is shared by both child screens, so onActivityResult handles them the same
   * way.
   */
  private static final int REQUESTCODE_ADD = 10000;
  @BindView(R.id.title) TGTitle tgTitle;
  @BindView(R.id.answer_recyclerview) RecyclerView answerRecyclerview;
  @BindView(R.id.fl_content) FrameLayout flContent;
  /**
   * The adapter is built over this list, and showApplyRereadList refills it rather than replacing
   * it, so notifyDataSetChanged shows the new rows.
   */
  private List<RereadListResult.InfoBean> mList;
  private CommonAdapter adapter;
  private DefaultPage defaultPage;

  @Override protected ApplyRereadListPresenter initPresenter() {
    return new ApplyRereadListPresenter();
  }

  @Override protected void preInit() {

  }

  @Override protected void initView() {
    // The anonymous subclass overrides refresh so that the page's retry action reloads through
    // refreshData.
    defaultPage = new DefaultPage(mContext) {
      @Override public void refresh() {
        refreshData();
      }
    };
    flContent.addView(defaultPage);

    initRecyclerView();
  }

  private void initRecyclerView() {
    mList = new ArrayList<>();
    answerRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new CommonAdapter<RereadListResult.InfoBean>(mContext, R.layout.item_apply_list,
        mList) {

      @Override
      protected void convert(ViewHolder holder, RereadListResult.InfoBean infoBean, int position) {
        holder.setText(R.id.tv_class_name, infoBean.getPackageName());
        holder.setText(R.id.tv_time, infoBean.getAddTime());
        TextView tvState = holder.getView(R.id.tv_apply_state);

        /*
         * reState申请状态 0-待审核1-审核通过2-审核被拒
         * */

        int reState = infoBean.getReState();
        // The reState values 0, 1 and 2 each set both the label text and its background drawable
        // together.
        switch (reState) {
          case 0:
            tvState.setText("查看进度");
            tvState.setBackgroundResource(R.drawable.shape_chakanjidu);
            break;
          case 1:
            tvState.setText("申请通过");
            tvState.setBackgroundResource(R.drawable.shape_shenqingtongguo);
            break;
          case 2:
            tvState.setText("申请被拒");
            tvState.setBackgroundResource(R.drawable.shape_shenqingbeiju);
            break;
        }
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // When NoDoubleClickUtils reports a repeat click for this view id, the tap is dropped, so
        // the result screen is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
        RereadListResult.InfoBean infoBean = mList.get(position);

        // These three keys are the ones ApplyRereadResultActivity reads back with getIntExtra and
        // getStringExtra in its initView.
        Bundle bundle = new Bundle();
        bundle.putInt("restate", infoBean.getReState());
        bundle.putString("remark", infoBean.getRemark());
        bundle.putInt("REAPPLYREADID", infoBean.getReApplyReadID());

        readyGoForResult(ApplyRereadResultActivity.class, REQUESTCODE_ADD, bundle);
      }

      @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
          int position) {
        return false;
      }
    });
    answerRecyclerview.setAdapter(adapter);
  }

  /**
   * A request is made only when showNoLoginLayout returns true; when it returns false, nothing is
   * fetched and the list is left as it was.
   */
  private void refreshData() {
    if (defaultPage.showNoLoginLayout()) {
      p.getRereadList(TGConfig.getUserID());
    }
  }

  @Override protected void initListener() {
    tgTitle.setTitleListener(new TGTitle.TitleListener() {
      @Override public void onBack() {
        onBackPressed();
      }

      @Override public void onRight() {
        // The apply form uses the same request code, so a successful submit reloads this list
        // through onActivityResult.
        readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
      }
    });
  }

  @Override protected void initData() {
    refreshData();
  }

  @Override public void showApplyRereadList(RereadListResult action) {
    // Only a response whose message code equals "001" is applied; any other code leaves the list
    // and the page unchanged.
    if (!TextUtils.equals("001", action.getMsgCode())) return;

    mList.clear();
    mList.addAll(action.getInfo());
    if (mList.size() > 0) {
      adapter.notifyDataSetChanged();
    } else {
      // With no applications, the blank page is shown and the apply form opens at once. If that
      // form returns without RESULT_OK, onActivityResult finds mList empty and leaves this screen.
      defaultPage.showBlankLayout("您还没有申请过任何重读课程");
      readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
    }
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
    return R.layout.activity_reread_list;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUESTCODE_ADD) {
        refreshData();
      }
    } else {
      // Cancelling a child screen keeps this screen open only when rows are already shown; with an
      // empty list there is nothing to show, so it backs out.
      if (requestCode == REQUESTCODE_ADD && mList.size() == 0) {
        onBackPressed();
      }
    }
  }
}
