/*
 * Shows a paged list of papers in one of two modes chosen by the "tag" extra: collected questions
 * when it equals "shoucang", wrong questions otherwise. The title, the request flag, the
 * empty-list text and the tap target all follow that mode. Pull-down and the first load clear
 * mMLList and ask for page 1, while pull-up asks for the next page; both go through getData to the
 * presenter. Each reply reaches showErrorPaperList, which appends to mMLList, ends whichever pull
 * direct records, and then updates the adapter or shows the empty view. Tapping a row opens a
 * screen for that row's paper, and two EventBus strings force a reload from page 1.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.MyErrorTestAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ErrorTestBean;
import com.zalvetra.classroom.customView.CuotiDialog;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.ErrorTestPresenter;
import com.zalvetra.classroom.mvp.view.ErrorTestView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyErrorTestActivity extends BaseMVPActivity<ErrorTestView, ErrorTestPresenter> implements ErrorTestView{
    @BindView(R.id.title)
    TGTitle mTitle;
    @BindView(R.id.x_recyclerview_question_set)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Created by DefaultService.register around refreshLayout in initView. Its showNoLoginLayout
     * result gates every request, and its showDefaultView shows the empty-list text.
     */
    private DefaultLayout defaultLayout;
    private int mDirectoryID;
    /**
     * The one list shared with the adapter: pages are appended here, refresh clears it, and item
     * clicks index into it by adapter position.
     */
    List<ErrorTestBean.InfoBean> mMLList;
    MyErrorTestAdapter adapter;
    /**
     * 1-based page number sent with each request. refresh resets it to 1, loadMore increments it
     * first, and onError replaces it with whatever finishFailedPull returns.
     */
    private int pageIndex=1;

    /**
     * Records which pull the pending request belongs to, PULL_DOWN or PULL_UP, so
     * showErrorPaperList can finish the matching animation. It starts at 0, but refresh sets it
     * before the first request.
     */
    private int direct;
    //上拉加载
    protected static final int PULL_UP = 1;
    //下拉刷新
    protected static final int PULL_DOWN = 2;
    private String mTAG;

    @Override
    protected ErrorTestPresenter initPresenter() {
        return new ErrorTestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_error;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        // directory_id falls back to 0 when the extra is absent. The tag may be null, and every
        // check is written as "shoucang".equals(mTAG), so a null tag takes the wrong-question
        // branch.
        mDirectoryID = getIntent().getIntExtra("directory_id", 0);
        mTAG = getIntent().getStringExtra("tag");

        if ("shoucang".equals(mTAG)){
            mTitle.setTitle("我的收藏");
        }else {
            mTitle.setTitle("我的错题");
            // Only wrong-question mode shows a right title button, and its onRight opens a
            // CuotiDialog.
            mTitle.setBtn_rightResourceId(R.drawable.icon_error);
            mTitle.setBtn_rightVisiblity(View.VISIBLE);
        }

        mTitle.setTitleListener(new TGTitle.TitleListener() {

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                new CuotiDialog(mContext).show();
            }
        });

        defaultLayout = DefaultService.register(refreshLayout);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);

        final Drawable mDivider = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        // The divider is inset 15dp on the left and right, converted to pixels for the current
        // density.
        int interval = DensityUtil.dip2px(mContext, 15);
        final InsetDrawable drawable = new InsetDrawable(mDivider, interval, 0, interval, 0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        rlv.addItemDecoration(dividerItemDecoration);

        mMLList = new ArrayList<>();
        adapter = new MyErrorTestAdapter(mMLList, mContext);

        rlv.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyErrorTestAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(final int position) {
                if ("shoucang".equals(mTAG)) {
                    Intent intent = new Intent(mContext, TestExplainActivity.class);
                    intent.putExtra("PaperID", mMLList.get(position).getPaperId());
                    intent.putExtra("tag", "shoucang");
                    mContext.startActivity(intent);
                } else {
                    // On the first tap in wrong-question mode, a notice is shown and navigation
                    // waits for its OK button. The flag is cleared as soon as the dialog is shown,
                    // not when OK is pressed, so the notice never appears on later taps.
                    if (TGConfig.getIsFirstToWrong()) {
                        CustomDialog dialog = new CustomDialog.Builder(mContext, 2)
                                .setBody("为了更好的体验，错题每次最多抽取10道！")
                                .setOKText("继续做题")
                                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        toWrongActivity(position);
                                    }
                                })
                                .creatDialog();
                        dialog.show();

                        TGConfig.setIsFirstToWrong(false);
                    } else {
                        toWrongActivity(position);
                    }
                }
            }

            // Gets position from onStartClick, possibly after the dialog closes, and reads mMLList
            // as it stands at that moment. It passes the paper id, the directory id and the tag
            // "cuiti".
            private void toWrongActivity(int i) {
                Intent intent = new Intent(mContext, WrongExerciseActivity.class);
                intent.putExtra("PaperID", mMLList.get(i).getPaperId());
                intent.putExtra("directory_id", mDirectoryID);
                intent.putExtra("tag","cuiti");
                mContext.startActivity(intent);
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
     * The second argument is 1 when the tag is "shoucang" and 0 otherwise. The directory id and
     * the current pageIndex are sent with it.
     */
    private void getData() {
        if ("shoucang".equals(mTAG)){
            p.getDonePaper(mDirectoryID,1,pageIndex);
        }else {
            p.getDonePaper(mDirectoryID,0,pageIndex);
        }
    }

    /**
     * Acts only when showNoLoginLayout returns true. It clears the list and notifies the adapter
     * before asking for page 1, so old rows disappear at once and the reply is appended to an
     * empty list.
     */
    private void refresh() {
        if (defaultLayout.showNoLoginLayout()) {
            mMLList.clear();
            adapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex=1;
            getData();
        }
    }

    /**
     * pageIndex is incremented before the request, so after page 1 the first pull-up asks for page
     * 2. Nothing is cleared, so the reply is appended after the existing rows.
     */
    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            pageIndex++;
            getData();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first load reuses refresh, which sets direct to PULL_DOWN so that the reply ends the
        // refresh state.
        refresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only these two strings trigger anything; every other event is ignored. The list is
        // emptied here, refresh runs, and the view scrolls back to the top because its content is
        // replaced.
        if (event.equals("evenbus_tag_refresh")||event.equals("evenbus_tag_baocun")){
            if (mMLList!=null&&mMLList.size()>0){
                mMLList.clear();
            }
            refresh();
            rlv.scrollToPosition(0);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void showErrorPaperList(ErrorTestBean bean) {
        List<ErrorTestBean.InfoBean> list = bean.getInfo();
        // A null or empty page adds nothing but still finishes the pull below.
        if (list!=null&&list.size()>0){
            mMLList.addAll(list);
        }

        // "No more data" is decided by comparing the accumulated size with the reported total.
        // With a total of 25 and 10 rows per page, pages 1 and 2 leave 20 < 25 and a plain finish.
        // Page 3 brings the count to 25 >= 25, which ends further load-more.
        if (direct == PULL_DOWN) {
            if (mMLList.size() >= bean.getTotalCount()) {
                refreshLayout.finishRefreshWithNoMoreData();
            }else {
                refreshLayout.finishRefresh();
            }
        }else {
            if (mMLList.size() >= bean.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // When nothing is listed, the placeholder is shown instead of notifying the adapter;
        // refresh already notified it after clearing.
        if (mMLList.size()==0){
            if ("shoucang".equals(mTAG)) {
                defaultLayout.showDefaultView(mContext.getResources().getString(R.string.no_collect_question));
            } else {
                defaultLayout.showDefaultView(mContext.getResources().getString(R.string.no_error_question));
            }
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
