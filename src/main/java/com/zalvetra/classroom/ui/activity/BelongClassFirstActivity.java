/*
 * Lets the user choose a class through a two-level directory, then a third level in
 * BelongClassSecondActivity. initData requests the directory, and showCommonExamDirectory fills
 * the first column, selects its first entry and fills the second column with that entry's
 * sub-list. Tapping a first-column row swaps the second column's contents. Tapping a second-column
 * row records that position and opens the next screen. When the next screen returns RESULT_OK, the
 * ids of the two selected entries are added to its intent, which is passed back with this
 * activity's own RESULT_OK.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.BelongClassPresenter;
import com.zalvetra.classroom.mvp.view.BelongClassView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class BelongClassFirstActivity
    extends BaseMVPActivity<BelongClassView, BelongClassPresenter>
    implements BelongClassView {

  private static final int REQUEST_BELONG_CLASS = 10001;
  @BindView(R.id.title) TGTitle title;
  @BindView(R.id.rv_level1) RecyclerView rvLevel1;
  @BindView(R.id.rv_level2) RecyclerView rvLevel2;

  /**
   * mList2 always holds the sub-list of the entry at selectId1 in mList1.
   */
  private List<CommonExamDirectory.InfoBean> mList1;
  private List<CommonExamDirectory.InfoBean> mList2;

  /**
   * The RecyclerViews hold these wrappers rather than the adapters, so change notifications go
   * through the wrappers.
   */
  private LoadMoreWrapper mWrapper1;
  private LoadMoreWrapper mWrapper2;

  /**
   * Despite their names, these hold list positions, not directory ids; -1 means nothing is
   * selected in that column.
   */
  private int selectId1 = -1;
  private int selectId2 = -1;

  @Override protected BelongClassPresenter initPresenter() {
    return new BelongClassPresenter();
  }

  @Override protected void preInit() {

  }

  @Override protected void initView() {
    mList1 = new ArrayList<>();
    mList2 = new ArrayList<>();
    rvLevel1.setLayoutManager(new LinearLayoutManager(mContext));
    rvLevel2.setLayoutManager(new LinearLayoutManager(mContext));
    initRvAdapter1();
    initRvAdapter2();
  }

  private void initRvAdapter1() {
    CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_belong_level1, mList1) {
      @Override protected void convert(ViewHolder holder, Object o, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        CommonExamDirectory.InfoBean bean = mList1.get(position);
        tvTitle.setText(bean.getDirectoryName());

        // The selected row gets both a text colour and a background colour. The second column
        // changes only the text colour.
        if (selectId1 == position) {
          tvTitle.setTextColor(getResources().getColor(R.color.tg_color1));
          holder.itemView.setBackgroundColor(getResources().getColor(R.color.tg_color7));
        } else {
          tvTitle.setTextColor(getResources().getColor(R.color.tg_color4));
          holder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
        }
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Tapping the already selected row does nothing. For example, with row 0 selected, tapping
        // row 2 sets selectId1 to 2, loads row 2's sub-list into mList2 and resets selectId2 to
        // -1.
        if (selectId1 != position) {
          selectId1 = position;
          mWrapper1.notifyDataSetChanged();

          mList2.clear();
          mList2.addAll(mList1.get(position).getSubList());
          // The old second-column position would point into the previous sub-list, so it is
          // cleared.
          selectId2 = -1;
          mWrapper2.notifyDataSetChanged();
        }
      }

      @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
          int position) {
        return false;
      }
    });
    mWrapper1 = new LoadMoreWrapper(adapter);
    rvLevel1.setAdapter(mWrapper1);
  }

  private void initRvAdapter2() {
    CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_belong_level2, mList2) {
      @Override protected void convert(ViewHolder holder, Object o, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        CommonExamDirectory.InfoBean bean = mList2.get(position);
        tvTitle.setText(bean.getDirectoryName());

        if (selectId2 == position) {
          tvTitle.setTextColor(getResources().getColor(R.color.tg_color1));
        } else {
          tvTitle.setTextColor(getResources().getColor(R.color.tg_color4));
        }
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position is stored before navigating because onActivityResult uses it to find the
        // second-level id.
        selectId2 = position;
        mWrapper2.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        // The next screen receives this second-level entry's directory id under "parent_id".
        bundle.putInt("parent_id", mList2.get(position).getDirectoryId());
        readyGoForResult(BelongClassSecondActivity.class, REQUEST_BELONG_CLASS, bundle);
      }

      @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
          int position) {
        return false;
      }
    });

    mWrapper2 = new LoadMoreWrapper(adapter);
    rvLevel2.setAdapter(mWrapper2);
  }

  @Override protected void initListener() {
    title.setTitleListener(new TGTitle.TitleListener() {
      @Override public void onBack() {
        onBackPressed();
      }

      @Override public void onRight() {

      }
    });
  }

  @Override protected void initData() {
    // The directory response arrives in showCommonExamDirectory, and failures arrive in onError.
    p.getCommonExamDirectory(2, 0);
  }

  @Override public void showCommonExamDirectory(CommonExamDirectory action) {
    if (!"001".equals(action.getMsgCode())) return;

    mList1.clear();
    mList1.addAll(action.getInfo());
    // The first entry is marked selected even if the list turns out to be empty. The guard below
    // keeps get(0) from running on an empty list.
    selectId1 = 0;

    mList2.clear();
    if (!mList1.isEmpty()) {
      mList2.addAll(action.getInfo().get(0).getSubList());
    }
    mWrapper1.notifyDataSetChanged();
    mWrapper2.notifyDataSetChanged();
  }

  @Override public void onError(String s) {
    // Every error shows the same network toast, and the columns keep their current contents.
    ToastUtils.showClassical(R.string.no_network_peleas_check);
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
    return R.layout.activity_belong_class;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_BELONG_CLASS) {
        // The ids are looked up by the stored positions. For example, with selectId1 = 1 and
        // selectId2 = 3, the ids of mList1[1] and mList2[3] are added next to the
        // THREE_DIRECTORY_ID that the child put in data.
        data.putExtra("ONE_DIRECTORY_ID", mList1.get(selectId1).getDirectoryId());
        data.putExtra("TWO_DIRECTORY_ID", mList2.get(selectId2).getDirectoryId());

        // Logs the third-level id, or 0 if the child did not put one in the intent.
        DebugUtil.i("MDirectoryId", "DirectoryId = "+data.getIntExtra("THREE_DIRECTORY_ID",0));
        setResult(RESULT_OK, data);
        finish();
      }
    }
  }
}
