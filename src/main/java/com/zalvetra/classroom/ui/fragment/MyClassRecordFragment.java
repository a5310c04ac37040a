/*
 * Shows a package's class directory as a tree list in a RecyclerView, with a DefaultPage overlaid
 * for the loading, blank and success states. initView reads the package, class type and directory
 * from the arguments and builds the adapter over mList1. initData, onResume (while the list is
 * still empty), the DefaultPage retry callback and the "evenbus_tag_refresh" event all go through
 * refreshData, which asks the presenter for the classes. The presenter answers through
 * showPackageClass, which converts the info off the main thread, expands the first item and
 * refills mList1 on the main thread.
 */
package com.zalvetra.classroom.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.treeRecylerView.ItemClassData;
import com.zalvetra.classroom.adapter.treeRecylerView.ThreeListManager;
import com.zalvetra.classroom.adapter.treeRecylerView.TreeClassRecylerViewAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.PackageClassBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.mvp.presenter.MyClassDetailPresenter;
import com.zalvetra.classroom.mvp.view.MyClassDetailView;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyClassRecordFragment extends BaseMVPFragment<MyClassDetailView, MyClassDetailPresenter> implements MyClassDetailView {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerview;

    /**
     * The list handed to the adapter at construction; it is only changed in place with clear and
     * addAll, never reassigned. Its emptiness also serves onResume as the "nothing loaded yet"
     * check.
     */
    private List<ItemClassData> mList1 = new ArrayList<>();
    private TreeClassRecylerViewAdapter mAdapter;
    private DefaultPage defaultPage;

    private int mPackageID;
    private int classtype;
    private int mDirectoryId;
    private String mDirectoryName;

    public static MyClassRecordFragment newInstance() {
        return new MyClassRecordFragment();
    }

    @Override
    public MyClassDetailPresenter initPresenter() {
        return new MyClassDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading happens only while the list is empty, so returning to a filled screen does not
        // refetch; an empty result leads to a new request on every resume.
        if(mList1.size()==0){
            initData();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Only this exact tag reloads; any other string event posted on the bus is ignored here.
        if (message.equals("evenbus_tag_refresh")) {
            refreshData();
        }
    }

    @Override
    protected void initView() {
        // The overlay's retry goes through refreshData, the same path as the first load.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(defaultPage);

        // Missing int keys read back as 0 from the Bundle, so an absent directory_id becomes
        // directory 0.
        Bundle bundle = getArguments();
        mPackageID = bundle.getInt("packageID");
        classtype=bundle.getInt("class_type");
        mDirectoryId=bundle.getInt("directory_id");
        mDirectoryName=bundle.getString("DIRECTORY_NAME");

        final LinearLayoutManager llm=new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        liveRecyclerview.setLayoutManager(llm);
        // The adapter gets the directory id and name now, while mList1 is still empty; rows appear
        // only after showPackageClass refills the list.
        mAdapter = new TreeClassRecylerViewAdapter(mContext,mList1,mDirectoryId,mDirectoryName);
        liveRecyclerview.setAdapter(mAdapter);
        liveRecyclerview.setVisibility(View.VISIBLE);
    }

    private void refreshData() {
        // The request is made only when show() returns true; otherwise nothing is sent.
        if (defaultPage.show()) {
            String tableId = TGConfig.getUserTableId();
            // A null or empty table id maps to user 0; otherwise the text is parsed, so "42"
            // becomes 42.
            int userId = TextUtils.isEmpty(tableId) ? 0 : Integer.parseInt(tableId);
            p.getPackageClass(userId, mPackageID,classtype,mDirectoryId);
        }
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void initListener() {

    }
    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_package_class;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedStatistics() {

        return true;
    }

    @Override
    public void showFeedBackResult(BaseResult result) {

    }

    @Override
    public void showPackageClass(final PackageClassBean bean) {
        final List<PackageClassBean.InfoBean>info = bean.getInfo();
        Observable.create(new Observable.OnSubscribe<List<ItemClassData>>() {
            @Override
            public void call(Subscriber<? super List<ItemClassData>> subscriber) {
                // Runs on an io thread because of subscribeOn; only onNext is emitted, never
                // onCompleted.
                subscriber.onNext(ThreeListManager.changeDataClass(info));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ItemClassData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ItemClassData> listNew) {
                // The expansion happens on listNew before the copy, so the inserted children end
                // up in mList1 too.
                if (null != listNew && listNew.size() > 0) {
                    expandFirst(listNew);
                }
                mList1.clear();
                mList1.addAll(listNew);
                if(mList1.size()==0){
                    // An empty result notifies the adapter, then shows the blank layout.
                    mAdapter.notifyDataSetChanged();
                    defaultPage.showBlankLayout("贫瘠之地,暂无内容");
                }else{
                    // The success layout is shown before the adapter is notified; in the empty
                    // branch the order is reversed.
                    defaultPage.showSuccessLayout();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * 默认展开第一个条目：把它的子条目插入到它后面
     */
    private void expandFirst(List<ItemClassData> listNew) {
        // For [A, B] where A has children [a1, a2], the list becomes [A, a1, a2, B] and A is
        // marked expanded; only one level is inserted. The caller checks that the list is not
        // empty.
        ItemClassData data = listNew.get(0);
        listNew.addAll(1,data.getSubClass());
        data.setExpand(true);
    }
}
