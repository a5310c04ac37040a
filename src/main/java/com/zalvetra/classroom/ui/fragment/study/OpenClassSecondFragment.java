/*
 * Lists open live classes grouped by section, filtered by a two-level directory picker whose
 * choice is saved in TGConfig. initView builds the grouped list, the pull-to-refresh header, the
 * empty page and both directory lists. lazyLoad rebuilds the directory lists and labels from the
 * saved JSON and saved IDs, then asks the presenter for classes under the second-level ID. The
 * presenter answers through showLiveClass(LiveClassResult), which fills the teams list shared with
 * the grouped adapter. Closing the picker saves both IDs and reloads, and tapping a class opens a
 * different screen depending on its status.
 */
package com.zalvetra.classroom.ui.fragment.study;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.openClass.MemberViewHolder;
import com.zalvetra.classroom.adapter.openClass.TeamViewHolder;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.LiveClassResult;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.GroupItemDecoration;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.OnChildClickListener;
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicListHeader;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;
import com.zalvetra.classroom.mvp.presenter.LiveClassPresenter;
import com.zalvetra.classroom.mvp.view.LiveClassView;
import com.zalvetra.classroom.ui.activity.LiveActivity;
import com.zalvetra.classroom.ui.activity.LivePlaybackActivity;
import com.zalvetra.classroom.ui.activity.MediaPlayerActivity;
import com.zalvetra.classroom.ui.activity.ModifyNickNameActivity;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the LiveClassView for a LiveClassPresenter, which reaches the fragment through callbacks
 * such as showLiveClass.
 */
