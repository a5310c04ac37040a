/*
 * Shows a two-column grid of free classes for one directory and pages through results fetched by
 * FreeClassListFmPresenter. The directory id comes from the fragment arguments. lazyLoad and
 * onRefreshBegin reset to page 1 in PULL_DOWN mode, while onLoadMoreBegin moves to the next page
 * in PULL_UP mode when more items remain. The presenter replies through showFreeClass, which
 * replaces or appends to datas depending on direct and decides whether another page exists.
 * Tapping a grid item opens a detail activity carrying that item's fields.
 */
package com.zalvetra.classroom.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FreeClassAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.mvp.presenter.FreeClassListFmPresenter;
import com.zalvetra.classroom.mvp.view.FreeClassListFmView;
import com.zalvetra.classroom.ui.activity.FreeClassDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class HomeFreeClassFragment extends BaseMVPFragment<FreeClassListFmView,FreeClassListFmPresenter> implements FreeClassListFmView {

    @BindView(R.id.rv_free_class)
    RecyclerView rvFreeClass;
    /**
     * Values for direct: PULL_UP appends the next page to datas, PULL_DOWN replaces its contents.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Page number sent with each request; it starts at 1 and is reset to 1 on every pull-down.
     */
    private int pageIndex=1;
    /**
     * Set before every request so showFreeClass knows whether to replace or append the results.
     */
    private int direct;
    private FreeClassAdapter adapter;
    private int mDirectoryId_1;
    private String mDirectoryName;

    /**
     * Passed to FreeClassAdapter and indexed by position in the item click handler; showFreeClass
     * changes it and then notifies the adapter.
     */
    ArrayList<FreeClassListBean.InfoBean> datas = new ArrayList<>();
    /**
     * Whether another page may be requested; recomputed by showFreeClass from the total count
     * after every reply.
     */
    private boolean loadMore = true;

    @Override
    public FreeClassListFmPresenter initPresenter() {
        return new FreeClassListFmPresenter();
    }

    @Override
    protected void lazyLoad() {
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        //获取传递过来的值
        mDirectoryId_1 = getArguments().getInt("directory_id");
        // getArguments() must return a bundle here or these reads throw; if the key is missing,
        // the directory id read just above comes back as 0.
        mDirectoryName = getArguments().getString("DIRECTORY_NAME");

        rvFreeClass.setLayoutManager(new GridLayoutManager(mContext,2,RecyclerView.VERTICAL,false));
        adapter = new FreeClassAdapter(datas,mContext);

        adapter.setOnItemClickListener(new FreeClassAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(View view, int postion) {
                FreeClassListBean.InfoBean infoBean = datas.get(postion);
                Intent intent = new Intent(mContext, FreeClassDetailActivity.class);
                //课程ID
                intent.putExtra("classid", infoBean.getClassId());
                //课程名称
                intent.putExtra("classname", infoBean.getClassName());
                //父课程的Id
                intent.putExtra("directory_id", infoBean.getExamId());
                //图片
                intent.putExtra("CLASS_IMGURL", infoBean.getClassImg());
                //点播与直播
                intent.putExtra("class_type", infoBean.getClassShowType());
                //名称
                intent.putExtra("DIRECTORY_NAME", infoBean.getExamName());
                startActivity(intent);
            }
        });

        rvFreeClass.setAdapter(adapter);

    }

    private void refreshData() {
        // The second argument is a fixed 1; the directory id read in initView is sent with every
        // page.
        p.getFreeClass(pageIndex,1,mDirectoryId_1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String name) {

    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_free_class;
    }

    @Override
    public void showFreeClass(FreeClassListBean freeClassListBean) {
        // direct is set before each request, so a PULL_DOWN reply clears the old items before the
        // new page is added.
        if (direct == PULL_DOWN) {
            datas.clear();
        }
        if (freeClassListBean.getInfo()!=null&& freeClassListBean.getInfo().size()>0){
            datas.addAll(freeClassListBean.getInfo());
        }
        // If each page returned 10 items and totalCount were 25, loadMore would stay true after 10
        // and 20 items and become false after 25.
        if (datas.size()>= freeClassListBean.getTotalCount()){
            loadMore = false;
        }else {
            loadMore = true;
        }
        adapter.notifyDataSetChanged();
    }

    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The pull indicator is closed at once, before the reply arrives.
        frame.refreshComplete();
        direct = PULL_UP;
        // With no pages left, direct is still set to PULL_UP but no request is sent; a toast is
        // shown instead.
        if (loadMore){
            pageIndex++;
            refreshData();
        }else {
            Toast.makeText(mContext,"到底了~~",Toast.LENGTH_SHORT).show();
        }
    }

    public void onRefreshBegin(PtrFrameLayout frame) {
        frame.refreshComplete();
        direct = PULL_DOWN;
        // Going back to page 1 with PULL_DOWN makes showFreeClass replace the whole list.
        pageIndex = 1;
        refreshData();
    }
}
