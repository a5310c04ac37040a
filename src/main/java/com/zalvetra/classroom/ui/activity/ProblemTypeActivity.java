/*
 * Lets the user pick a problem category from a list loaded through a presenter and hands the
 * choice back to the caller. initView builds the adapter over mList, initData asks the presenter,
 * and showProblemClassify fills mList when the response code is "001". Tapping an entry returns
 * its type id and name as PROBLEMTYPE_ID and PROBLEMTYPE_NAME with RESULT_OK and then finishes.
 * Leaving with back returns the default cancelled result with no data.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ProblemTypeBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.ProblemTypePresenter;
import com.zalvetra.classroom.mvp.view.ProblemTypeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProblemTypeActivity extends BaseMVPActivity<ProblemTypeView, ProblemTypePresenter> implements ProblemTypeView {


    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_level3)
    RecyclerView rvLevel3;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Shared with the adapter and filled in place by showProblemClassify.
     */
    private List<ProblemTypeBean.InfoBean> mList;
    private LoadMoreWrapper mWrapper;


    @Override
    protected ProblemTypePresenter initPresenter() {
        return new ProblemTypePresenter();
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
        title.setTitle("问题分类");
        mList = new ArrayList<>();
        //创建adapter
        rvLevel3.setLayoutManager(new LinearLayoutManager(mContext));
        //此处注意 CommonAdapt最后一个参数为数据源
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_belong_level3, mList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(mList.get(position).getProblemTypeName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The result is set before finish so that the caller receives both extras taken
                // from the tapped entry.
                Intent intent = new Intent();
                intent.putExtra("PROBLEMTYPE_ID", mList.get(position).getProblemIdTypeId());
                intent.putExtra("PROBLEMTYPE_NAME", mList.get(position).getProblemTypeName());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The RecyclerView holds the wrapper, which is why showProblemClassify notifies mWrapper.
        mWrapper = new LoadMoreWrapper<>(adapter);
        rvLevel3.setAdapter(mWrapper);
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
        p.getProblemType();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_belong_class_second layout, which must contain title, rv_level3 and
        // fl_content or binding throws.
        return R.layout.activity_belong_class_second;
    }

    @Override
    public void showProblemClassify(ProblemTypeBean problemTypeBean) {
        // Any other message code keeps the current list and shows no message.
        if ("001".equals(problemTypeBean.getMsgCode())) {
            mList.clear();
            mList.addAll(problemTypeBean.getInfo());
            mWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        // The msg argument is ignored; every error shows the same string resource.
        ToastUtils.showClassical(R.string.no_network_peleas_check);
    }
}
