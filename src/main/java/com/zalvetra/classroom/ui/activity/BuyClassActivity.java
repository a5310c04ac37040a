/*
 * Lists purchasable class packages for the directory held in TGConfig, page by page, with
 * pull-to-refresh and pull-up loading. refresh and loadMore set direct and pageIndex and ask the
 * presenter for one page. The answer arrives in showElectiveListData, which appends it to datas
 * and uses direct to decide whether to close the refresh spinner or the load-more spinner. A row
 * tap opens either the next-level list or the purchase web page, depending on the row's level
 * type. Tapping the title opens a directory picker, and a successful pick reloads from page one.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ChoseClassAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.ElectiveListPresenter;
import com.zalvetra.classroom.mvp.view.ElectiveListView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;

public class BuyClassActivity extends BaseMVPActivity<ElectiveListView,ElectiveListPresenter> implements ElectiveListView{
    /**
     * Values of direct, recording which kind of pull the pending request belongs to.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page of the current request. refresh resets it to 1.
     */
    private int pageIndex = 1;
    private ChoseClassAdapter mAdapter;
    private ArrayList<ElectiveListResult.InfoBean> datas = new ArrayList<>();
    private DefaultLayout defaultLayout;
    /**
     * Starts at 0, which showElectiveListData treats like PULL_UP. refresh sets it before the
     * first request.
     */
    private int direct;
    private ElectiveListResult.InfoBean item;
    /**
     * Request code for the directory picker, matched in onActivityResult.
     */
    public static final int CHOOSE_INTEREST = 10000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_class;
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

    }

    @Override
    protected void initView() {
        // defaultLayout is registered on the refresh layout here, so refresh and loadMore must not
        // run before initView.
        defaultLayout = DefaultService.register(refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        gridView.setLayoutManager(layoutManager);
        mAdapter = new ChoseClassAdapter(datas,mContext);
        gridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChoseClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                item = datas.get(position);
                Intent intent=null;
                // Level type 1 opens BuyClassSecondActivity, which reads back these three extras
                // under the same keys. Any other level type opens HtmlBuyActivity for the package.
                if (item.getLevelType()==1){
                    //到下级列表
                    intent=new Intent(mContext,BuyClassSecondActivity.class);
                    intent.putExtra("ElectiveId",item.getElectiveId());
                    intent.putExtra("directory_id",TGConfig.getDirectoryID_TWO());
                    intent.putExtra("PARAS_TITLE",item.getPackageName());
                }else {
                    intent=new Intent(mContext,HtmlBuyActivity.class);
                    // The package id is sent as a String, not an int.
                    intent.putExtra("web_pid",String.valueOf(item.getPackageId()));
                    intent.putExtra("web_uid",TGConfig.getUserTableId());
                }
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

    }

    @Override
    protected void initData() {
        title.setText(TGConfig.getDirectoryName_TWO());
        refresh();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @OnClick({R.id.btn_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.title:
                readyGoForResult(ChooseInterestActivity.class,CHOOSE_INTEREST);
                break;
        }
    }

    @Override
    public void showElectiveListData(ElectiveListResult result) {
        // A null or empty page adds nothing but still runs the steps below, so the spinner is
        // always closed.
        if (result.getInfo()!=null && result.getInfo().size()>0){
            datas.addAll(result.getInfo());
        }
        if (direct==PULL_DOWN){
            // The end is reached once the rows held cover the server total. With a total of 25 and
            // 10 rows per response, the counts go 10, 20, 25, and the third response turns
            // load-more off.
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
        // An empty list shows the empty-state message and image; otherwise the list content is
        // shown.
        if (datas.size()<=0){
            defaultLayout.showDefaultView("没有找到你要的课程~~",R.drawable.default_empty_buy);
        }else {
            defaultLayout.showSuccessView();
        }
        mAdapter.notifyDataSetChanged();
        gridView.setVisibility(View.VISIBLE);
    }

    private void refresh(){
        // Nothing is cleared or requested unless showNoLoginLayout returns true.
        if (defaultLayout.showNoLoginLayout()){
            // Rows are cleared and the adapter told before the request, so old rows never mix with
            // the new first page.
            datas.clear();
            mAdapter.notifyDataSetChanged();
            direct=PULL_DOWN;
            pageIndex = 1;
            // The third argument is always 0 here, whereas BuyClassSecondActivity passes its
            // elective id.
            p.getElectiveListData(pageIndex,TGConfig.getDirectoryID_TWO(),0);
        }
    }

    private void loadMore(){
        if (defaultLayout.showNoLoginLayout()){
            direct=PULL_UP;
            // The page number rises before the request; onError steps it back if the request
            // fails.
            pageIndex+=1;
            p.getElectiveListData(pageIndex,TGConfig.getDirectoryID_TWO(),0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the directory picker counts. A cancelled pick leaves the
        // title and the list as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_INTEREST:
                    // The title and the list are both read again from TGConfig, so the heading and
                    // the rows come from the same directory.
                    title.setText(TGConfig.getDirectoryName_TWO());
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
