/*
 * Shows a paged list of trial classes filtered by a two-level directory picker. The picker is
 * filled from a JSON array saved in TGConfig, and the saved first- and second-level IDs mark the
 * current choice. Closing the picker writes both IDs back to TGConfig and reloads page 1. Each
 * load goes through refreshData, which asks the presenter for one page filtered by the
 * second-level ID. The reply arrives in showTrialSession, which reads the shared field direct to
 * decide whether to replace or append the list and whether to advance pageIndex, so it follows
 * whichever gesture set direct last.
 */
package com.zalvetra.classroom.ui.fragment.study;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FreeClassAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.TrialSessionBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicListFooter;
import com.zalvetra.classroom.customView.PtrClassicListHeader;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;
import com.zalvetra.classroom.mvp.presenter.TrialSessionPresenter;
import com.zalvetra.classroom.mvp.view.TrialSessionView;
import com.zalvetra.classroom.ui.activity.FreeClassDetailActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试听课列表，按一级、二级目录筛选
 */
public class TrialSessionSecondFragment extends BaseMVPFragment<TrialSessionView, TrialSessionPresenter> implements TrialSessionView  {

    /**
     * Holds the class list; initView gives it a vertical LinearLayoutManager, so it shows one
     * column.
     */
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    /**
     * initView inserts the DefaultPage here at child index 1, so the layout must already hold at
     * least one child.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Set to Mode.BOTH in initView, so pulling down reloads page 1 and pulling up loads the next
     * page.
     */
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;

    /**
     * Shows the chosen first-level name; tapping it opens, switches or closes the pickers through
     * onViewClicked.
     */
    @BindView(R.id.tv_directoryid_one)
    TextView tvDirectoryidOne;
    /**
     * Shows the chosen second-level name and is toggled the same way as the first label.
     */
    @BindView(R.id.tv_directoryid_two)
    TextView tvDirectoryidTwo;
    @BindView(R.id.mrv_directory_one)
    MaxHeightRecyclerView mrvDirectoryOne;
    @BindView(R.id.mrv_directory_two)
    MaxHeightRecyclerView mrvDirectoryTwo;
    /**
     * Wraps both picker lists; it is visible exactly while a picker is open, and tapping it
     * outside the lists closes the picker and reloads.
     */
    @BindView(R.id.fl_directory)
    FrameLayout flDirectory;

    private FreeClassAdapter adapter;
    private DefaultPage defaultPage;
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Set before each request and read only when the reply reaches showTrialSession; it stays 0
     * until initData first sets PULL_DOWN.
     */
    private int direct;                // 1表示上拉 2表示下拉
    /**
     * Page numbers start at 1. A pull-down or a directory change resets it, and each load-more
     * adds one when its reply arrives.
     */
    private int pageIndex = 1;
    /**
     * Shared with FreeClassAdapter, and item clicks index straight into it, so it must change only
     * together with adapter notifications.
     */
    ArrayList<TrialSessionBean.ClassListBean> datas = new ArrayList<>();

    private ArrayList<DirectoryResult.InfoBean> mDirectoryList_one;
    /**
     * Holds only the sub entries of the first-level entry currently chosen, and backs adapter2.
     */
    private ArrayList<DirectoryResult.InfoBean.SubBean> mDirectoryList_two;
    /**
     * Marks the first-level choice and is saved to TGConfig, but it is not sent with requests.
     */
    private int mDirectoryId_1;
    /**
     * The filter sent with every page request and passed to the detail screen as directory_id.
     */
    private int mDirectoryId_2;
    private CommonAdapter<DirectoryResult.InfoBean> adapter1;
    private CommonAdapter<DirectoryResult.InfoBean.SubBean> adapter2;
    /**
     * Recomputed from getTotalCount on every reply; while false, a pull-up only shows a toast.
     */
    private boolean loadMore = true; // 是否加载更多数据

