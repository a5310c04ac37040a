/*
 * Lists one kind of red envelope, chosen by the "red_envelopes_type" argument, in a
 * pull-to-refresh list that loads page by page. refresh empties the list and requests page 1;
 * loadMore requests the next page; each records its direction in direct. showdata appends the
 * reply to the list the adapter draws and uses direct to finish the right gesture, marking no more
 * data once the list reaches the total count. The first load happens on resume while the list is
 * empty and again on the refresh event tag; onError ends the gesture and steps back the page.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.RedEnvelopesBean;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.RedEnvelopesPresenter;
import com.zalvetra.classroom.mvp.view.RedEnvelopesView;
import com.zalvetra.classroom.ui.activity.HtmlActivity;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopesFragment extends BaseMVPFragment<RedEnvelopesView, RedEnvelopesPresenter> implements RedEnvelopesView {

    @BindView(R.id.red_recyclerview)
    RecyclerView red_recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_suoming)
    RelativeLayout rl_suoming;
    @BindView(R.id.ll_content)
    View ll_content;
    @BindView(R.id.tv_Instructions)
    TextView tv_Instructions;

    private DefaultLayout defaultLayout;
    private List<RedEnvelopesBean.InfoBean> list;
    private CommonAdapter adapter;
    private int mType;
    /**
     * Holds PULL_DOWN or PULL_UP, set just before each request and read in showdata to choose
     * which gesture to finish.
     */
    private int direct;
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * The next page to request; refresh resets it to 1 and loadMore advances it.
     */
    int pageIndex = 1;
    public static RedEnvelopesFragment newInstance() {
        return new RedEnvelopesFragment();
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
    public RedEnvelopesPresenter initPresenter() {
        return new RedEnvelopesPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_redenvelopes;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView must have run first, since the list is created there; once rows are loaded,
        // later resumes do not reload.
        if(list.size() <=0 ){
            refresh();
        }
    }
    /**
     * 刷新接收
     * @param tag
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String tag) {
        if (tag.equals("evenbus_tag_refresh")) {
            pageIndex = 1;
            refresh();
        }
    }
    @Override
    protected void initView() {
        mType = getArguments().getInt("red_envelopes_type"); // 获取类型
        defaultLayout = DefaultService.register(ll_content);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        red_recyclerview.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        adapter = getAdapter(mType);
        red_recyclerview.setAdapter(adapter);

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

    private CommonAdapter getAdapter(final int mType) {
        // The adapter holds the same list, so appending to it and notifying is enough to show new
        // rows.
        return new CommonAdapter(mContext, R.layout.pagers_redenvelopes_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                RelativeLayout rl_item = holder.getView(R.id.rl_item);
                TextView tv_money = holder.getView(R.id.tv_money);
                TextView tv_yuan = holder.getView(R.id.tv_yuan);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_data = holder.getView(R.id.tv_data);
                TextView tv_des = holder.getView(R.id.tv_des);
                RedEnvelopesBean.InfoBean infoBean = list.get(position);
                tv_money.setText(""+infoBean.getAccount());
                tv_title.setText(infoBean.getRemark());
                tv_data.setText("有效期："+infoBean.getTimetext());
                tv_des.setText(infoBean.getXiangmu());
                // Available envelopes get the highlight colour, while used and expired ones share
                // the grey colour; any other type leaves the row's background and colours
                // untouched.
                switch (mType){
                    case 1://可用
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_vialble));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color2));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color2));
                        break;
                    case 2://已使用
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_used));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color6));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color6));
                        break;
                    case 3://已失效
                        rl_item.setBackground(mContext.getResources().getDrawable(R.drawable.red_overdue));
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.tg_color6));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.tg_color6));
                        break;
                }
            }
        };
    }

    //1可用，2已使用，3已失效
    private void getData() {
        int type = 1;
        // The server's codes differ from the tab types for the last two: tab type 2 (used) sends 3
        // and tab type 3 (expired) sends 2, while tab type 1 and any unknown type send 1.
        switch (mType){
            case 1:
                type = 1;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 2;
                break;
        }
        p.getRedEnvelopesList(type,pageIndex);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Nothing happens unless showNoLoginLayout returns true; otherwise old rows are cleared
        // and drawn away before the reply arrives, so a slow reply shows an empty list rather than
        // stale rows.
        if(defaultLayout.showNoLoginLayout()){
            list.clear();
            adapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            getData();
        }
    }

    /**
     * 加载
     */
    private void loadMore() {
        if(defaultLayout.showNoLoginLayout()){
            direct = PULL_UP;
            // pageIndex advances before the request; onError steps it back if the load fails or
            // the reply carries an error code.
            pageIndex++;
            getData();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showdata(List<RedEnvelopesBean.InfoBean> infoBean,int totalCount) {
        // A null or empty page adds nothing, but the gesture below is still finished.
        if(infoBean!=null&&infoBean.size()>0){
            list.addAll(infoBean);
        }
        // For example, with a total count of 25, a list that holds 25 rows after a load-more ends
        // with no more data, so further pull-ups stop asking.
        if (direct == PULL_DOWN) {
            if(list.size()>=totalCount)
                refreshLayout.finishRefreshWithNoMoreData();
            else
                refreshLayout.finishRefresh();
        } else {
            if(list.size() >= totalCount){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
        // With no rows at all, the default view replaces the list, and the rows and the
        // instructions bar are not shown.
        if (list.size() == 0) {
            showEmptyDataView();
            return;
        }
        adapter.notifyDataSetChanged();
        red_recyclerview.setVisibility(View.VISIBLE);
        rl_suoming.setVisibility(View.VISIBLE);
    }

    private void showEmptyDataView() {
        // Unknown types show no empty message.
        if(mType==1){
            defaultLayout.showDefaultView("竟然一点红包都没有");
        } else if(mType==2){
            defaultLayout.showDefaultView("您还没有已经使用的红包");
        }else if(mType==3){
            defaultLayout.showDefaultView("您还没有已失效的红包");
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_Instructions})
    public void onClick(View v) {
        if(v.getId()==R.id.tv_Instructions) {
            // Opens the instructions page in the app's web view screen.
            Intent intent = new Intent(mContext, HtmlActivity.class);
            intent.putExtra("webview_url","http://m.classroom.example/bk/bk_redeDes.html");
            startActivity(intent);
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request, or a reply with an error code, ends the pull, and a failed
        // load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
