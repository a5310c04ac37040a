/*
 * Lists, page by page, the entries for the elective it was started with, and opens the purchase
 * web page for a tapped row. preInit reads the directory id, the elective id and the title from
 * the launching Intent. refresh and loadMore then send those ids with the page number to the
 * presenter. showElectiveListData appends each page to datas and closes the refresh or load-more
 * spinner according to direct. Paging and empty-state handling follow the same steps as
 * BuyClassActivity.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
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
import com.zalvetra.classroom.adapter.ChoseClassSecondaryAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.ElectiveListPresenter;
import com.zalvetra.classroom.mvp.view.ElectiveListView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;

public class BuyClassSecondActivity extends BaseMVPActivity<ElectiveListView, ElectiveListPresenter> implements ElectiveListView {

    @BindView(R.id.title)
    com.zalvetra.classroom.customView.TGTitle title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in preInit from the "PARAS_TITLE", "ElectiveId" and "directory_id" extras. A missing int
     * extra becomes 0 and a missing title becomes null.
     */
    private String mTitle;
    private int mElectiveId;
    private int mDirectoryId;
    private ChoseClassSecondaryAdapter adapter;
    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;

    private DefaultLayout defaultLayout;
    /**
     * Stays 0 until refresh sets PULL_DOWN. Any value other than PULL_DOWN is handled as a
     * load-more.
     */
    private int direct;
    /**
     * Created in initView, so showElectiveListData, refresh and loadMore must not run before
     * initView.
     */
    private ArrayList<ElectiveListResult.InfoBean> datas;
    private int pageIndex=1;
    private ElectiveListResult.InfoBean item;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuan_ke;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected ElectiveListPresenter initPresenter() {
        return new ElectiveListPresenter();
    }

    @Override
    protected void preInit() {
        Intent intent = getIntent();
        // The extras are read here because initView uses mTitle, so preInit has to run before
        // initView.
        mDirectoryId = intent.getIntExtra("directory_id", 0);
        mTitle = intent.getStringExtra("PARAS_TITLE");
        mElectiveId = intent.getIntExtra("ElectiveId", 0);
    }

    @Override
    protected void initView() {
        title.setTitle(mTitle);
        defaultLayout = DefaultService.register(refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        datas = new ArrayList<>();
        adapter = new ChoseClassSecondaryAdapter(datas, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChoseClassSecondaryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens the purchase page; this screen has no level-type branch.
                item = datas.get(position);
                Intent intent = new Intent(mContext, HtmlBuyActivity.class);
                // Sent as a String, as in BuyClassActivity's purchase launch.
                intent.putExtra("web_pid", String.valueOf(item.getPackageId()));
                intent.putExtra("web_uid", TGConfig.getUserTableId());
                startActivity(intent);
            }
        });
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
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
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
        refresh();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @Override
    public void showElectiveListData(ElectiveListResult result) {
        // A null or empty page still falls through to finish the pull, so the spinner stops.
        if (result.getInfo()!=null && result.getInfo().size()>0){
            datas.addAll(result.getInfo());
        }
        if (direct==PULL_DOWN){
            // The end is reached when the rows held reach the server total. With a total of 7 and
            // pages of 5, the refresh ends normally at 5, and the next load-more reaches 7 and
            // turns further loading off.
            if (datas.size()>=result.getTotalCount()){
                refreshLayout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
            }else {
                refreshLayout.finishRefresh();
            }
        }else {
            if (datas.size()>=result.getTotalCount()){
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }else {
                refreshLayout.finishLoadMore();
            }
        }
        // With no rows at all, the empty-state view takes the place of the list.
        if (datas.size()<=0){
            defaultLayout.showDefaultView("没有找到你要的课程~~",R.drawable.default_empty_buy);
        }else {
            defaultLayout.showSuccessView();
        }
        adapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);
    }


    private void refresh(){
        if (defaultLayout.showNoLoginLayout()){
            // Old rows are dropped before page 1 is requested, so a refresh never appends to stale
            // data.
            datas.clear();
            adapter.notifyDataSetChanged();
            direct=PULL_DOWN;
            pageIndex = 1;
            p.getElectiveListData(pageIndex,mDirectoryId,mElectiveId);
        }
    }

    private void loadMore(){
        // Nothing is requested unless showNoLoginLayout returns true, and in that case pageIndex
        // keeps its value.
        if (defaultLayout.showNoLoginLayout()){
            direct=PULL_UP;
            // Incremented before the call; onError steps it back if the request fails.
            pageIndex+=1;
            p.getElectiveListData(pageIndex,mDirectoryId,mElectiveId);
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