    public static TrialSessionSecondFragment newInstance() {
        return new TrialSessionSecondFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_trial_session_second;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives String events on the main thread and ignores every one of them.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override

    public TrialSessionPresenter initPresenter() {
        return new TrialSessionPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Re-reads the saved directory list and IDs from TGConfig before the first-page load, so
        // the request uses the stored second-level ID.
        refresheDirectoryID();
        initData();
    }

    @Override
    protected void initView() {
        // A retry from the default page repeats refreshData with the current direct and pageIndex.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage, 1);

        // Creates the lists and adapters that refresheDirectoryID fills, so it must run before any
        // call to that method.
        initDirectoryList();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(manager);
        Drawable divider2 = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        int padding2 = DensityUtil.dip2px(mContext,15);
        // Insets the divider by 15 dp on the left and right, so each line between rows stops short
        // of both edges.
        InsetDrawable insetDivider2 = new InsetDrawable(divider2, padding2, 0, padding2, 0);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        dividerItemDecoration2.setDrawable(insetDivider2);
        gridView.addItemDecoration(dividerItemDecoration2);

        adapter = new FreeClassAdapter(datas,mContext);
        adapter.setOnItemClickListener(new FreeClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrialSessionBean.ClassListBean data = datas.get(position);
                Intent intent = new Intent(mContext, FreeClassDetailActivity.class);
                intent.putExtra("classid",data.getClassId());
                intent.putExtra("classname",data.getClassName());
                // Only the second-level ID goes to the detail screen; the first-level ID is not
                // passed.
                intent.putExtra("directory_id", mDirectoryId_2);
                startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);

        fragmentConsultationPtr.setMode(PtrFrameLayout.Mode.BOTH);
        PtrClassicListFooter footer = new PtrClassicListFooter(mContext);
        // Footer and header both take this fragment as the object their last-update time is tied
        // to.
        footer.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setFooterView(footer);
        fragmentConsultationPtr.addPtrUIHandler(footer);
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);

        fragmentConsultationPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Closes the indicator at once; the request runs on its own and its reply, not the
                // gesture, updates the list.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_UP;
                if (loadMore) {
                    // The next page is requested; the index advances once its reply comes back.
                    refreshData();
                } else {
                    Toast.makeText(mContext, "到底了~~", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull-down always restarts from page 1, and the reply clears the old rows
                // because direct is PULL_DOWN.
                fragmentConsultationPtr.refreshComplete();
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds both picker lists with their adapters and click handlers, then fills them from
     * TGConfig.
     */
    private void initDirectoryList() {
        mDirectoryList_one = new ArrayList<>();
        mDirectoryList_two = new ArrayList<>();

        mrvDirectoryOne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mrvDirectoryTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(mContext,R.drawable.divider_thin);
        dividerItemDecoration.setDrawable(divider);
        mrvDirectoryOne.addItemDecoration(dividerItemDecoration);
        // One decoration object is shared by both picker lists.
        mrvDirectoryTwo.addItemDecoration(dividerItemDecoration);

        adapter1 = new CommonAdapter<DirectoryResult.InfoBean>(mContext, R.layout.item_directory_open, mDirectoryList_one) {
            @Override
            protected void convert(ViewHolder holder, DirectoryResult.InfoBean directoryBean, int position) {
                holder.setText(R.id.text, directoryBean.getDirectoryName());

            }
        };
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DirectoryResult.InfoBean directoryBean = mDirectoryList_one.get(position);
                // Returning here also keeps get(0) below from failing on an empty sub list.
                if (directoryBean.getSub().isEmpty()) {
                    return;
                }
                tvDirectoryidOne.setText(directoryBean.getDirectoryName());
                // Picking a first-level entry always selects its first sub entry. A first-level
                // entry with an empty sub list is ignored.
                tvDirectoryidTwo.setText(directoryBean.getSub().get(0).getDirectoryName());
                // The new IDs are held only in fields here; they are saved and a reload starts
                // when the picker closes through hideMrvDirectory.
                mDirectoryId_1 = directoryBean.getDirectoryID();
                mDirectoryId_2 = directoryBean.getSub().get(0).getDirectoryID();
                // Replaces the second-level list with this entry's subs and switches to the second
                // picker so the choice can be refined; no request is sent yet.
                mDirectoryList_two.clear();
                mDirectoryList_two.addAll(directoryBean.getSub());
                adapter2.notifyDataSetChanged();
                showMrvDirectoryTwo();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mrvDirectoryOne.setAdapter(adapter1);
        adapter2 = new CommonAdapter<DirectoryResult.InfoBean.SubBean>(mContext, R.layout.item_directory_open, mDirectoryList_two) {
            @Override
            protected void convert(ViewHolder holder, DirectoryResult.InfoBean.SubBean subBean, int position) {
                holder.setText(R.id.text, subBean.getDirectoryName());

            }
        };
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking a second-level entry closes the picker, which saves both IDs and reloads
                // page 1.
                tvDirectoryidTwo.setText(mDirectoryList_two.get(position).getDirectoryName());
                mDirectoryId_2 = mDirectoryList_two.get(position).getDirectoryID();
                hideMrvDirectory();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mrvDirectoryTwo.setAdapter(adapter2);

        // Fills both lists and labels from the saved configuration as soon as the adapters exist.
        refresheDirectoryID();
    }

    /**
     * 刷新目录id
     */
    private void refresheDirectoryID() {
        // Rebuilds both picker lists and the two labels from the JSON array and the two IDs stored
        // in TGConfig.
        String directoryList = TGConfig.getDirectoryList();
        // A missing or empty value, or the literal text null, returns early and leaves the lists,
        // labels and IDs unchanged.
        if (TextUtils.isEmpty(directoryList) || directoryList.equals("null")) {
            return;
        }
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws IllegalStateException when the stored JSON is not an array, and
        // malformed text makes parse throw.
        JsonArray jsonArray = parser.parse(directoryList).getAsJsonArray();
        mDirectoryId_1 = TGConfig.getDirectoryID_ONE();
        mDirectoryId_2 = TGConfig.getDirectoryID_TWO();
        mDirectoryList_one.clear();
        mDirectoryList_two.clear();
        // Every entry joins the first-level list, but only entries whose ID equals mDirectoryId_1
        // add their subs to the second list; with no match the second list stays empty and both
        // labels keep their old text.
        for (JsonElement obj : jsonArray) {
            DirectoryResult.InfoBean directoryBean = gson.fromJson(obj, DirectoryResult.InfoBean.class);
            if (directoryBean.getDirectoryID() == mDirectoryId_1) {
                tvDirectoryidOne.setText(directoryBean.getDirectoryName());
                mDirectoryList_two.addAll(directoryBean.getSub());
            }
            mDirectoryList_one.add(directoryBean);
        }

        // Sets the second label from the sub whose ID matches the saved one; if several match, the
        // last one wins.
        for (DirectoryResult.InfoBean.SubBean subBean : mDirectoryList_two) {
            if (subBean.getDirectoryID() == mDirectoryId_2) {
                tvDirectoryidTwo.setText(subBean.getDirectoryName());
            }
        }
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }


    /**
     * Sends a request only when defaultPage.showNoLoginLayout() returns true. A pull-up asks for
     * pageIndex + 1 and every other case for pageIndex. Example: with page 1 shown, a pull-up
     * requests page 2, and pageIndex becomes 2 only when showTrialSession gets the reply, so a
     * reply that never arrives leaves it at 1.
     */
    private void refreshData(){
        if (defaultPage.showNoLoginLayout()) {
            p.getTrialSession(direct == PULL_UP ? pageIndex + 1 : pageIndex,mDirectoryId_2);
        }
    }

    @Override
    protected void initData() {
        // Starts a fresh first-page load; lazyLoad and hideMrvDirectory both come through here.
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }

    @Override
    public void showTrialSession(TrialSessionBean trialSessionBean) {
        // A PULL_DOWN reply replaces the rows, and a PULL_UP reply appends them and advances
        // pageIndex by one.
        if(direct == PULL_DOWN) {
            datas.clear();
        }
        if (direct == PULL_UP) {
            pageIndex++;
        }
        // A null or empty class list adds nothing, but the checks below still run.
        if (trialSessionBean.getClassList() != null && trialSessionBean.getClassList().size() >0){
            datas.addAll(trialSessionBean.getClassList());
        }
        // Example: with getTotalCount 25 and replies of 10, 10 and 5 rows, datas reaches 25 and
        // loadMore turns false, so the next pull-up only shows the toast.
        if (datas.size() >= trialSessionBean.getTotalCount()) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        // Zero rows shows the blank layout, and the adapter is notified only on the non-empty
        // branch.
        if(datas.size() == 0) {
            defaultPage.showBlankLayout("暂无数据");
        } else {
            defaultPage.showSuccessLayout();
            adapter.notifyDataSetChanged();
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_directoryid_one, R.id.tv_directoryid_two, R.id.fl_directory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_directoryid_one:
                // Picker closed opens the first list; the second list open switches to the first;
                // the first already open closes it, which saves and reloads.
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryOne();
                } else {
                    if (mrvDirectoryTwo.getVisibility() == View.VISIBLE) {
                        showMrvDirectoryOne();
                    } else {
                        hideMrvDirectory();
                    }
                }
                break;
            case R.id.tv_directoryid_two:
                // Mirrors the first label: it opens the second list or switches to it, or closes
                // the picker when the second list is already showing.
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryTwo();
                } else {
                    if (mrvDirectoryOne.getVisibility() == View.VISIBLE) {
                        showMrvDirectoryTwo();
                    } else {
                        hideMrvDirectory();
                    }
                }
                break;
            case R.id.fl_directory:
                // Tapping the overlay closes the picker and reloads, even when nothing was
                // changed.
                hideMrvDirectory();
                break;
            default:
                break;
        }
    }

    /**
     * 显示一级目录
     */
    private void showMrvDirectoryOne() {
        // The active label gets tg_color4, size 14 and shang_xuanzhong, and the other gets
        // tg_color5, size 13 and xia_moren; setTextSize takes scaled pixels.
        flDirectory.setVisibility(View.VISIBLE);
        mrvDirectoryOne.setVisibility(View.VISIBLE);
        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color4));
        tvDirectoryidOne.setTextSize(14);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.shang_xuanzhong,0);
        mrvDirectoryTwo.setVisibility(View.GONE);
        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidTwo.setTextSize(13);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.xia_moren,0);
    }

    /**
     * 显示二级目录
     */
    private void showMrvDirectoryTwo() {
        // Same styling as showMrvDirectoryOne with the roles swapped, so only one list is visible
        // at a time.
        flDirectory.setVisibility(View.VISIBLE);
        mrvDirectoryOne.setVisibility(View.GONE);
        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidOne.setTextSize(13);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.xia_moren,0);
        mrvDirectoryTwo.setVisibility(View.VISIBLE);
        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color4));
        tvDirectoryidTwo.setTextSize(14);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.shang_xuanzhong,0);
    }

    /**
     * 隐藏目录
     */
    private void hideMrvDirectory() {
        // Hides the overlay and both lists and returns both labels to the inactive style.
        flDirectory.setVisibility(View.GONE);
        mrvDirectoryTwo.setVisibility(View.GONE);
        mrvDirectoryOne.setVisibility(View.GONE);
        tvDirectoryidOne.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidOne.setTextSize(13);
        tvDirectoryidOne.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.xia_moren,0);
        tvDirectoryidTwo.setTextColor(getResources().getColor(R.color.tg_color5));
        tvDirectoryidTwo.setTextSize(13);
        tvDirectoryidTwo.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.xia_moren,0);
        // Persists both IDs before reloading, so lazyLoad and refresheDirectoryID later restore
        // this choice; every close triggers a page-1 request.
        TGConfig.setDirectoryID_ONE(mDirectoryId_1);
        TGConfig.setDirectoryID_TWO(mDirectoryId_2);
        initData();
    }
}
