/*
 * Shows the result of a finished paper. The launching Intent's "tag", "reportID" and "PaperID"
 * extras decide which presenter request refreshData makes, and the presenter answers through
 * showReport. showReport fills the header, picks the ring label and unit from the tag, and lays
 * out one coloured cell per subject in a five-column grid. A DefaultPage added to fl_content gates
 * each request and calls refreshData again when it refreshes. Both explanation buttons open
 * TestExplainActivity with the current report and paper IDs, which showReport replaces with the
 * report's own values once one arrives.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.TestReportBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.TestReportPresenter;
import com.zalvetra.classroom.mvp.view.TestReportView;
import com.zalvetra.classroom.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestReportActivity extends BaseMVPActivity<TestReportView, TestReportPresenter> implements TestReportView {
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;
    @BindView(R.id.tv_ring_des)
    TextView tv_ring_des;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_ring_num)
    TextView tv_num;
    @BindView(R.id.rlv_result)
    RecyclerView rlv_result;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_total_use_time)
    TextView tvTotalUseTime;
    @BindView(R.id.tv_answer_des)
    TextView tvAnswerDes;
    @BindView(R.id.title)
    TGTitle tgTitle;
    /**
     * Read once in initView, this tag decides both the request in refreshData and the branch in
     * showReport. Any value other than "moni_linian" or "MOCK" matches no case in either switch.
     */
    private String mJumpTag;
    private String mReportID;
    private int mPaperID;
    /**
     * Reassigned on every showReport. The grid's convert reads each row's bean from this field by
     * position, not from the item argument it is given.
     */
    private List<TestReportBean.InfoBean.LstTExamSubjectsBean> mLstTExamSubjects;
    /**
     * Built on the first showReport only; later reports reuse it.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private double mCorrectRate;
    private DefaultPage defaultPage;

    @Override
    protected TestReportPresenter initPresenter() {
        return new TestReportPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_report;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mJumpTag = intent.getStringExtra("tag");
        mReportID = intent.getStringExtra("reportID");
        // PaperID is 0 when the extra is absent. The "MOCK" request uses this value until
        // showReport overwrites it.
        mPaperID = intent.getIntExtra("PaperID", 0);
        // The anonymous DefaultPage routes its refresh back to refreshData, so a retry repeats the
        // same tag-based request.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {

                // The title's back action goes through onBackPressed, so both ways out post the
                // same EventBus string before finishing.
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("evenbus_tag_baocun");
        finish();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both buttons send the same reportID, PaperID and tag extras. Only "explain_tag" differs:
     * "explain_no_all" for one button and "explain_all" for the other.
     */
    @OnClick({R.id.tv_baogao_jiexi, R.id.tv_baogao_all_jiexi})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.tv_baogao_jiexi://解析
                Intent intent_jiexi = new Intent(mContext,TestExplainActivity.class);
                intent_jiexi.putExtra("reportID",mReportID);
                intent_jiexi.putExtra("PaperID",mPaperID);
                intent_jiexi.putExtra("tag",mJumpTag);
                intent_jiexi.putExtra("explain_tag","explain_no_all");
                startActivity(intent_jiexi);
                break;
            case R.id.tv_baogao_all_jiexi:
                //跳转到解析全部页面
                Intent intent  = new Intent(mContext,TestExplainActivity.class);
                intent.putExtra("reportID",mReportID);
                intent.putExtra("PaperID",mPaperID);
                intent.putExtra("tag",mJumpTag);
                intent.putExtra("explain_tag","explain_all");
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void initData() {
        refreshData();
    }

    protected void refreshData() {
        // A request goes out only when defaultPage.show() returns true. With a null or unmatched
        // tag, nothing is requested.
        if (defaultPage.show()) {
            if (mJumpTag != null) {
                switch (mJumpTag) {
                    //我的历年真题
                    case "moni_linian":
                        p.getReport(mReportID);
                        break;
                    //模拟试卷
                    case "MOCK":
                        p.getMockReport(mPaperID);
                        break;
                }
            }
        }
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @Override
    public void showReport(TestReportBean.InfoBean info) {
        // Overwriting the IDs here means later explanation launches carry the report's own IDs
        // rather than the Intent's.
        mPaperID = info.getPaperID();
        mReportID=info.getReportID();
        mLstTExamSubjects = info.getLstTExamSubjects();
        String title = info.getTitle();
        tv_report_title.setText(title);
        switch (mJumpTag) {
            //历年真题
            case "moni_linian":
                mCorrectRate = info.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                // The value is printed with String.valueOf, so a double of 85.0 shows as "85.0"
                // beside the unit.
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
            //模拟考试
            case "MOCK":
                tvAnswerDes.setVisibility(View.VISIBLE);
                tvTotalUseTime.setVisibility(View.VISIBLE);
                // The total use time arrives as a string and is parsed as whole seconds for
                // StringUtils.second2HDS. This view and tvAnswerDes are made visible only in this
                // branch.
                tvTotalUseTime.setText("用时" + StringUtils.second2HDS(Integer.parseInt(info.getTotalUseTime())));
                mCorrectRate = info.getCorrectRate();
                tv_ring_des.setText("模考得分");
                tv_unit.setText("分");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
        }
        // Five columns: a paper of 12 subjects fills two full rows plus a third row of 2 cells.
        rlv_result.setLayoutManager(new GridLayoutManager(mContext, 5));
        if (mLoadMoreWrapper == null) {
            CommonAdapter commonAdapter = new CommonAdapter(mContext, R.layout.datika_item, mLstTExamSubjects) {
                @Override
                protected void convert(ViewHolder holder, Object t, int position) {
                    TestReportBean.InfoBean.LstTExamSubjectsBean bean = mLstTExamSubjects.get(position);
                    TextView tv_datika_option = (TextView) holder.getView(R.id.tv_datika_option);
                    tv_datika_option.setText(bean.getDefineNO());
                    int judgeResult = bean.getJudgeResult();
                    int sbjType = bean.getSbjType();
                    //判断是否支持答案 不支持的背景不同
                    if (sbjType == 10 || sbjType == 5) {
                        //不支持答案
                        tv_datika_option.setBackgroundResource(R.drawable.round_not_suppor_tanwser_shape);
                        tv_datika_option.setTextColor(TestReportActivity.this.getResources().getColor(R.color.white));
                    } else {
                        // Judge results 1 and 0 have their own styles. Every other value, for
                        // example 2 or -1, falls through to the default style.
                        switch (judgeResult) {
                            case 1://正确
                                tv_datika_option.setBackgroundResource(R.drawable.round_right_shape);
                                tv_datika_option.setTextColor(TestReportActivity.this.getResources().getColor(R.color.white));
                                break;
                            case 0://未作答
                                tv_datika_option.setBackgroundResource(R.drawable.round_no_anwser_shape);
                                tv_datika_option.setTextColor(TestReportActivity.this.getResources().getColor(R.color.tg_color6));
                                break;
                            default://错误
                                tv_datika_option.setBackgroundResource(R.drawable.round_wrong_shape);
                                tv_datika_option.setTextColor(TestReportActivity.this.getResources().getColor(R.color.white));
                                break;
                        }
                    }
                }
            };
            mLoadMoreWrapper = new LoadMoreWrapper(commonAdapter);
            rlv_result.setAdapter(mLoadMoreWrapper);
        } else {
            // Later reports reuse the existing wrapper and only ask it to redraw.
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showInfo(String info) {

    }
}
