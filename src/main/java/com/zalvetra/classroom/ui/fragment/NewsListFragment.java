/*
 * Shows a paged, pull-to-refresh list of news items and opens a tapped item in a web page
 * activity. initView reads the type id from the arguments, builds a vertical RecyclerView over the
 * shared datas list with a picture delegate and a word delegate, and wires the refresh layout to
 * refresh and loadMore. Those two methods set direct and pageIndex and ask the presenter for a
 * page. The presenter answers through showNewsList, which appends rows and picks how to finish the
 * pull, or through onError. onResume starts the first load whenever the list is empty.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.news.PictureItemViewDelegate;
import com.zalvetra.classroom.adapter.news.WordItemViewDelegate;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;
import com.zalvetra.classroom.customView.itemDecoration.SpacesItemDecoration;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.mvp.presenter.NewsListPresenter;
import com.zalvetra.classroom.mvp.view.NewsListView;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class NewsListFragment extends BaseMVPFragment<NewsListView,NewsListPresenter> implements NewsListView {
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last request, starting at 1; refresh resets it and loadMore advances it.
     */
    private int pageIndex = 1;
    private int mTypeId;
    private DefaultLayout defaultLayout;
    private MultiItemTypeAdapter<NewsListBean.InfoBean> mAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so each change is followed by
     * a notify call.
     */
    private ArrayList<NewsListBean.InfoBean> datas = new ArrayList<>();
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Holds PULL_DOWN or PULL_UP for the request in flight, so showNewsList knows whether to
     * finish a refresh or a load-more.
     */
    private int direct;

    public static NewsListFragment newInstance(){
        return new NewsListFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    public NewsListPresenter initPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while nothing is shown, so coming back to the fragment keeps rows already
        // loaded.
        if (datas.size() == 0) {
            refresh();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onEvent(String msg) {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Arguments must be set before the view is built and carry the int directory_id, which is
        // used as the type id in list requests and detail URLs.
        mTypeId = bundle.getInt("directory_id");
        defaultLayout = DefaultService.register(refreshLayout);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//这里用线性显示 又可以有两种 参数
        gridView.setLayoutManager(layoutManager);
        // The adapter holds the same datas list, so rows appended in showNewsList appear after
        // notifyDataSetChanged.
        mAdapter = new MultiItemTypeAdapter<>(mContext, datas);
        mAdapter.addItemViewDelegate(new PictureItemViewDelegate());
        mAdapter.addItemViewDelegate(new WordItemViewDelegate());
        Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        int left = DensityUtil.dip2px(mContext, 19);
        // The pixel value dip2px gives for 19 is used as both side insets, so the divider stops
        // short of both edges.
        InsetDrawable insetDrawable = new InsetDrawable(divider, left, 0, left, 0);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(mContext);
        spacesItemDecoration.setDrawable(insetDrawable);
        gridView.addItemDecoration(spacesItemDecoration);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps the utility reports as a repeat for this view id are ignored, so a quick
                // double tap opens one page.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                NewsListBean.InfoBean infoBean = datas.get(position);
                Bundle bundle = new Bundle();
                // Items with no URL get a detail page built from the base URL; for example,
                // TableId 7 and type id 3 give
                // .../#/zxDetail?TableId=7&TypeId=3&DirectoryId=<second directory id>&isApp=true.
                // Items that have a URL get ?isApp=true appended.
                String url = TextUtils.isEmpty(infoBean.getUrl()) ? Urls.MWEB_BASE_URL + "/#/zxDetail?TableId="
                                                                   + infoBean.getTableId() + "&TypeId=" + mTypeId + "&DirectoryId=" + TGConfig.getDirectoryID_TWO() + "&isApp=true" : infoBean.getUrl() + "?isApp=true";
                bundle.putString("webview_url", url);
                bundle.putInt("WEBVIEW_ISSHARE",1);
                Intent intent = new Intent(mContext, HtmlAdvertisingActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        gridView.setAdapter(mAdapter);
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
    /**
     * Starts over from page 1 only when showNoLoginLayout returns true; rows are cleared and the
     * adapter notified before the request, so old rows are not shown while it runs.
     */
    private void refresh(){
        if (defaultLayout.showNoLoginLayout()) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getNewsList(TGConfig.getDirectoryID_TWO(),mTypeId, pageIndex);
        }
    }

    /**
     * Also gated by showNoLoginLayout; moves to the next page and keeps existing rows, and the
     * reply is appended to them.
     */
    private void loadMore(){
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            pageIndex = ++pageIndex;
            p.getNewsList(TGConfig.getDirectoryID_TWO(),mTypeId, pageIndex);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    public void showNewsType(NewsTypeResult result) {

    }

    @Override
    public void showNewsList(NewsListBean result) {
        // A null or empty page adds nothing but still finishes the pull below.
        if (result.getInfo() != null && result.getInfo().size() > 0){
            datas.addAll(result.getInfo());
        }
        // The pull ends as no-more-data once the rows reach the server's total. For example, with
        // a total of 25, 20 rows after page 1 finish normally; 5 more from page 2 make 25 and end
        // with no more data.
        if (direct == PULL_DOWN) {
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // An empty list shows the default view with its no-data text; otherwise the success view
        // is shown.
        if (datas.size() <= 0){
            defaultLayout.showDefaultView("暂无数据");
        }else{
            defaultLayout.showSuccessView();
        }
        mAdapter.notifyDataSetChanged();
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
