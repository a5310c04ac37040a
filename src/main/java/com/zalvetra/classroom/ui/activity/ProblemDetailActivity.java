/*
 * Shows the details of one problem, fetched by id through a presenter into a list that a
 * RecyclerView adapter renders. initData reads the id from the intent and asks the presenter,
 * which answers through showProblemDetail or onError. The ask button opens ProblemAskActivity for
 * the same problem. When that screen returns RESULT_OK, the details are reloaded and a flag makes
 * this screen return RESULT_OK on back, so its caller can refresh as well.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.problemdetail.ProblemDetailAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ProblemDetailBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ProblemDetailPresenter;
import com.zalvetra.classroom.mvp.view.ProblemDetailView;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetailActivity extends BaseMVPActivity<ProblemDetailView, ProblemDetailPresenter> implements ProblemDetailView {

    /**
     * Request code for ProblemAskActivity; onActivityResult only acts on results that carry it.
     */
    private static final int PROBLEM_ASK = 10001;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TGTitle title;
    private ProblemDetailAdapter adapter;
    private int problemID;

    /**
     * This list is handed to the adapter in initView and showProblemDetail changes it in place, so
     * it must not be replaced with a new list.
     */
    List<ProblemDetailBean.InfoBean> datas = new ArrayList<>();
    /**
     * Set once a follow-up ask returns RESULT_OK; onBackPressed reads it.
     */
    private boolean isAskSucceed = false;

    @Override
    protected ProblemDetailPresenter initPresenter() {
        return new ProblemDetailPresenter();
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
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProblemDetailAdapter(mContext, datas);
        recyclerview.setAdapter(adapter);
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
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, and that 0 is still sent to the presenter.
        problemID = getIntent().getIntExtra("problemId", 0);
        p.getProblemDetail(problemID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    public void showProblemDetail(ProblemDetailBean problemDetailBean) {
        // Only a message code of "001" replaces the shown entries; any other code leaves them as
        // they are and shows no message.
        if (TextUtils.equals("001", problemDetailBean.getMsgCode())){
            datas.clear();
            datas.addAll(problemDetailBean.getInfo());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        // The msg argument is ignored; every error shows the same string resource.
        ToastUtils.showClassical(R.string.no_network_peleas_check);
    }

    @OnClick(R.id.btn_ask)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ask) {
            Bundle bundle = new Bundle();
            // Sends the current problem id and an is_ask_again flag of true to the ask screen.
            bundle.putBoolean("is_ask_again", true);
            bundle.putInt("problemId",problemID);
            readyGoForResult(ProblemAskActivity.class,PROBLEM_ASK,bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers whatever result is set at that point.
        if (isAskSucceed){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PROBLEM_ASK) {
            isAskSucceed = true;
            p.getProblemDetail(problemID);
        }
    }
}