public class OpenClassSecondFragment extends BaseMVPFragment<LiveClassView, LiveClassPresenter> implements LiveClassView {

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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fragment_consultation_ptr)
    PtrClassicRefreshLayout fragmentConsultationPtr;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Backing list handed to recyclerAdapter at construction, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<LiveClassResult.InfoBean> teams;
    private GroupRecyclerAdapter<LiveClassResult.InfoBean, TeamViewHolder, MemberViewHolder> recyclerAdapter;
    private int mGroupPosition;
    private int mChildPosition;
    private DefaultPage defaultPage;
    private boolean mJpushTag;
    /**
     * Backs adapter1 and is mutated in place; assigning a new list here would leave adapter1
     * showing the old one.
     */
    private ArrayList<DirectoryResult.InfoBean> mDirectoryList_one;
    /**
     * Backs adapter2 and holds the sub-directories of whichever first-level entry is currently
     * chosen.
     */
    private ArrayList<DirectoryResult.InfoBean.SubBean> mDirectoryList_two;
    /**
     * Current picker choice; mDirectoryId_2 is the filter sent to the presenter, and both are
     * written to TGConfig only when the picker closes.
     */
    private int mDirectoryId_1;
    private int mDirectoryId_2;
    private CommonAdapter<DirectoryResult.InfoBean> adapter1;
    private CommonAdapter<DirectoryResult.InfoBean.SubBean> adapter2;

    /**
     * Plain factory with no arguments; all state is built later in initView.
     */
    public static OpenClassSecondFragment newInsteance() {
        return new OpenClassSecondFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_open_class_list;
    }

    @Override
    public LiveClassPresenter initPresenter() {
        return new LiveClassPresenter();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Reloads the saved directory choice before fetching, so the request uses the persisted
        // second-level ID rather than an unsaved one.
        refresheDirectoryID();
        initData();         //初始化数据
    }

    @Override
    protected void initView() {
        // 初始化列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Must exist before initRecycleAdapter, which passes this exact list to the grouped
        // adapter.
        teams = new ArrayList<>();
        initRecycleAdapter();

        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        // Lets the header track its last-update time against this fragment.
        header.setLastUpdateTimeRelateObject(this);
        fragmentConsultationPtr.setHeaderView(header);
        fragmentConsultationPtr.addPtrUIHandler(header);
        fragmentConsultationPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header closes at once instead of waiting for the request; new rows arrive
                // later through showLiveClass.
                fragmentConsultationPtr.refreshComplete();
                initData();     //更新数据
            }
        });

        //空页面
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        // Index 1 inserts the page after the container's first child, so it draws above that
        // child.
        fl_content.addView(defaultPage, 1);

        // Runs last in initView because it ends with refresheDirectoryID, which writes to the
        // bound label views and both adapters.
        initDirectoryList();
    }

    private void initDirectoryList() {
        // Both lists are created before the adapters, since each adapter is built around one of
        // these list objects.
        mDirectoryList_one = new ArrayList<>();
        mDirectoryList_two = new ArrayList<>();

        mrvDirectoryOne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mrvDirectoryTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // One thin-divider decoration instance is shared by both directory lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_thin));
        mrvDirectoryOne.addItemDecoration(itemDecoration);
        mrvDirectoryTwo.addItemDecoration(itemDecoration);

        adapter1 = new CommonAdapter<DirectoryResult.InfoBean>(mContext, R.layout.item_directory_open, mDirectoryList_one) {

            @Override
            protected void convert(ViewHolder holder, DirectoryResult.InfoBean s, int position) {
                holder.setText(R.id.text, s.getDirectoryName());
            }
        };

        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking a first-level directory also selects that directory's first
                // sub-directory, so the second level always holds a valid ID. A first-level
                // directory with an empty sub list is ignored.
                DirectoryResult.InfoBean item = mDirectoryList_one.get(position);
                if (item.getSub().isEmpty()) {
                    return;
                }
                tvDirectoryidOne.setText(item.getDirectoryName());
                tvDirectoryidTwo.setText(item.getSub().get(0).getDirectoryName());
                mDirectoryId_1 = item.getDirectoryID();
                mDirectoryId_2 = item.getSub().get(0).getDirectoryID();
                // Refills in place because adapter2 holds this same list object.
                mDirectoryList_two.clear();
                mDirectoryList_two.addAll(item.getSub());
                adapter2.notifyDataSetChanged();
                // Opens the second level so the user can refine the choice; the new IDs are saved
                // only once the picker closes.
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
            protected void convert(ViewHolder holder, DirectoryResult.InfoBean.SubBean s, int position) {
                holder.setText(R.id.text, s.getDirectoryName());
            }
        };
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the second-level ID changes here; hideMrvDirectory then saves both IDs and
                // reloads the class list.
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

        refresheDirectoryID();
    }

    /**
     * 刷新TextView显示的目录名称
     */
    private void refresheDirectoryID() {
        // Rebuilds both directory lists from the saved JSON array text; an empty string or the
        // literal text "null" leaves the lists and labels untouched.
        String mDirectoryList = TGConfig.getDirectoryList();
        if (!TextUtils.isEmpty(mDirectoryList) && !mDirectoryList.equals("null")) {
            Gson gson = new GsonBuilder().create();
            JsonParser parser = new JsonParser();
            // Gson's getAsJsonArray throws if the saved text parses to something other than an
            // array.
            JsonArray jsonElements = parser.parse(mDirectoryList).getAsJsonArray();
            mDirectoryId_1 = TGConfig.getDirectoryID_ONE();
            mDirectoryId_2 = TGConfig.getDirectoryID_TWO();
            mDirectoryList_one.clear();
            mDirectoryList_two.clear();
            for (JsonElement thing : jsonElements) {
                DirectoryResult.InfoBean bean = gson.fromJson(thing, DirectoryResult.InfoBean.class);
                // Only first-level entries whose ID equals the saved first ID contribute
                // sub-directories. For example, with saved ID 7, just the entry with ID 7 fills
                // list two; if none matches, list two stays empty and neither label is updated.
                if (bean.getDirectoryID() == mDirectoryId_1) {
                    tvDirectoryidOne.setText(bean.getDirectoryName());
                    mDirectoryList_two.addAll(bean.getSub());
                }
                mDirectoryList_one.add(bean);
            }
            // Sets the second label only when a sub-directory matches the saved second ID;
            // otherwise the label keeps its previous text.
            for (DirectoryResult.InfoBean.SubBean item : mDirectoryList_two) {
                if (item.getDirectoryID() == mDirectoryId_2) {
                    tvDirectoryidTwo.setText(item.getDirectoryName());
                }
            }
            // Both adapters are notified because both backing lists were cleared and refilled
            // above.
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(String s) {
    }

    /**
     * 初始化接受的数据
     */
    @Override
    protected void initData() {
        refreshData();
    }

    public void refreshData() {
        // The fetch runs only when showNoLoginLayout returns true; otherwise nothing is requested
        // and the list keeps its current rows.
        if (defaultPage.showNoLoginLayout()) {
            int userTableId;
            // A saved user table ID of "42" is sent as 42 and an empty one as 0; text that is not
            // a number makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                userTableId = Integer.parseInt(TGConfig.getUserTableId());
            } else {
                userTableId = 0;
            }
            // The second argument is always 0, and only the second-level directory ID filters the
            // request.
            p.getLiveClass(userTableId, 0, mDirectoryId_2);
        }
    }

    private void initRecycleAdapter() {
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Groups are entries of teams, and each group's children are its getLiveLists entries,
        // counted by getChildCount.
        recyclerAdapter = new GroupRecyclerAdapter<LiveClassResult.InfoBean, TeamViewHolder, MemberViewHolder>(teams) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(layoutInflater.inflate(R.layout.item_group_open_class, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MemberViewHolder(layoutInflater.inflate(R.layout.item_open_class, parent, false), true);
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getLiveLists().get(childPosition));
            }

            @Override
            protected int getChildCount(LiveClassResult.InfoBean infoBean) {
                return infoBean.getLiveLists().size();
            }

        };
        recyclerview.setAdapter(recyclerAdapter);
        // Uses the same thin divider between groups, under titles and between children.
        GroupItemDecoration<LiveClassResult.InfoBean, LiveClassResult.InfoBean.LiveListsBean> itemDecoration = new GroupItemDecoration<>(recyclerAdapter);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        recyclerview.addItemDecoration(itemDecoration);
        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View parentView, int groupPosition, int childPosition) {
                // Looks the class up by the group and child positions reported by the adapter, so
                // it reads the row as currently bound.
                LiveClassResult.InfoBean.LiveListsBean liveListsBean = recyclerAdapter.getGroup(groupPosition).getLiveLists().get(childPosition);
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                String nickname = TGConfig.getNickName();
                switch (liveListsBean.getStatue()) {
                    case 1://未开始
                        // 昵称为空设置昵称
                        if (TextUtils.isEmpty(nickname)) {
                            // Without a saved nickname, opens the nickname screen with the same
                            // class extras minus NickName; the break inside this branch leaves the
                            // switch so the live screen is not opened as well.
                            Intent intent = new Intent(mContext, ModifyNickNameActivity.class);
                            intent.putExtra("isOpen", true);
                            intent.putExtra("LiveName", liveListsBean.getLiveName());
                            intent.putExtra("Domain", liveListsBean.getDomain());
                            intent.putExtra("Num", liveListsBean.getNum());
                            intent.putExtra("Code", liveListsBean.getCode());
                            intent.putExtra("ServiceType", liveListsBean.getServiceType());
                            intent.putExtra("LiveTime", liveListsBean.getLiveTime());
                            intent.putExtra("LiveId", liveListsBean.getLiveId() + "");
                            intent.putExtra("TeacherName", liveListsBean.getTeacherName());
                            intent.putExtra("EndTime", liveListsBean.getEndTime());
                            startActivity(intent);
                            break;
                        }
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra("NickName", nickname);      // 呢称
                        intent.putExtra("LiveName", liveListsBean.getLiveName());       // 直播间主题
                        intent.putExtra("Domain", liveListsBean.getDomain());   // 域名
                        intent.putExtra("Num", liveListsBean.getNum());         // 直播间ID
                        intent.putExtra("Code", liveListsBean.getCode());       // 观众加入码
                        intent.putExtra("ServiceType", liveListsBean.getServiceType());     // 服务类型
                        intent.putExtra("isOpen", true);   // 这是开放式
                        intent.putExtra("LiveTime", liveListsBean.getLiveTime());   // 直播时间
                        intent.putExtra("LiveId", liveListsBean.getLiveId() + "");   // 直播编号ID
                        intent.putExtra("TeacherName", liveListsBean.getTeacherName());
                        intent.putExtra("EndTime", liveListsBean.getEndTime());
                        startActivity(intent);

                        break;

                    case 2:
                    case 4:
                    case 0:
                    case 6:
                        // These statuses, and any status not listed, do nothing on tap.
                        break;
                    case 3://回放
                        Intent append = new Intent(mContext, MediaPlayerActivity.class);
                        String url = liveListsBean.getWebUrl();
                        // The check is case-insensitive. A web URL such as "abc/123" lacks ".mp4",
                        // so it becomes aliCdn + "abc/123/low.m3u8"; a URL containing ".mp4" is
                        // played as given.
                        if (!url.toLowerCase().contains(".mp4")) {
                            url = StubApplication.aliCdn + liveListsBean.getWebUrl() + "/low.m3u8";  //设置阿里播放地址
                        }
                        MediaBean time = new MediaBean();
                        time.setStrVideoPath(url);
                        time.setLessonName(liveListsBean.getLiveName());
                        time.setLessonId(Integer.valueOf(liveListsBean.getLiveId()));
                        List<MediaBean> list_time = new ArrayList<MediaBean>();
                        list_time.add(time);
                        // The player receives a one-item list, and position 0 selects that single
                        // entry.
                        append.putExtra("MEDIA_LIST", (Serializable) list_time);
                        append.putExtra("position", 0);
                        startActivity(append);
                        break;
                    case 5://回放
                        Intent replayIntent = new Intent(mContext, LivePlaybackActivity.class);
                        replayIntent.putExtra("NickName", nickname);      // 呢称
                        replayIntent.putExtra("Domain", liveListsBean.getDomain());   // 域名
                        replayIntent.putExtra("Num", liveListsBean.getNum());         // 直播间ID
                        replayIntent.putExtra("Code", liveListsBean.getCode());       // 观众加入码
                        // LiveId is put as getLiveId's own value here, whereas the live screen
                        // receives it converted to a String, so each receiving screen reads a
                        // different extra type.
                        replayIntent.putExtra("LiveId", liveListsBean.getLiveId());       // 回放ID
                        replayIntent.putExtra("ServiceType", liveListsBean.getServiceType());     // 服务类型
                        startActivity(replayIntent);
                        break;
                }
            }
        });
    }

    /** The live class presenter answers with the flat home list, which this older screen does not group. */
    @Override
    public void showLiveClass(HomeLiveClassList data) {
    }

    /**
     * A null info list keeps the previous teams, so an earlier result is shown again; a non-null
     * list replaces teams entirely.
     */
    public void showLiveClass(LiveClassResult liveClassResult) {
        //数据处理
        if (liveClassResult.getInfo() != null) {
            teams.clear();
            teams.addAll(liveClassResult.getInfo());
        }

        //显示列表
        if (teams.size() <= 0) {
            // On an empty result only the blank page is shown; the recycler's visibility and
            // adapter are left as they were.
            defaultPage.showBlankLayout("暂无直播");
        } else {
            recyclerAdapter.update(teams);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the dim overlay closes the picker. Tapping a label opens its level when the picker
     * is closed, switches to that level when the other one is open, and closes the picker when
     * that same level is already open.
     */
    @OnClick({R.id.tv_directoryid_one, R.id.tv_directoryid_two, R.id.fl_directory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_directory:
                hideMrvDirectory();
                break;
            case R.id.tv_directoryid_one:
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryOne();
                } else {
                    if (mrvDirectoryTwo.getVisibility() == View.VISIBLE)
                        showMrvDirectoryOne();
                    else hideMrvDirectory();
                }
                break;
            case R.id.tv_directoryid_two:
                if (flDirectory.getVisibility() == View.GONE) {
                    showMrvDirectoryTwo();
                } else {
                    if (mrvDirectoryOne.getVisibility() == View.VISIBLE)
                        showMrvDirectoryTwo();
                    else hideMrvDirectory();
                }
                break;
        }
    }

    /**
     * Only one level is open at a time: the open label gets the highlight colour, 14-size text and
     * up arrow, and the other is reset to 13-size text with a down arrow.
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
     * Every close saves both IDs to TGConfig and reloads the class list, even when the selection
     * has not changed.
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
        TGConfig.setDirectoryID_ONE(mDirectoryId_1);
        TGConfig.setDirectoryID_TWO(mDirectoryId_2);
        refreshData();
    }

}
