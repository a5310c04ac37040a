/*
 * Shows one user's study records for a directory as a list that pages through the presenter:
 * pull-down clears the list and asks for page 1, and pull-up asks for the next page. The presenter
 * answers through showUserStudyRecord or onError, and the shared fields direct and pageIndex tell
 * those callbacks which gesture to finish and which page was asked for. The reply's total count
 * decides when the refresh layout is marked as having no more data. Tapping a row opens its test
 * report, and the string event "evenbus_tag_refresh" reloads from page 1.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.StudyRecordBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.StudyRecordPersenter;
import com.zalvetra.classroom.mvp.view.StudyRecordView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练习记录
 */

public class StudyRecordActivity extends BaseMVPActivity<StudyRecordView, StudyRecordPersenter> implements StudyRecordView {

    @BindView(R.id.record_recyclerview)
    RecyclerView record_recyclerview;
    @BindView(R.id.title)
    TGTitle tgTitle;
    /**
     * Backing list of the adapter, created in initWrapper; refresh clears it and each reply
     * appends to it, so it holds every page loaded so far.
     */
    private List<StudyRecordBean.InfoBean> recordList;
    /**
     * All change notifications go through this wrapper rather than the inner adapter, since the
     * wrapper is what the RecyclerView holds.
     */
    private LoadMoreWrapper mMLWrapper;
    private DefaultLayout defaultLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;
    /**
     * Set to PULL_DOWN or PULL_UP just before each request; showUserStudyRecord reads it to choose
     * between finishing a refresh and finishing a load-more.
     */
    private int direct;

    /**
     * 默认页码为1
     */
    int pageIndex = 1;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    private int mDirectoryID;

    @Override
    protected StudyRecordPersenter initPresenter() {
        return new StudyRecordPersenter();
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the intent carries no "directory_id"; the value is sent unchanged
        // with every request.
        mDirectoryID = getIntent().getIntExtra("directory_id", 0);
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
        // The returned layout is used later both to gate requests on login and to show the
        // empty-list page.
        defaultLayout = DefaultService.register(refreshLayout);
        record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run before any refresh, because refresh and loadMore dereference recordList and
        // mMLWrapper, which initWrapper creates.
        initWrapper();
        //下拉上拉初定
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
     * 刷新
     */
    private void refresh() {
        //未登录状态
        if (!defaultLayout.showNoLoginLayout()) {
            return;
        }
        //清空list里面内容
        recordList.clear();
        // Notifying right after clear keeps the adapter from binding positions that no longer
        // exist while the page-1 request is in flight.
        mMLWrapper.notifyDataSetChanged();
        direct = PULL_DOWN;
        pageIndex = 1;
        // Page 1 is requested into an empty list, so after the reply the list holds exactly that
        // page.
        p.getUserStudyRecord(mDirectoryID, TGConfig.getUserID(), pageIndex);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        //未登录状态
        if (!defaultLayout.showNoLoginLayout()) {
            return;
        }
        direct = PULL_UP;
        // The page advances before the request and is stepped back in onError if the request
        // fails or the reply carries an error code.
        pageIndex++;
        // Replies append to recordList, so the list grows page by page until its size reaches the
        // total count.
        p.getUserStudyRecord(mDirectoryID, TGConfig.getUserID(), pageIndex);
    }

    private void initWrapper() {
        recordList = new ArrayList<>();
        CommonAdapter adapter = new CommonAdapter<StudyRecordBean.InfoBean>(mContext, R.layout.pagers_record_item, recordList) {
            @Override
            protected void convert(ViewHolder holder, StudyRecordBean.InfoBean infoBean, final int position) {
                TextView tv_record_title = holder.getView(R.id.tv_record_title);
                TextView tv_time = holder.getView(R.id.tv_time);
                // Reads by position from recordList, the same list the adapter was built on, so it
                // matches the infoBean argument.
                StudyRecordBean.InfoBean recordBean = recordList.get(position);
                tv_record_title.setText(recordBean.getPaperName());
                tv_time.setText(recordBean.getCreateTime());
            }
        };
        Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.divider_thick);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        record_recyclerview.addItemDecoration(dividerItemDecoration);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Ignores a second tap that NoDoubleClickUtils flags for the same view id, so one
                // tap opens one report.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Guards the get(position) below against a click arriving while refresh has just
                // emptied the list.
                if (recordList != null && recordList.size() > 0) {
                    //跳转到报告页面
                    String reportID = recordList.get(position).getReportID();
                    Intent intent = new Intent(mContext, TestReportActivity.class);
                    intent.putExtra("reportID", reportID);
                    // TestReportActivity receives this fixed tag alongside the report id.
                    intent.putExtra("tag", "moni_linian");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mMLWrapper = new LoadMoreWrapper(adapter);
        record_recyclerview.setAdapter(mMLWrapper);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Same path as a pull-down: the list is cleared and page 1 is fetched again.
        if (message.equals("evenbus_tag_refresh")) {
            pageIndex = 1;
            refresh();
        }
    }

    @Override
    public void showUserStudyRecord(StudyRecordBean studyRecordBean) {
        // A null or empty info list adds nothing, but the refresh layout is still finished below.
        if (studyRecordBean.getInfo() != null && studyRecordBean.getInfo().size() > 0) {
            recordList.addAll(studyRecordBean.getInfo());
        }
        // Compared with the number of rows now held: with 25 records in total and 10 per page,
        // after the third page the list holds 25, 25 >= 25, so no more data is marked and further
        // pull-ups stop.
        int power = studyRecordBean.getTotalCount();
        if (direct == PULL_DOWN) {
            if (recordList.size() >= power) {
                refreshLayout.finishRefreshWithNoMoreData();//完成刷新并标记没有更多数据
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (recordList.size() >= power) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // With no rows at all the empty page is shown and the list is not notified; refresh
        // already notified it after clearing.
        if (recordList.size() == 0) {
            showEmptyDataView();
            return;
        }
        mMLWrapper.notifyDataSetChanged();
        record_recyclerview.setVisibility(View.VISIBLE);
    }

    private void showEmptyDataView() {
        defaultLayout.showDefaultView(mContext.getResources().getString(R.string.no_julu));
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request, or a reply with an error code, ends the pull, and a failed
        // load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The pull is finished and pageIndex is corrected before the base class handles the
        // message.
        super.onError(errMsg);
    }
}
