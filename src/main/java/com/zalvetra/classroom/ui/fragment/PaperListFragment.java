/*
 * Shows a paged list of exam papers for one directory, level and paper type, and acts on each
 * row's buttons: it starts or resumes an exam, submits a paper and opens its report, or exports
 * its PDF. Pull-to-refresh and load-more go through refresh and loadMore, which set pageIndex and
 * direct and ask the presenter for a page; replies come back in showSpecialList or onError. An
 * event bus message can reload the list, or set isStateChange so the next reply replaces only the
 * row last tapped, held in tempPostion. PDF exports go through the shared PdfDownManager, whose
 * callbacks in mListener drive the progress view and the share step.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.SpecialListBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.classroom.http.PdfDownload.PdfDownManager;
import com.zalvetra.classroom.http.PdfDownload.PdfInfo;
import com.zalvetra.classroom.mvp.presenter.PaperListPresenter;
import com.zalvetra.classroom.mvp.view.PaperListView;
import com.zalvetra.classroom.ui.activity.PaperTypeActivity;
import com.zalvetra.classroom.ui.activity.TestReportActivity;
import com.zalvetra.classroom.ui.activity.TiKuKaoShiActivity;
import com.zalvetra.classroom.utils.SystemShareUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperListFragment extends BaseMVPFragment<PaperListView, PaperListPresenter> implements PaperListView {
    @BindView(R.id.x_recyclerview_question_set)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    /**
     * Page overlay added to fl_content; its show result gates every request, and its own refresh
     * callback reloads the list.
     */
    private DefaultPage defaultPage;
    private int pageIndex = 1;
    private SpecialAdapter mAdapter;
    private List<SpecialListBean.InfoBean> mMLList;
    private int mDirectoryID;
    private int mLevel;
    private int mType;
    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;
    private int direct;
    /**
     * When true, the next showSpecialList reply updates one row instead of appending a page.
     */
    private boolean isStateChange = false;
    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;
    /**
     * Adapter position of the row whose start button was last tapped; changeState and
     * showSpecialList use it to re-fetch and replace that row.
     */
    private int tempPostion;

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning here keeps rows already loaded.
        if (mMLList.size() == 0) {
            refresh();
        }
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public PaperListPresenter initPresenter() {
        return new PaperListPresenter();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // The refresh message reloads from page 1 and scrolls back to the top.
        if (msg.equals("evenbus_tag_refresh")) {
            refresh();
            rlv.scrollToPosition(0);
        } else if (msg.equals("evenbus_tag_baocun")) {
            //状态变化时只更新当前条目
            isStateChange = true;
            changeState();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_special_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Arguments must carry directory_id, SpecialLevel and PAPER_TYPE; all three are sent with
        // each list request.
        mDirectoryID = bundle.getInt("directory_id");
        mLevel = bundle.getInt("SpecialLevel");
        mType = bundle.getInt("PAPER_TYPE");
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                PaperListFragment.this.refresh();
            }
        };
        fl_content.addView(defaultPage);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//这里用线性显示 又可以有两种 参数
        rlv.setLayoutManager(layoutManager);
        mMLList = new ArrayList<>();
        mAdapter = new SpecialAdapter(mMLList, mContext);
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SpecialAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(int position) {
                // Status 0 or 3 opens the exam with operateStatus 0, and 1 passes the row's own
                // status. Status 2 submits the paper for the current user, and 4 only shows a
                // message; any other status does nothing.
                if (mMLList.size() > 0) {
                    SpecialListBean.InfoBean infoBean = mMLList.get(position);
                    int status = infoBean.getBtnStatus();
                    // Remembered for every status, so a later save message can refresh this row.
                    tempPostion = position;
                    switch (status) {
                        case 0:
                        case 3:
                            //开始考试
                            Intent intentNew = new Intent(mContext, TiKuKaoShiActivity.class);
                            intentNew.putExtra("PaperID", infoBean.getPaperId());
                            intentNew.putExtra("operateStatus", 0);
                            intentNew.putExtra("tag", "moni_linian");
                            startActivity(intentNew);
                            break;
                        case 1:
                            //继续考试
                            Intent intentCon = new Intent(mContext, TiKuKaoShiActivity.class);
                            intentCon.putExtra("PaperID", infoBean.getPaperId());
                            intentCon.putExtra("operateStatus", infoBean.getBtnStatus());
                            intentCon.putExtra("tag", "moni_linian");
                            startActivity(intentCon);
                            break;
                        case 2:
                            //交卷
                            if (defaultPage.show()) {
                                int paperID = infoBean.getPaperId();
                                // The reply arrives in showJiaoJuan, which opens the report.
                                p.jiaojuan(new MockSubmitBean(paperID, TGConfig.getUserID(), 1));
                            }
                            break;
                        case 4:
                            //需先购买配套课程
                            ToastUtils.showClassical("此试题为配套课程所用，需要先购买相应课程哦！");
                            break;
                    }
                }
            }

            @Override
            public void onExportClick(View view, int position) {
                // Without a network connection the tap is ignored with no message.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    return;
                }
                SpecialListBean.InfoBean infoBean = mMLList.get(position);
                int PaperID = infoBean.getPaperId();
                String PaperTitle = infoBean.getPaperTitle();
                String DownUrl = infoBean.getDownUrl();
                File pdfDir = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));
                // The file is named after the paper title inside the PDF download directory; for
                // example, the title Mock 1 gives <dir>/Mock 1.pdf.
                String pdfPath = pdfDir.getAbsolutePath() + "/" + PaperTitle + ".pdf";
                mPdfInfo = new PdfInfo();
                mPdfInfo.setId(String.valueOf(PaperID));
                mPdfInfo.setDownUrl(DownUrl);
                mPdfInfo.setSavePath(pdfPath);
                // mListener receives the start, completion and error callbacks for this download.
                mPdfInfo.setListener(mListener);
                mPdfDownManager = PdfDownManager.getInstance();
                mPdfDownManager.startDown(mPdfInfo);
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

    /**
     * Runs only when defaultPage.show returns true; clearing and notifying first keeps old rows
     * from showing during the request.
     */
    private void refresh() {
        if (defaultPage.show()) {
            pageIndex = 1;
            mMLList.clear();
            mAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            p.getSpecialList(mDirectoryID, mLevel, mType, pageIndex);
        }
    }

    private void changeState() {
        if (defaultPage.show()) {
            // Asks again for the page holding the tapped row without clearing, so showSpecialList
            // can pick the tapped row out of that page.
            p.getSpecialList(mDirectoryID, mLevel, mType, tempPostion / 20 + 1);
        }
    }

    /**
     * Keeps the current rows and moves to the next page, which showSpecialList appends.
     */
    private void loadMore() {
        if (defaultPage.show()) {
            pageIndex = ++pageIndex;
            direct = PULL_UP;
            p.getSpecialList(mDirectoryID, mLevel, mType, pageIndex);
        }
    }

    @Override
    public void showSpecialList(SpecialListBean result) {
        List<SpecialListBean.InfoBean> infoBeans = result.getInfo();
        // The flag is cleared before use, so later replies append normally again.
        if (isStateChange) {
            isStateChange = false;
            if (mMLList.size() > 0) {
                // Relies on 20 rows per page; the reply is for the tapped row's page, e.g. row 45
                // maps to index 5 of page 3.
                SpecialListBean.InfoBean infosBean = infoBeans.get(tempPostion % 20);
                mMLList.set(tempPostion, infosBean);
                mAdapter.notifyItemChanged(tempPostion);
            }
        } else {
            // Uses the same finishing rule as the news list: once rows reach the server total the
            // pull ends with no more data. For example, 20 rows of a total of 20 after page 1 end
            // the refresh that way.
            if (infoBeans != null && infoBeans.size() > 0) {
                mMLList.addAll(infoBeans);
            }
            if (direct == PULL_DOWN) {
                if (mMLList.size() >= result.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mMLList.size() >= result.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // An empty list shows the blank page; the adapter is always notified.
            if (mMLList.size() == 0) {
                defaultPage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showJiaoJuan(MockSubmitResult result) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        // Opens the test report for the reportId in the submit reply.
        intent.putExtra("reportID", result.getInfo().getReportId());
        intent.putExtra("tag", "moni_linian");
        startActivity(intent);
    }

    /**
     * Created with the fragment, so every export shares this listener; it reads the
     * mPdfDownManager set in onExportClick.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {

        @Override
        public void onComplete(Object object) {
            PdfInfo info = ((PdfInfo) object);
            // Records the downloaded path against the paper id, then redraws all rows.
            TGConfig.setDownPdf(info.getId(), info.getSavePath());
            hidePdfProgress();
            mAdapter.notifyDataSetChanged();
            String pdfPath = info.getSavePath();
            // 界面在前台时才分享文件
            if (TGCommonUtils.isForeground(mContext, PaperTypeActivity.class.getSimpleName())) {
                SystemShareUtil.sendFileByApp(mContext, pdfPath);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void onError(Throwable e) {
            hidePdfProgress();
            // Stops the shared manager only if an export has set both fields.
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
            ToastUtils.showClassical("下载失败");
        }

        @Override
        public void onNext(Object object) {

        }

        @Override
        public void updateProgress(long p1, long p2) {

        }
    };

    private void showPdfProgress() {
        ll_progress.setVisibility(View.VISIBLE);
    }

    private void hidePdfProgress() {
        ll_progress.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
