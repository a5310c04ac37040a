/*
 * Shows a paged list of test papers in a RecyclerView. It loads 1-based pages through
 * SpecialPresenter and gets them back in showSpecialList; the presenter call it uses depends on
 * whether a directory id came with the intent. Pull-down restarts at page 1 and pull-up asks for
 * the next page, while the direct field records which of the two is pending so the matching
 * refresh-layout gesture is finished. Tapping a row's start button opens an exam, submits for a
 * report or shows a purchase notice, and it remembers the row so a later EventBus tag can reload
 * just that row. A row's export button downloads its PDF behind a progress overlay and passes the
 * saved file to SystemShareUtil.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.SpecialAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.classroom.http.PdfDownload.PdfDownManager;
import com.zalvetra.classroom.http.PdfDownload.PdfInfo;
import com.zalvetra.classroom.mvp.presenter.SpecialPresenter;
import com.zalvetra.classroom.mvp.view.SpecialView;
import com.zalvetra.classroom.utils.SystemShareUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialListActivity extends BaseMVPActivity<SpecialView, SpecialPresenter> implements SpecialView {
    /**
     * Values for direct. They record which gesture started the pending list request, and
     * showSpecialList reads them to finish the right animation.
     */
    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;
    @BindView(R.id.title)
    TGTitle mTitle;
    @BindView(R.id.x_recyclerview_question_set)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    private DefaultPage defaultPage;

    /**
     * Backing list shared with mAdapter. Rows are appended, cleared or replaced in place, and the
     * adapter is notified after each change.
     */
    private List<SpecialListBean.InfoBean> mMLList;
    /**
     * These ids come from intent extras and default to 0. A nonzero mDirectoryID switches every
     * list request to getCepingList.
     */
    private int mSpecialID;
    private int mParentSpecialID;
    private SpecialAdapter mAdapter;
    /**
     * Last page requested, counted from 1. refresh resets it, and loadMore increments it before
     * asking.
     */
    private int pageIndex = 1;
    private int mDirectoryID;
    private int direct;
    /**
     * Position of the row whose start button was tapped last. changeState and showSpecialList use
     * it to find and replace that row.
     */
    private int tempPostion;
    /**
     * Set by the save event just before changeState, and cleared by the next showSpecialList,
     * which then patches one row instead of appending.
     */
    private boolean isStateChange = false;

    private PdfDownManager mPdfDownManager;
    /**
     * Kept so onError can stop the download in progress. It is null until the first export tap.
     */
    private PdfInfo mPdfInfo;
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onComplete(Object t) {
            PdfInfo pdfInfo = (PdfInfo) t;
            // Records the saved path under the paper id, then redraws the rows.
            TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());
            hidePdfProgress();
            mAdapter.notifyDataSetChanged();
            String savePath = pdfInfo.getSavePath();
            // The file is shared only while this activity is in front, and stopDown is called only
            // in that case too.
            if (TGCommonUtils.isForeground(mContext, SpecialListActivity.class.getSimpleName())) {
                SystemShareUtil.sendFileByApp(mContext, savePath);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void onError(Throwable e) {
            // Both are null until the first export tap, hence the check.
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
            hidePdfProgress();
            ToastUtils.showClassical("下载失败");
        }

        @Override
        public void updateProgress(long readLength, long countLength) {

        }
    };

    @Override
    protected SpecialPresenter initPresenter() {
        return new SpecialPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_list;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("special_name");
        // Missing int extras read as 0.
        mSpecialID = intent.getIntExtra("special_id", 0);
        mParentSpecialID = intent.getIntExtra("parent_special_id", 0);
        mDirectoryID = intent.getIntExtra("directory_id", 0);
        mTitle.setTitle(title);
        mTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });

        // 默认布局
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                SpecialListActivity.this.refresh();
            }
        };
        // The placeholder sits in fl_content, and its refresh override reloads page 1 through the
        // activity's refresh.
        fl_content.addView(defaultPage);

        //垂直排列
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(linearLayoutManager);
        mMLList = new ArrayList<>();
        mAdapter = new SpecialAdapter(mMLList, mContext);
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SpecialAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(int position) {
                // The size check ignores taps that arrive while refresh has emptied the list.
                if (mMLList.size() > 0) {
                    SpecialListBean.InfoBean bean = mMLList.get(position);
                    int paperId = bean.getPaperId();
                    int btnStatus = bean.getBtnStatus();
                    Intent intent = null;
                    tempPostion = position;
                    // Status 0 and 3 open the exam fresh with operateStatus 0, and 1 resumes it
                    // with operateStatus 1. Status 2 submits the paper for a report, 4 only shows
                    // a purchase notice, and any other value does nothing.
                    switch (btnStatus) {
                        case 0://开始测试
                        case 3://重新作答
                            intent = new Intent(mContext, TiKuKaoShiActivity.class);
                            intent.putExtra("PaperID", paperId);
                            intent.putExtra("operateStatus", 0);
                            intent.putExtra("tag", "moni_linian");
                            startActivity(intent);
                            break;
                        case 1://继续作答
                            intent = new Intent(mContext, TiKuKaoShiActivity.class);
                            intent.putExtra("PaperID", paperId);
                            intent.putExtra("operateStatus", bean.getBtnStatus());
                            intent.putExtra("tag", "moni_linian");
                            startActivity(intent);
                            break;
                        case 2://查看成绩
                            if (defaultPage.show()) {
                                MockSubmitBean mockSubmitBean = new MockSubmitBean(paperId, TGConfig.getUserID(), 1);
                                // The presenter's answer arrives in showJiaoJuan, which opens
                                // TestReportActivity with the returned report id.
                                p.jiaojuan(mockSubmitBean);
                            }
                            break;
                        case 4://未购买
                            ToastUtils.showClassical("此试题为配套课程所用，需要先购买相应课程哦！");
                            break;
                    }
                }
            }

            @Override
            public void onExportClick(View v, int position) {
                // Without a network the tap is ignored, with no message shown.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    return;
                }
                SpecialListBean.InfoBean infoBean = mMLList.get(position);
                int entityID = infoBean.getPaperId();
                String entityTitle = infoBean.getPaperTitle();
                String downUrl = infoBean.getDownUrl();
                File pdfDir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
                // The file is named after the paper title; for example, a title of Unit 1 gives
                // the path <pdf dir>/Unit 1.pdf.
                String savePath = pdfDir.getAbsolutePath() + "/" + entityTitle + ".pdf";
                mPdfInfo = new PdfInfo();
                mPdfInfo.setId(String.valueOf(entityID));
                mPdfInfo.setDownUrl(downUrl);
                mPdfInfo.setSavePath(savePath);
                mPdfInfo.setListener(mListener);
                // The download manager is reached through getInstance, and the listener set on
                // mPdfInfo receives its start, completion and error callbacks.
                mPdfDownManager = PdfDownManager.getInstance();
                mPdfDownManager.startDown(mPdfInfo);
            }
        });

        //刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });

    }

    private void refresh() {
        if (defaultPage.show()) {
            // The list is cleared and the adapter told before the request, so old rows do not
            // linger while page 1 loads. PULL_DOWN makes the response finish the refresh gesture.
            pageIndex = 1;
            mMLList.clear();
            mAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            if (mDirectoryID != 0) {
                p.getCepingList(mDirectoryID, pageIndex, TGConfig.getUserID());
            } else {
                p.getSpecialList(mSpecialID, mParentSpecialID, pageIndex, TGConfig.getUserID());
            }
        }
    }

    /**
     * Reloads the page holding tempPostion without clearing the list or changing direct.
     * showSpecialList then patches a single row because isStateChange is set.
     */
    private void changeState() {
        if (defaultPage.show()) {
            // Pages hold 20 rows and count from 1, so positions 0 to 19 are page 1 and position 20
            // is page 2.
            int page = tempPostion / 20 + 1;
            if (mDirectoryID != 0) {
                p.getCepingList(mDirectoryID, page, TGConfig.getUserID());
            } else {
                p.getSpecialList(mSpecialID, mParentSpecialID, page, TGConfig.getUserID());
            }
        }
    }

    private void loadMore() {
        if (defaultPage.show()) {
            // pageIndex moves ahead before the call, and PULL_UP makes the response finish the
            // load-more gesture.
            pageIndex++;
            direct = PULL_UP;
            if (mDirectoryID != 0) {
                p.getCepingList(mDirectoryID, pageIndex, TGConfig.getUserID());
            } else {
                p.getSpecialList(mSpecialID, mParentSpecialID, pageIndex, TGConfig.getUserID());
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first load is handled the same way as a pull-down refresh.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String tag) {
        // The refresh tag reloads from page 1 and scrolls to the top. The save tag sets
        // isStateChange first, so the response is treated as a single-row patch.
        if (tag.equals("evenbus_tag_refresh")) {
            refresh();
            rlv.scrollToPosition(0);
        }else if(tag.equals("evenbus_tag_baocun")){
            isStateChange = true;
            changeState();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Lets onEvent, a @Subscribe method, receive EventBus posts.
        return true;
    }

    //加载列表
    @Override
    public void showSpecialList(SpecialListBean data) {
        List<SpecialListBean.InfoBean> info = data.getInfo();
        if (isStateChange) {
            // Cleared first so only this one response is treated as a patch; later pages append as
            // usual.
            isStateChange = false;
            if (mMLList.size() > 0) {
                // The reload asks for the page holding the tapped row, and the row's offset in that
                // page is computed as position modulo 20 (a page size of 20). For example, position
                // 45 maps to index 5 of the returned page 3.
                int sum = tempPostion % 20;
                // The index is taken within the reloaded page, and the new row replaces the old
                // one only at tempPostion.
                SpecialListBean.InfoBean infoBean = info.get(sum);
                mMLList.set(tempPostion, infoBean);
                mAdapter.notifyItemChanged(tempPostion);
            }
        } else {
            // A null or empty page adds nothing but still finishes the gesture below.
            if (info != null && info.size() > 0) {
                mMLList.addAll(info);
            }
            // direct decides which gesture ends. Once the list holds totalCount rows or more, no
            // more data is signalled: with a total of 45 and pages of 20, the third page brings
            // the list to 45 and stops further load-more.
            if (direct == PULL_DOWN) {
                if (mMLList.size() >= data.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mMLList.size() >= data.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // An empty list after the request shows the placeholder's blank layout instead of
            // redrawing.
            if (mMLList.size() == 0) {
                defaultPage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showJiaoJuan(MockSubmitResult data) {
        // Opens the report for the submitted paper, using the same tag that was used when opening
        // the exam.
        Intent intent = new Intent(mContext, TestReportActivity.class);
        intent.putExtra("reportID", data.getInfo().getReportId());
        intent.putExtra("tag", "moni_linian");
        startActivity(intent);
    }

    private void showPdfProgress() {
        // ll_progress covers the list while a PDF downloads. onStart shows it, and onComplete or
        // onError hides it.
        ll_progress.setVisibility(View.VISIBLE);
    }

    private void hidePdfProgress() {
        ll_progress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String erroMessage) {
        ToastUtils.showClassical(erroMessage);
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
