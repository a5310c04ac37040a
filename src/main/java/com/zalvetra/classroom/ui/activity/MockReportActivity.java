/*
 * Shows the mock exam report for one paper. initView reads the PaperID extra and adds a
 * DefaultPage to the content frame, initData starts the first load, and the presenter returns
 * results through showMockReport. The ranking and score kept from that result are passed on when
 * the ranking button opens MockRackingActivity, so that screen gets whatever the last loaded
 * report held. The title's right action opens a dialog listing the report tips from resources.
 */
package com.zalvetra.classroom.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MockReportResult;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.TipsDialog;
import com.zalvetra.classroom.mvp.presenter.MockReportPresenter;
import com.zalvetra.classroom.mvp.view.MockReportView;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.Arrays;

public class MockReportActivity extends BaseMVPActivity<MockReportView, MockReportPresenter> implements MockReportView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_mock_name)
    TextView tvMockName;
    @BindView(R.id.tv_ring_des)
    TextView tvRingDes;
    @BindView(R.id.tv_ring_num)
    TextView tvRingNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * DefaultPage added to flContent; its refresh override calls refreshData, so reloads started
     * from it go through the same request path as the first load.
     */
    private DefaultPage defaultPage;
    /**
     * Copied from the last report and forwarded to the ranking screen; it stays 0 until a report
     * arrives, and 0 is also the value shown as a dash.
     */
    private int ranking;
    private double score;

    @Override
    protected MockReportPresenter initPresenter() {
        return new MockReportPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        // A missing extra falls back to 0, and that 0 is then sent as the paper id in every
        // request.
        mPaperID = getIntent().getIntExtra("PaperID", 0);
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                MockReportActivity.this.refreshData();
            }
        };
        flContent.addView(defaultPage);
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                TipsDialog tipsDialog = new TipsDialog(mContext);
                tipsDialog.setTitle("模考报告说明");
                tipsDialog.setTips(Arrays.asList(getResources().getStringArray(R.array.mock_report_tips)));
                tipsDialog.show();
            }
        });
    }

    /**
     * Read once from the intent and reused by every refresh and by the ranking button.
     */
    private int mPaperID;

    private void refreshData() {
        // The report is requested only when defaultPage.show() returns true; otherwise nothing is
        // sent.
        if (defaultPage.show()) {
            p.getMockReport(mPaperID, TGConfig.getUserID());
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void onEvent(String eventName) {
    }

    @Override
    public void showMockReport(MockReportResult.InfoBean infoBean) {
        tvMockName.setText(infoBean.getPaperName());
        tvRingDes.setText("模考得分");
        score = infoBean.getScore();
        // score is a double, so a score of 90 displays as "90.0".
        tvRingNum.setText(score + "");
        tvUnit.setText("分");
        tvMaxScore.setText(infoBean.getMaxScore() + "分");
        tvAvgScore.setText(infoBean.getAvgScore() + "分");
        tvTotalPoints.setText("总分:" + infoBean.getPaperSumScore() + "分");
        ranking = infoBean.getRanking();
        // A ranking of 0 is shown as a dash instead of a number.
        if (ranking==0){
            tvRanking.setText("——");
        }else {
            tvRanking.setText(ranking + "");
        }

    }

    @OnClick(R.id.btn_ranking)
    public void onViewClicked() {
        // If no report has loaded yet, ranking and score still hold their defaults, 0 and 0.0, and
        // are sent as such.
        Bundle bundle = new Bundle();
        bundle.putInt("PaperID", mPaperID);
        bundle.putInt("RANKING", ranking);
        bundle.putDouble("SCORE", score);
        readyGo(MockRackingActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_report;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
