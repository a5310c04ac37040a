/*
 * Lists the current user's questions with their answer state, and serves as the entry point both
 * to asking a new question and to viewing an existing one. refreshData reads the user id from
 * TGConfig and asks the presenter, which replies through showProblemList. That method fills the
 * list shared with the adapter and switches the state page between the list, an empty view with an
 * ask button, and a notice. The ask screen and the detail screen are opened with the same request
 * code, so a RESULT_OK from either one reloads the list.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.AnswerQuestionResult;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.customView.statePage.OnBtnClickListener;
import com.zalvetra.classroom.mvp.presenter.ProblemListPresenter;
import com.zalvetra.classroom.mvp.view.ProblemListView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProblemListActivity extends BaseMVPActivity<ProblemListView, ProblemListPresenter> implements ProblemListView {

    /**
     * Used as the request code for both ProblemAskActivity and ProblemDetailActivity;
     * onActivityResult does not tell the two apart.
     */
    private static final int PROBLEM_ASK = 10001;
    @BindView(R.id.answer_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_right)
    TextView btn_right;
    /**
     * Created in initView before the adapter, which receives this same list; it is later refilled
     * in place and never replaced.
     */
    List<AnswerQuestionResult.InfoBean> mList;
    private LoadMoreWrapper mWrapper;
    private DefaultLayout defaultLayout;
    /**
     * Reset to 0 on each refresh and set to 1 when an empty list arrives.
     */
    private int clickType = 0;

    @Override
    protected ProblemListPresenter initPresenter() {
        return new ProblemListPresenter();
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
    public void onEvent(String message) {
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // Registers the RecyclerView with the state page, whose button listener here serves the
        // ask button that showProblemList shows in the empty state.
        defaultLayout = DefaultService.register(mRecyclerview);
        defaultLayout.setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick(View view) {
                readyGoForResult(ProblemAskActivity.class, PROBLEM_ASK);
            }
        });
        initRecyclerView();
    }

    private void refreshData() {
        clickType = 0;
        // An empty stored id becomes 0, while "42" becomes 42; a non-numeric id makes parseInt
        // throw NumberFormatException.
        int userId = !TextUtils.isEmpty(TGConfig.getUserTableId()) ? Integer.parseInt(TGConfig.getUserTableId()) : 0;
        p.getProblemList(userId);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //此处注意 CommonAdapt最后一个参数为数据源
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_answer_question, mList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_time;
                TextView tv_answer_state;
                TextView tv_problem;
                tv_time = (TextView) holder.getView(R.id.tv_time);
                tv_answer_state = (TextView) holder.getView(R.id.tv_answer_state);
                tv_problem = (TextView) holder.getView(R.id.tv_problem);
                // Reads the entry from mList by position instead of using o; both refer to the
                // same entry because the adapter was given mList.
                AnswerQuestionResult.InfoBean infoBean = mList.get(position);
                tv_time.setText(infoBean.getCeateTimeStr());
                tv_problem.setText(infoBean.getProblemContent());
                // Any status other than 1, including 0 or a negative value, falls into the
                // unanswered branch.
                int status = infoBean.getStatus();
//                1表示：已解答  其他：未解答
                if (status == 1) {
                    tv_answer_state.setTextColor(getResources().getColor(R.color.tg_color1));
                    tv_answer_state.setText("已解答");
                } else {
                    tv_answer_state.setTextColor(getResources().getColor(R.color.tg_color2));
                    tv_answer_state.setText("未解答");
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns early when NoDoubleClickUtils reports a repeat click for this view id,
                // so a quick second tap does not open the detail screen twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                Bundle bundle = new Bundle();
                bundle.putInt("problemId", mList.get(position).getProblemId());
                // The detail screen sets RESULT_OK after a successful follow-up ask, which lands
                // in onActivityResult below and reloads this list.
                readyGoForResult(ProblemDetailActivity.class, PROBLEM_ASK, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The RecyclerView receives the LoadMoreWrapper, so change notifications must go through
        // mWrapper rather than the inner adapter.
        mWrapper = new LoadMoreWrapper<>(adapter);
        mRecyclerview.setAdapter(mWrapper);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_list;
    }

    /**
     * Both ids are bound by the binding class to this one method, which tells them apart by view
     * id.
     */
    @OnClick({R.id.btn_back, R.id.btn_right,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                readyGoForResult(ProblemAskActivity.class, PROBLEM_ASK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PROBLEM_ASK) {
            refreshData();
        }
    }

    @Override
    public void showProblemList(AnswerQuestionResult answerQuestionResult) {
        // The list is cleared and refilled before the emptiness check, so an empty response also
        // removes the old entries.
        if (TextUtils.equals("001", answerQuestionResult.getMsgCode())) {
            mList.clear();
            mList.addAll(answerQuestionResult.getInfo());
            // An empty result shows the default view with its ask button and hides btn_right,
            // leaving the default view's button as the way to ask; this branch does not notify the
            // wrapper.
            if (mList.size() <= 0) {
                clickType = 1;
                defaultLayout.showDefaultViewWithBtn("学贵知疑,学习疑难问老师", "去提问", R.drawable.default_empty_answer_questions);
                btn_right.setVisibility(View.GONE);
            } else {
                defaultLayout.showSuccessView();
                btn_right.setVisibility(View.VISIBLE);
                mWrapper.notifyDataSetChanged();
            }
//            没有报班
        } else if (TextUtils.equals("009", answerQuestionResult.getMsgCode())) {
            defaultLayout.showDefaultView("本功能只对报班学员开放，暂时还不能提问哦！", R.drawable.default_empty_answer_questions);
            btn_right.setVisibility(View.GONE);
        }
    }
}
