/*
 * Shows a two-column grid of free classes, loaded page by page from a presenter and filtered by a
 * two-level directory that the user picks from a drop-down panel. Pull-down, the empty-page retry
 * and closing the directory panel all reset to page 1 and call refreshData; pull-up asks for the
 * page after pageIndex. showFreeClass receives each page's result. It reads the shared direct flag
 * to decide whether to clear or append, and it advances pageIndex. The directory tree comes from a
 * JSON string held by TGConfig, and the chosen pair of IDs is written back to TGConfig whenever
 * the panel closes.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FreeClassAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicListFooter;
import com.zalvetra.classroom.customView.PtrClassicListHeader;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.FreeClassListFmPresenter;
import com.zalvetra.classroom.mvp.view.FreeClassListFmView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Serves as its own presenter view, so results of getFreeClass come back into showFreeClass on
 * this same instance.
 */
public class ShiTingActivity extends BaseMVPActivity<FreeClassListFmView, FreeClassListFmPresenter> implements
    FreeClassListFmView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.tv_directoryid_one)
    TextView tvDirectoryidOne;
    @BindView(R.id.tv_directoryid_two)
    TextView tvDirectoryidTwo;
    @BindView(R.id.mrv_directory_one)
    MaxHeightRecyclerView mrvDirectoryOne;
    @BindView(R.id.mrv_directory_two)
    MaxHeightRecyclerView mrvDirectoryTwo;
    @BindView(R.id.fl_directory)
    FrameLayout flDirectory;


    /**
     * Page number of the last page loaded; starts at 1, reset to 1 on pull-down and incremented
     * when a pull-up's reply arrives.
     */
    private int pageIndex = 1;
    private FreeClassAdapter adapter;
    private DefaultPage defaultPage;
    /**
     * Holds PULL_UP or PULL_DOWN for the request in flight; showFreeClass reads it to decide
     * whether to clear datas first.
     */
    private int direct;
    /**
     * The same list object is handed to FreeClassAdapter, so clearing or adding here and then
     * calling notifyDataSetChanged is how the grid changes; item clicks also index into it by
     * position.
     */
    ArrayList<FreeClassListBean.InfoBean> datas = new ArrayList<>();
    /**
     * adapter1 and adapter2 wrap mDirectoryList_one and mDirectoryList_two by reference, so those
     * lists are only ever cleared and refilled, never replaced.
     */
    private CommonAdapter<LikeClassBean> adapter1, adapter2;
    private ArrayList<LikeClassBean> mDirectoryList_one, mDirectoryList_two;
    private String mDirectoryName_two;
    /**
     * mDirectoryId_2 is the filter sent with every page request, and mDirectoryId_1 only decides
     * which first-level entry supplies the second list; both stay 0 until restored or picked.
     */
    private int mDirectoryId_1, mDirectoryId_2;
    /**
     * Set by showFreeClass after each reply; while false, a pull-up shows a toast instead of
     * requesting.
     */
    private boolean loadMore = true;//是否加载
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected FreeClassListFmPresenter initPresenter() {
        return new FreeClassListFmPresenter();
    }

    @Override
    protected void initView() {
        //需要添加到内容区的
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData();
            }
        };
        // Inserted as the second child of fl_content, so it draws above whatever is at index 0.
        fl_content.addView(defaultPage, 1);
        // Restores the saved directory IDs before any request is built, because refreshData sends
        // mDirectoryId_2 as the filter.
        initDirectoryList();
        gridView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        adapter = new FreeClassAdapter(datas, mContext);
        adapter.setOnItemClickListener(new FreeClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into datas, which works because
                // the adapter displays that same list.
                FreeClassListBean.InfoBean infoBean = datas.get(position);
                Intent intent = new Intent(mContext, FreeClassDetailActivity.class);
                intent.putExtra("classid", infoBean.getClassId());
                intent.putExtra("classname", infoBean.getClassName());
                // Sends the currently selected second-level directory ID and name, not values
                // taken from the clicked class.
                intent.putExtra("directory_id", mDirectoryId_2);
                intent.putExtra("CLASS_IMGURL", infoBean.getClassImg());
                intent.putExtra("class_type", infoBean.getClassShowType());
                intent.putExtra("DIRECTORY_NAME", mDirectoryName_two);
                startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);

        //PtrClassicRefreshLayout
        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The indicator is retracted at once, before any data arrives; the grid changes
                // later, when showFreeClass runs.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_UP;//1是上拉，2是下拉
                if (loadMore) {
                    // The next page is requested; the index advances once its reply comes back.
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_DOWN;//1是上拉，2是下拉
                // Resetting here matters because showFreeClass only ever increments pageIndex.
                pageIndex = 1;
                refreshData();
            }
        });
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

    /**
     * Values stored in direct; showFreeClass clears the list only for PULL_DOWN, so anything else
     * appends.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;

    /**
     * 加载数据
     */
    private void refreshData() {//1是上拉，2是下拉
        // A request is sent only when showNoLoginLayout returns true; otherwise nothing is
        // requested and pageIndex and the list stay as they were.
        if (defaultPage.showNoLoginLayout()) {
            // A pull-up asks for the next page without changing pageIndex yet: with pageIndex 3 it
            // requests page 4, and pageIndex becomes 4 only when the reply reaches showFreeClass,
            // so a request that never returns does not skip a page.
            p.getFreeClass(direct == PULL_UP ? pageIndex + 1 : pageIndex, 2, mDirectoryId_2);
        }
    }

    @Override
    protected void initData() {
        // The first load is a pull-down, so the list is cleared and filled with page 1 for the
        // restored directory.
        direct = PULL_DOWN;
        refreshData();//加载数据
    }

    private void initDirectoryList() {
        mDirectoryList_one = new ArrayList<>();
        mDirectoryList_two = new ArrayList<>();
        mrvDirectoryOne.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mrvDirectoryTwo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // One decoration instance draws the thin divider in both lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_thin));
        mrvDirectoryOne.addItemDecoration(dividerItemDecoration);
        mrvDirectoryTwo.addItemDecoration(dividerItemDecoration);
        // Both levels share one row layout that shows only the directory name.
        adapter1 = new CommonAdapter<LikeClassBean>(mContext, R.layout.item_directory_open, mDirectoryList_one) {
            @Override
            protected void convert(ViewHolder holder, LikeClassBean likeClassBean, int position) {
                holder.setText(R.id.text, likeClassBean.getDirectoryName());
            }
        };
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LikeClassBean likeClassBean = mDirectoryList_one.get(position);
                if (likeClassBean.getSub().isEmpty()) {
                    return;
                }
                tvDirectoryidOne.setText(likeClassBean.getDirectoryName());
                // Takes the first child as the default second-level choice; a first-level entry
                // with an empty sub list is ignored.
                mDirectoryName_two = likeClassBean.getSub().get(0).getDirectoryName();
                tvDirectoryidTwo.setText(mDirectoryName_two);
                // The IDs change right away, but no reload happens here; it comes only when the
                // panel closes through hideMrvDirectory.
                mDirectoryId_1 = likeClassBean.getDirectoryID();
                mDirectoryId_2 = likeClassBean.getSub().get(0).getDirectoryID();
                //先清除在赋值mDirectoryList_two，选择右边更新对应li的数据
                mDirectoryList_two.clear();
                mDirectoryList_two.addAll(likeClassBean.getSub());
                adapter2.notifyDataSetChanged();
                // Picking a first-level entry does not close the panel; it switches to the second
                // list so a child can be chosen.
                showMrvDirectoryTwo();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mrvDirectoryOne.setAdapter(adapter1);

        adapter2 = new CommonAdapter<LikeClassBean>(mContext, R.layout.item_directory_open, mDirectoryList_two) {
            @Override
            protected void convert(ViewHolder holder, LikeClassBean likeClassBean, int position) {
                holder.setText(R.id.text, likeClassBean.getDirectoryName());
            }
        };
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mDirectoryName_two = mDirectoryList_two.get(position).getDirectoryName();
                tvDirectoryidTwo.setText(mDirectoryName_two);
                mDirectoryId_2 = mDirectoryList_two.get(position).getDirectoryID();
                // Picking a child closes the panel, saves both IDs and reloads page 1 under the
                // new filter.
                hideMrvDirectory();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mrvDirectoryTwo.setAdapter(adapter2);

        // Fills both lists from the stored directory tree before initView goes on to build the
        // grid.
        refresheDirectoryID();
    }

    private void refresheDirectoryID() {
        // When the stored string is empty or the literal "null", nothing is restored: both lists
        // stay empty and both IDs stay 0.
        String directoryList = TGConfig.getDirectoryList();
        if (!TextUtils.isEmpty(directoryList) && !directoryList.equals("null")) {
            Gson gson = new GsonBuilder().create();
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(directoryList).getAsJsonArray();

            // The saved IDs take the place of whatever the fields held, so the restored selection
            // wins.
            mDirectoryId_1 = TGConfig.getDirectoryID_ONE();
            mDirectoryId_2 = TGConfig.getDirectoryID_TWO();

            mDirectoryList_one.clear();
            mDirectoryList_two.clear();
            for (JsonElement jsonObject : jsonArray) {
                LikeClassBean classInfo = gson.fromJson(jsonObject, LikeClassBean.class);
                // The second list is built from the sub list of each entry whose ID equals the
                // saved first-level ID; if two entries shared that ID, both sub lists would be
                // appended.
                if (classInfo.getDirectoryID() == mDirectoryId_1) {
                    tvDirectoryidOne.setText(classInfo.getDirectoryName());
                    mDirectoryList_two.addAll(classInfo.getSub());
                }
                // Every entry goes into the first list, matched or not, so the first level always
                // shows the whole tree.
                mDirectoryList_one.add(classInfo);
            }

            //更新右边对应li的标题
            for (LikeClassBean classInfo : mDirectoryList_two) {
                if (classInfo.getDirectoryID() == (mDirectoryId_2)) {
                    mDirectoryName_two = classInfo.getDirectoryName();
                    tvDirectoryidTwo.setText(mDirectoryName_two);
                }
            }
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Opens the panel on the first-level list: tab one gets the active look (tg_color4, 14sp,
     * shang_xuanzhong icon) and tab two the idle one (tg_color5, 13sp, xia_moren).
     */
    private void showMrvDirectoryOne() {
        flDirectory.setVisibility(View.VISIBLE);
        mrvDirectoryOne.setVisibility(View.VISIBLE);

        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color4));
        tvDirectoryidOne.setTextSize(14);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shang_xuanzhong, 0);

        mrvDirectoryTwo.setVisibility(View.GONE);

        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidTwo.setTextSize(13);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.xia_moren, 0);
    }

    /**
     * Mirror of showMrvDirectoryOne: the second list is shown and tab two is styled as active.
     */
    private void showMrvDirectoryTwo() {
        flDirectory.setVisibility(View.VISIBLE);
        mrvDirectoryOne.setVisibility(View.GONE);

        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidOne.setTextSize(13);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.xia_moren, 0);

        mrvDirectoryTwo.setVisibility(View.VISIBLE);

        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color4));
        tvDirectoryidTwo.setTextSize(14);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shang_xuanzhong, 0);
    }

    /**
     * Every way of closing the panel ends here, so closing always saves the IDs and reloads page
     * 1, even when the selection did not change.
     */
    private void hideMrvDirectory() {
        flDirectory.setVisibility(View.GONE);
        mrvDirectoryTwo.setVisibility(View.GONE);
        mrvDirectoryOne.setVisibility(View.GONE);

        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidOne.setTextSize(13);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.xia_moren, 0);

        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidTwo.setTextSize(13);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.xia_moren, 0);

        // Saving here lets refresheDirectoryID restore the same selection the next time the screen
        // opens.
        TGConfig.setDirectoryID_ONE(mDirectoryId_1);
        TGConfig.setDirectoryID_TWO(mDirectoryId_2);

        // The list is reset to page 1 so results from the old directory are cleared rather than
        // appended to.
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }

    @OnClick({R.id.tv_directoryid_one, R.id.tv_directoryid_two, R.id.fl_directory})
    public void onViewClicked(View view) {
        // Each tab toggles: when the panel is closed or the other list is showing, that tab's list
        // opens; when its own list is already open, the panel closes and a reload follows.
        switch (view.getId()) {
            case R.id.tv_directoryid_one:
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryOne();
                } else if (mrvDirectoryTwo.getVisibility() == View.VISIBLE) {
                    showMrvDirectoryOne();
                } else {
                    hideMrvDirectory();
                }
                break;
            case R.id.tv_directoryid_two:
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryTwo();
                } else if (mrvDirectoryOne.getVisibility() == View.VISIBLE) {
                    showMrvDirectoryTwo();
                } else {
                    hideMrvDirectory();
                }
                break;
            // Tapping the dimmed area around the lists closes the panel, and that also triggers a
            // reload.
            case R.id.fl_directory:
                hideMrvDirectory();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shiting;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    public void onEvent(String state) {

    }

    /**
     * Called with each page of results; it updates the list, pageIndex, loadMore and which layout
     * is shown.
     */
    @Override
    public void showFreeClass(FreeClassListBean bean) {
        //起始页为1，上拉时页码+1，下拉置1
        //保存数据的list，上拉时不清空，下拉清空list，重新加载数据
        if (direct == PULL_DOWN) {
            datas.clear();
        }
        if (direct == PULL_UP) {
            // The increment happens here, once the reply has arrived, which pairs with refreshData
            // asking for pageIndex + 1.
            pageIndex++;
        }
        // A null or empty info list adds nothing, but the totalCount check below still runs.
        if (bean.getInfo() != null && bean.getInfo().size() > 0) {
            datas.addAll(bean.getInfo());
        }
        // loadMore is worked out from the accumulated count: with totalCount 7, holding 7 items
        // stops further pull-ups, while holding 6 allows one more.
        if (datas.size() >= bean.getTotalCount()) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        // An empty list shows the blank page; the grid is made visible only once there is
        // something to show.
        if (datas.size() == 0) {
            defaultPage.showBlankLayout("暂无数据");
        } else {
            defaultPage.showSuccessLayout();
            adapter.notifyDataSetChanged();
            gridView.setVisibility(View.VISIBLE);
        }
    }
}
