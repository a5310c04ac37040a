/*
 * Shows one level of exam directories under a parent and hands the picked directory back to the
 * activity that started it. initData reads the parent id from the "parent_id" extra, which is 0
 * when absent, and asks the presenter for that level. The answer arrives in
 * showCommonExamDirectory, which refills the shared mList and refreshes the list through the
 * LoadMoreWrapper. Tapping a row puts that row's directory id and name into the result Intent,
 * sets RESULT_OK and closes the screen.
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
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.BelongClassPresenter;
import com.zalvetra.classroom.mvp.view.BelongClassView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class BelongClassSecondActivity extends BaseMVPActivity<BelongClassView,BelongClassPresenter> implements BelongClassView{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_level3)
    RecyclerView rvLevel3;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Backs the row adapter. It is created empty in initView and replaced wholesale on each
     * successful load, so showCommonExamDirectory must not run before initView.
     */
    private List<CommonExamDirectory.InfoBean> mList;
    /**
     * Wraps the row adapter and is the adapter the RecyclerView holds, so change notices go to it
     * rather than to the inner adapter.
     */
    private LoadMoreWrapper mWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_belong_class_second;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected BelongClassPresenter initPresenter() {
        return new BelongClassPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        rvLevel3.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is raw, so convert reads the row from mList by position instead of casting
        // the Object item.
        CommonAdapter commonAdapter = new CommonAdapter(mContext,R.layout.item_belong_level3,mList){
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                ((TextView)holder.getView(R.id.tv_title)).setText(mList.get(position).getDirectoryName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent();
                // Both extras come from the tapped row: a tap on row 2 returns the id and name of
                // mList.get(2) under these keys.
                intent.putExtra("THREE_DIRECTORY_ID",mList.get(position).getDirectoryId());
                intent.putExtra("DIRECTORY_NAME",mList.get(position).getDirectoryName());
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mWrapper = new LoadMoreWrapper(commonAdapter);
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
        Intent intent=getIntent();
        int pId = intent.getIntExtra("parent_id", 0);
        // The first argument is always 0 on this screen, and the parent id goes in second.
        p.getCommonExamDirectory(0,pId);
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory result) {
        // Only the "001" message code is handled; any other code leaves the rows already on screen
        // untouched.
        if ("001".equals(result.getMsgCode())){
            // Clearing before adding replaces the rows rather than appending, so a repeated load
            // never shows the same directory twice.
            mList.clear();
            mList.addAll(result.getInfo());
            mWrapper.notifyDataSetChanged();
        }
    }
}
