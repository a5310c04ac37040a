/*
 * Shows one feedback thread and lets the user ask a follow-up. initData calls loadDetail, which
 * asks FeedbackDetailPresenter for the thread whose id came from the starting intent. The
 * presenter answers through showFeedbackDetail, which refills the list shared with the adapter and
 * shows or hides the ask-again button. That button opens AppFeedBackActivity for a result, and a
 * RESULT_OK reply both sets this screen's own result and runs loadDetail again.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.feedbackdetail.FeedbackDetailAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.FeedbackDetailPresenter;
import com.zalvetra.classroom.mvp.view.FeedbackDetailView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback thread (extra "TABLE_ID"): the question first, then answers and follow-ups. A
 * follow-up is written in AppFeedBackActivity; once one is sent the thread reloads and this screen
 * returns RESULT_OK so FeedbackListActivity reloads too.
 */
public class FeedbackDetailActivity extends BaseMVPActivity<FeedbackDetailView, FeedbackDetailPresenter> implements FeedbackDetailView {

    /**
     * Request code for AppFeedBackActivity; onActivityResult reacts only to a reply that carries
     * this code.
     */
    private static final int REQUEST_ASK_AGAIN = 10001;

    private TGTitle title;
    private RecyclerView rvFeedbackDetail;
    private TextView btnAskAgain;

    private DefaultLayout defaultLayout;
    private FeedbackDetailAdapter mAdapter;
    /** Shared with the adapter, so it is only cleared and refilled. */
    private final List<FeedbackDetailResult.InfoBean.AnswerListBean> mList = new ArrayList<>();
    /**
     * Thread id from the "TABLE_ID" extra, 0 when the extra is absent; it goes both to the
     * presenter and on to AppFeedBackActivity.
     */
    private int tableId;

    @Override
    protected FeedbackDetailPresenter initPresenter() {
        return new FeedbackDetailPresenter();
    }

    @Override
    protected void preInit() {
        tableId = getIntent().getIntExtra("TABLE_ID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        title = (TGTitle) findViewById(R.id.title);
        rvFeedbackDetail = (RecyclerView) findViewById(R.id.rv_feedback_detail);
        btnAskAgain = (TextView) findViewById(R.id.btn_ask_again);

        // The returned DefaultLayout switches the recycler view between its no-login, empty and
        // loaded states; loadDetail and showFeedbackDetail both go through it.
        defaultLayout = DefaultService.register(rvFeedbackDetail);
        rvFeedbackDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FeedbackDetailAdapter(mContext, mList);
        rvFeedbackDetail.setAdapter(mAdapter);
        // Shown once the thread has loaded.
        btnAskAgain.setVisibility(View.GONE);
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
        btnAskAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when NoDoubleClickUtils flags it as a double click on this
                // view's id.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("TABLE_ID", tableId);
                // Started for a result so that onActivityResult learns whether a follow-up was
                // sent.
                readyGoForResult(AppFeedBackActivity.class, REQUEST_ASK_AGAIN, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // The request is made only when showNoLoginLayout returns true; otherwise nothing loads
        // and the state layout keeps what it put up.
        if (defaultLayout.showNoLoginLayout()) {
            p.getFeedbackList(tableId);
        }
    }

    @Override
    public void showFeedbackDetail(FeedbackDetailResult data) {
        // Any msgCode other than "001" counts as a failure: a toast shows the server's errMsg or a
        // fixed fallback, and the list, state view and button keep what they showed before.
        if (!TextUtils.equals("001", data.getMsgCode())) {
            ToastUtils.showClassical(TextUtils.isEmpty(data.getErrMsg()) ? "加载失败" : data.getErrMsg());
            return;
        }
        // Cleared first so a reload replaces the thread instead of appending to it; a null info or
        // answer list leaves it empty.
        mList.clear();
        if (data.getInfo() != null && data.getInfo().getAnswerList() != null) {
            mList.addAll(data.getInfo().getAnswerList());
        }
        mAdapter.notifyDataSetChanged();
        // An empty thread shows the default view and hides the button, so a follow-up can only be
        // asked on a thread with at least one entry.
        if (mList.isEmpty()) {
            defaultLayout.showDefaultView("暂无反馈内容");
            btnAskAgain.setVisibility(View.GONE);
        } else {
            defaultLayout.showSuccessView();
            btnAskAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a form closed without sending leaves the
        // thread and this screen's result untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ASK_AGAIN) {
            // The entry changed, so the list behind this screen has to reload as well.
            setResult(RESULT_OK);
            loadDetail();
        }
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
    public void onEvent(String event) {
    }
}
