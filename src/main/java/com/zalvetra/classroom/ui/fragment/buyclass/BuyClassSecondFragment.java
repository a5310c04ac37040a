/*
 * Lists elective items for one directory id in a RecyclerView inside a refresh layout that allows
 * both pull-down (reload from page 1) and pull-up (next page). Every request goes through
 * refreshData to the presenter, and the reply arrives in showElectiveListData. That method reads
 * the field direct, set before the request, to decide whether to replace or append and whether to
 * advance pageIndex. It then recomputes loadMore from the total count, which gates later pull-ups.
 * Tapping an item opens either a second-level list or a purchase page, depending on its level
 * type.
 */
package com.zalvetra.classroom.ui.fragment.buyclass;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ChoseClassAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.PtrClassicListFooter;
import com.zalvetra.classroom.customView.PtrClassicListHeader;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;
import com.zalvetra.classroom.mvp.presenter.ElectiveListPresenter;
import com.zalvetra.classroom.mvp.view.ElectiveListView;
import com.zalvetra.classroom.ui.activity.BuyClassSecondActivity;
import com.zalvetra.classroom.ui.activity.HtmlBuyActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class BuyClassSecondFragment extends BaseMVPFragment<ElectiveListView, ElectiveListPresenter> implements ElectiveListView{
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private DefaultPage defaultPage;
    /**
     * The most recently tapped item, read only inside the click handler.
     */
    private ElectiveListResult.InfoBean item;
    protected final static int PULL_UP = 1;
    protected final static int PULL_DOWN = 2;//下拉都是重新加载数据
    /**
     * Records which kind of request is in flight; it must be set before refreshData because both
     * the page number and the reply handling read it.
     */
    private int direct; //下拉刷新还是上拉加载更多

    /**
     * Set false once every item reported by the server is loaded, so pull-up shows a toast instead
     * of requesting.
     */
    private boolean loadMore = true;
    /**
     * The last page already loaded; pull-up requests the page after it.
     */
    private int pageIndex = 1;
    private int mDirectoryId;//资料Id

    private ArrayList<ElectiveListResult.InfoBean> datas = new ArrayList<>();//分类的数据
    private ChoseClassAdapter mAdapter;


    public static BuyClassSecondFragment newInstance()
    {
        BuyClassSecondFragment fragment=new BuyClassSecondFragment();
        return fragment;
    }
    @Override
    public ElectiveListPresenter initPresenter() {
        return new ElectiveListPresenter();
    }

    /**
     * Loads only when the list is empty, so returning to an already filled tab does not fetch
     * again.
     */
    @Override
    protected void lazyLoad() {
        if (datas.size() == 0) {
            initData();
        }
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
    public void onEvent(String eventType) {

    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments; if the key is absent, Bundle.getInt yields
        // 0.
        mDirectoryId=getArguments().getInt("directory_id");

        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                // The blank page's retry repeats whatever kind of request direct currently names.
                refreshData();
            }
        };
        fl_content.addView(defaultPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        // A 15dp inset, converted to pixels, keeps the divider clear of both list edges.
        int padding = DensityUtil.dip2px(mContext, 15);
        InsetDrawable insetDrawable = new InsetDrawable(drawable, padding, 0, padding, 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDrawable);
        gridView.addItemDecoration(itemDecoration);
        mAdapter = new ChoseClassAdapter(datas, getContext());
        gridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChoseClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                item = datas.get(position);
                // Level type 1 opens BuyClassSecondActivity for the sub-list; any other value
                // opens HtmlBuyActivity for the package.
                if (item.getLevelType() == 1) {
                    //二级分类
                    Intent intent = new Intent(mContext, BuyClassSecondActivity.class);
                    intent.putExtra("ElectiveId", item.getElectiveId());
                    intent.putExtra("directory_id", mDirectoryId);
                    intent.putExtra("PARAS_TITLE", item.getPackageName());
                    startActivity(intent);
                } else  {
                    //课程
                    Intent intent = new Intent(mContext,HtmlBuyActivity.class);
                    intent.putExtra("web_pid",String.valueOf(item.getPackageId()));
                    intent.putExtra("web_uid",TGConfig.getUserTableId());
                    startActivity(intent);
                }
            }
        });
        //设置下拉刷新属性
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        //设置上拉加载监听
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        //下拉刷新监听
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //弹回
                fragmentConsultationPtr.refreshComplete();
                // Set before refreshData so the request asks for pageIndex + 1 and the reply
                // appends rather than replaces.
                direct = PULL_UP;
                if (loadMore) {
                    // The next page is requested; the index advances once its reply comes back.
                    refreshData();
                } else {
                    // Shown when the last reply already covered the total count.
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //弹回
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_DOWN;
                // The page index resets before the request, so the reload asks for page 1.
                pageIndex = 1;
                refreshData();
            }
        });

    }
    @Override
    public void initListener() {

    }

    private void refreshData()
    {
        if (defaultPage.showNoLoginLayout())
        {
            // This only asks when defaultPage.showNoLoginLayout() returns true. Example: with
            // pages 1 and 2 loaded, pageIndex is 2, so a pull-up requests page 3, and a pull-down
            // or initial load requests pageIndex, which is 1.
            p.getElectiveListData(direct == PULL_UP ? pageIndex + 1 : pageIndex,mDirectoryId,0);
        }
    }

    @Override
    protected void initData()
    {
        // The first load is treated as a pull-down so the reply replaces the list.
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }



    @Override
    public void showElectiveListData(ElectiveListResult result) {
        if (direct == PULL_DOWN) {
            // A pull-down reply replaces the list, so old rows are dropped before the new page is
            // added.
            datas.clear();
            if (result.getInfo() == null) {
                defaultPage.showBlankLayout("暂无数据");
            } else {
                defaultPage.showSuccessLayout();
            }
        }
        if (direct == PULL_UP) {
            // The index advances only when a page actually arrives, so a pull-up without a reply
            // leaves it unchanged and the next pull-up asks for the same page again.
            pageIndex++;
        }
        // A null info list adds nothing but still updates the empty state and loadMore below.
        if (result.getInfo() != null) {
            datas.addAll(result.getInfo());
        }
        if (datas.size()<=0)
        {
            defaultPage.showBlankLayout("暂无数据");
        }else {
            defaultPage.showSuccessLayout();
        }
        // Example: with a total count of 25, after 20 rows loadMore stays true, and after 25 it
        // becomes false. An empty list with a total of 0 also ends paging.
        if (datas.size() >= result.getTotalCount()) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        mAdapter.notifyDataSetChanged();

        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_elective;
    }
}
