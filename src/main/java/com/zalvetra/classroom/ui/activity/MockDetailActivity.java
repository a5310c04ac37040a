/*
 * Shows one mock-exam paper: header fields come from the launching Intent, and the rest comes from
 * a detail request sent through the presenter and answered in showMockDetail. showMockDetail picks
 * the main button's label from the exam status and from where the current time falls against the
 * start and end timestamps. onViewClicked and showEntry later read that label back to decide what
 * to do, so the label text is state shared between these methods. Sign-up, submission, the end of
 * the start countdown and a successful return from the exam screen each trigger a new detail
 * request, which redraws the page.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MockDetailResult;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.customView.RatingBar;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.MockDetailPresenter;
import com.zalvetra.classroom.mvp.view.MockDetailView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.NotificationsUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.TimeUtils;
import com.zalvetra.classroom.utils.UMShare;
import com.umeng.socialize.UMShareAPI;

public class MockDetailActivity extends BaseMVPActivity<MockDetailView, MockDetailPresenter> implements MockDetailView {

    /**
     * Request code for the exam screen opened in showEntry; onActivityResult refreshes only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_EXAM = 10000;
    @BindView(R.id.title)
    TGTitle        title;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.rb_difficulty)
    RatingBar      rbDifficulty;
    @BindView(R.id.tv_time)
    TextView       tvTime;
    @BindView(R.id.tv_duration)
    TextView       tvDuration;
    @BindView(R.id.tv_countdown)
    TextView       tvCountdown;
    @BindView(R.id.tv_state)
    TextView       tvState;
    @BindView(R.id.btn_start)
    TextView       btnStart;
    @BindView(R.id.btn_answer_report)
    TextView       btnAnswerReport;
    @BindView(R.id.btn_mock_report)
    TextView       btnMockReport;
    @BindView(R.id.tv_subscribe)
    TextView       tvSubscribe;
    @BindView(R.id.tv_apply_num)
    TextView       tvApplyNum;
    @BindView(R.id.tv_notice)
    TextView       tvNotice;
    /**
     * At most one countdown runs at a time: initCountDown cancels any earlier timer before making
     * a new one, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Paper id from the "PaperID" extra, or 0 when the extra is absent; every presenter call and
     * every launched screen uses it.
     */
    private int            mParerId;

    @Override
    protected MockDetailPresenter initPresenter() {
        return new MockDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void preInit() {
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
                UMShare umShare = new UMShare(MockDetailActivity.this);
                umShare.share("https://m.app.example/share/kt_download.html", "示例模考大赛", "特高级老师组卷，线上模拟真实考试场景，千百名考生同时在线考试，限时免费体验哦！");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        // The name, star count, time limit and time string fill only the header; the detail
        // request below sets the button, state and countdown views.
        mParerId = intent.getIntExtra("PaperID", 0);
        String paperName = intent.getStringExtra("PAPER_NAME");
        int paperStar = intent.getIntExtra("PAPER_STAR", 0);
        int timeLimit = intent.getIntExtra("TIME_LIMIT", 0);
        String timeString = intent.getStringExtra("TIME_STRING");
        tvName.setText(paperName);
        rbDifficulty.setStar(paperStar);
        tvTime.setText("活动时间：" + timeString);
        tvDuration.setText("考试时长：" + timeLimit + "分钟");
        p.getMockDetail(mParerId, TGConfig.getUserID());
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_start, R.id.btn_answer_report, R.id.btn_mock_report, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        // Drops a repeated tap on the same view id, so a quick double tap cannot send the sign-up
        // or submit request twice.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.btn_start:
                // The label set in showMockDetail picks the action, so any label changed there
                // must also be changed here and in showEntry. The final else covers "进入考试" and
                // "继续考试", both sent as entry type 2.
                CharSequence start = btnStart.getText();
                if (start.equals("交卷")) {
                    // Submits the paper for this user; the reply only triggers a refresh in
                    // showSubmitResult.
                    p.submitMock(new MockSubmitBean(mParerId, TGConfig.getUserID(), 0));
                } else if (start.equals("立即报名")) {
                    // Entry type 1 is sign-up; showEntry(1) shows a toast and requests the detail
                    // again, so the button moves on to the waiting state.
                    p.postEntry(mParerId, 1, TGConfig.getUserID());
                } else if (start.equals("等待考试")) {
                    ToastUtils.showClassical("等待考试中，请您留意考试时间");
                } else {
                    p.postEntry(mParerId, 2, TGConfig.getUserID());
                }
                break;
            case R.id.btn_answer_report:
                Intent intent = new Intent(mContext, TestReportActivity.class);
                intent.putExtra("PaperID", mParerId);
                intent.putExtra("tag", "MOCK");
                startActivity(intent);
                break;
            case R.id.btn_mock_report:
                Bundle bundle = new Bundle();
                bundle.putInt("PaperID", mParerId);
                readyGo(MockReportActivity.class, bundle);
                break;
            case R.id.tv_subscribe:
                // With notifications off, the tap opens the settings dialog and the view stays
                // visible; once they are on, a tap only hides it.
                if (!NotificationsUtils.notificationIsOpen(mContext)) {
                    NotificationsUtils.otificationSettingDialog(this);
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onEvent(String tag) {

    }

    @Override
    public void showMockDetail(MockDetailResult result) {
        // Only message code "001" updates the page; any other reply leaves every view as it was.
        if (TextUtils.equals("001", result.getMsgCode())) {
            tvNotice.setText(result.getInfo().getExaminationNotes());
            // Every status view is hidden first, so each branch below only has to show its own
            // views and nothing stays visible from an earlier refresh.
            btnStart.setVisibility(View.GONE);
            btnAnswerReport.setVisibility(View.GONE);
            btnMockReport.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
            tvApplyNum.setVisibility(View.GONE);
            MockDetailResult.InfoBean info = result.getInfo();
            long start = info.getTimestampStart();
            long end = info.getTimestampEnd();
            long now = System.currentTimeMillis();
            int examStatus = info.getExamStatus();
            // Status 4 means the exam is finished: only the two report buttons and the completion
            // state are shown, whatever the time.
            if (examStatus == 4) {
                btnAnswerReport.setVisibility(View.VISIBLE);
                btnMockReport.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("恭喜您完成本次模考");
                tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mock_wancheng, 0, 0, 0);
            } else {
                btnStart.setVisibility(View.VISIBLE);

                // Before the start time, the countdown runs to the start. For example, start = now
                // + 90000 gives a 90-second timer, and onFinish then reloads the page into the
                // in-progress branch.
                if (now < start) {
                    tvCountdown.setVisibility(View.VISIBLE);
                    initCountDown(start - now);
                    // Status 1 offers sign-up with the applicant count; any other status shows the
                    // waiting label, and the subscribe prompt only while notifications are off.
                    if (examStatus == 1) {
                        btnStart.setText("立即报名");
                        btnStart.setBackgroundResource(R.drawable.bg_btn_mock_jinru);
                        btnStart.setTextColor(getResources().getColor(R.color.tg_color8));
                        tvApplyNum.setVisibility(View.VISIBLE);
                        tvApplyNum.setText("已有" + info.getCount() + "人报名");
                    } else {
                        btnStart.setText("等待考试");
                        btnStart.setBackgroundResource(R.drawable.bg_btn_mock_dengdai);
                        btnStart.setTextColor(getResources().getColor(R.color.tg_color1));
                        if (!NotificationsUtils.notificationIsOpen(mContext)) {
                            tvSubscribe.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (now <= end) {
                    btnStart.setBackgroundResource(R.drawable.bg_btn_mock_jinru);
                    btnStart.setTextColor(getResources().getColor(R.color.tg_color8));
                    tvState.setText("正在进行中");
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mock_jinxingzhong, 0, 0, 0);
                    tvApplyNum.setVisibility(View.VISIBLE);
                    tvApplyNum.setText("活动期间参与考试可参与榜单排名");
                    if (examStatus == 5) {
                        btnStart.setText("交卷");
                    } else if (examStatus == 3) {
                        btnStart.setText("继续考试");
                    } else {
                        btnStart.setText("进入考试");
                    }
                } else {
                    // After the end time, the same label rules as the in-progress branch apply,
                    // but the countdown view shows a not-yet-taken message and no state badge.
                    tvCountdown.setVisibility(View.VISIBLE);
                    tvCountdown.setText("您还未参与本次模考大赛哦！");
                    btnStart.setBackgroundResource(R.drawable.bg_btn_mock_jinru);
                    btnStart.setTextColor(getResources().getColor(R.color.tg_color8));
                    if (examStatus == 5) {
                        btnStart.setText("交卷");
                    } else if (examStatus == 3) {
                        btnStart.setText("继续考试");
                    } else {
                        btnStart.setText("进入考试");
                    }
                }
            }

        }
    }


    @Override
    public void showEntry(int entryType) {
        // Type 1 means sign-up succeeded; any other type opens the exam screen for a result.
        if (entryType == 1) {
            ToastUtils.showClassical("报名成功");
            p.getMockDetail(mParerId, TGConfig.getUserID());
        } else {
            Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
            intent.putExtra("PaperID", mParerId);
            // operateStatus is 1 only when the button read "继续考试", which tells the exam screen to
            // resume rather than start fresh.
            int operateStatus = btnStart.getText().equals("继续考试") ? 1 : 0;
            intent.putExtra("operateStatus", operateStatus);
            intent.putExtra("tag", "MOCK");
            startActivityForResult(intent, REQUEST_CODE_EXAM);
        }
    }

    @Override
    public void showSubmitResult(MockSubmitResult result) {
        // The submit result's content is not read; the page simply reloads from the server.
        p.getMockDetail(mParerId, TGConfig.getUserID());
    }



    /**
     * Ticks once a second for millis ms; the caller passes start - now, which is positive in that
     * branch.
     */
    private void initCountDown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The formatted time must contain 天, 时, 分 and 秒 in that order, or an indexOf
                // returns -1 and the span ranges are invalid.
                String time = TimeUtils.millisSecond2DHMS(millisUntilFinished);
                String text = "开考倒计时" + time;
                // Enlarge the numbers between the label and the day/hour/minute/second units
                int labelEnd = text.indexOf("时");
                int dayEnd = text.indexOf("天");
                int hourEnd = text.indexOf("时", labelEnd + 1);
                int minuteEnd = text.indexOf("分");
                int secondEnd = text.indexOf("秒");
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new RelativeSizeSpan(1.25f), labelEnd + 1,
                        dayEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.25f), dayEnd + 1,
                        hourEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.25f), hourEnd + 1,
                        minuteEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.25f), minuteEnd + 1,
                        secondEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCountdown.setText(spannableString);

            }

            @Override
            public void onFinish() {
                // Requests the detail again so the page leaves the countdown state once the start
                // time is reached.
                p.getMockDetail(mParerId, TGConfig.getUserID());
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update tvCountdown or call the presenter after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share API first, so share callbacks still arrive when the
        // request code is not the exam one.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EXAM:
                    p.getMockDetail(mParerId, TGConfig.getUserID());
                    break;
            }
        }
    }

}
