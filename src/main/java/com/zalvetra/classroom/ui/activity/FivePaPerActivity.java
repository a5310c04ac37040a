/*
 * Lists the child directories of the directory whose id arrives as parent_id, and opens a
 * paper-type screen for a tapped entry. A DefaultPage placed in the content frame decides whether
 * a load may run, and its own refresh action reloads the list. Loading asks for the children of
 * the parent id, and a reply with code "001" replaces every row and redraws. A tap sends the
 * entry's id, name and level to PaperTypeActivity.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.FivePaperPresenter;
import com.zalvetra.classroom.mvp.view.FivePaperView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FivePaPerActivity extends BaseMVPActivity<FivePaperView,FivePaperPresenter> implements FivePaperView {

    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CommonAdapter adapter;
    private DefaultPage defaultPage;
    /**
     * Shared with the adapter by reference, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<CommonExamDirectory.InfoBean> mList;
    /**
     * Defaults to 0 when the intent carries no parent_id.
     */
    private int mParentId;

    @Override
    protected FivePaperPresenter initPresenter() {
        return new FivePaperPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_five_paper;
    }

    @Override
    protected void preInit() {
        // Read in preInit so the id is available before any load in initData.
        mParentId = getIntent().getIntExtra("parent_id", 0);
    }

    @Override
    protected void initView() {
        // Its refresh hook reloads the list through the same gate as the first load.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(defaultPage);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created here, before the adapter, because the adapter keeps this instance.
        mList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<CommonExamDirectory.InfoBean>(mContext, R.layout.item_five_paper, mList) {
            @Override
            protected void convert(ViewHolder holder, CommonExamDirectory.InfoBean infoBean, int position) {
                holder.setText(R.id.tv_name,infoBean.getDirectoryName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly; the adapter shows no other rows.
                CommonExamDirectory.InfoBean infoBean = mList.get(position);
                int directory_id = infoBean.getDirectoryId();
                String special_name = infoBean.getDirectoryName();
                // The name, directory id and level go in as extras under the keys
                // PaperTypeActivity reads.
                Intent intent = new Intent(mContext, PaperTypeActivity.class);
                intent.putExtra("special_name", special_name);
                intent.putExtra("directory_id", directory_id);
                intent.putExtra("SpecialLevel", infoBean.getLevelId());
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    private void refreshData() {
        // When showNoLoginLayout returns false, no request is sent.
        if (defaultPage.showNoLoginLayout()) {
            p.getCommonExamDirectory(0, mParentId);
        }
    }

    @Override
    protected void initListener() {
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }


    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String eventMessage) {

    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory commonExamDirectory) {
        // Replies with other codes leave the current rows as they are.
        if ("001".equals(commonExamDirectory.getMsgCode())) {
            // Cleared before adding, so each reply replaces the list instead of growing it.
            mList.clear();
            mList.addAll(commonExamDirectory.getInfo());
            adapter.notifyDataSetChanged();
        }
    }
}
