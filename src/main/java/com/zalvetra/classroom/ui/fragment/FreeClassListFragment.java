/*
 * Shows a paged list of free classes for one directory, fetched through FreeClassListFmPresenter
 * with the directory id and level taken from the fragment arguments. Before each request, refresh
 * and loadMore set the page number and the direction flag. showFreeClass then uses that flag to
 * append the page, finish the matching gesture, and stop further loads once the list reaches the
 * reported total. The list loads on resume only while it is empty, and tapping a row opens
 * FreeClassDetailActivity.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FreeClassAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.FreeClassListFmPresenter;
import com.zalvetra.classroom.mvp.view.FreeClassListFmView;
import com.zalvetra.classroom.ui.activity.FreeClassDetailActivity;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;

public class FreeClassListFragment extends BaseMVPFragment<FreeClassListFmView, FreeClassListFmPresenter> implements FreeClassListFmView {

    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private int mDirectoryId;
    private int mLevel;
    /**
     * Page last requested; refresh resets it to 1 and loadMore raises it before sending.
     */
    private int pageIndex = 1;
    /**
     * Shared by reference with FreeClassAdapter, so it is only ever cleared or appended to.
     */
    ArrayList<FreeClassListBean.InfoBean> datas= new ArrayList<>();

    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    //加载方向：PULL_UP 或 PULL_DOWN
    private int direct = 0;

    private FreeClassAdapter adapter;
    private DefaultLayout defaultLayout;
    private String mDirectoryName;

    public static FreeClassListFragment newInstance() {
        return new FreeClassListFragment();
    }

    @Override
    public FreeClassListFmPresenter initPresenter() {
        return new FreeClassListFmPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning from the detail screen keeps the pages
        // already loaded.
        if(datas.size()==0){
            refresh();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_free_class_list;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        mDirectoryId = args.getInt("directory_id");
        mLevel=args.getInt("directory_level");
        mDirectoryName=args.getString("DIRECTORY_NAME");

        defaultLayout = DefaultService.register(refreshLayout);

        gridView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FreeClassAdapter(datas,mContext);
        // Row taps open the detail screen with the class's id, name, image and show type, plus
        // this fragment's directory id and name.
        adapter.setOnItemClickListener(new FreeClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FreeClassListBean.InfoBean item = datas.get(position);
                Intent intent = new Intent(mContext,FreeClassDetailActivity.class);
                intent.putExtra("classid",item.getClassId());
                intent.putExtra("classname",item.getClassName());
                intent.putExtra("directory_id",mDirectoryId);
                intent.putExtra("CLASS_IMGURL",item.getClassImg());
                intent.putExtra("class_type",item.getClassShowType());
                intent.putExtra("DIRECTORY_NAME",mDirectoryName);
                startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {

    }

    private void refresh() {
        // The list is cleared before the response arrives and the adapter is told at once.
        // The request is skipped when the login check fails.
        datas.clear();
        adapter.notifyDataSetChanged();
        direct = PULL_DOWN;
        pageIndex =1;
        if(defaultLayout.showNoLoginLayout()){
            p.getFreeClass(pageIndex,mDirectoryId,mLevel);
        }
    }

    private void loadMore() {
        direct = PULL_UP;
        if (defaultLayout.showNoLoginLayout()) {
            // The page number advances only when the request is actually sent, so a failed check
            // leaves it unchanged.
            pageIndex++;
            p.getFreeClass(pageIndex,mDirectoryId,mLevel);
        }
    }

    @Override
    public void showFreeClass(FreeClassListBean result) {
        // A null or empty page adds nothing but still finishes the gesture below.
        if (result.getInfo() != null && result.getInfo().size() > 0) {
            datas.addAll(result.getInfo());
        }
        // The direction saved by refresh or loadMore picks which gesture to end, and once the
        // collected rows reach getTotalCount, no-more-data stops further load-more. Example: a
        // total of 25 arriving as pages of 10, 10 and 5 rows gives sizes 10, 20 and 25, and only
        // the third satisfies 25 >= 25.
        if (direct == PULL_DOWN) {
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishRefreshWithNoMoreData();
            }else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // The empty view is chosen from all collected rows, not just this page, so an empty later
        // page after earlier rows still shows the list.
        if (datas.size() == 0) {
            defaultLayout.showDefaultView("当前没有试听课呦~~",R.drawable.default_empty_free);
        } else {
            defaultLayout.showSuccessView();
        }
        adapter.notifyDataSetChanged();
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The page counter is replaced by the value RefreshLayoutUtils.finishFailedPull returns,
        // before the base class handles the message.
        super.onError(errMsg);
    }
}
