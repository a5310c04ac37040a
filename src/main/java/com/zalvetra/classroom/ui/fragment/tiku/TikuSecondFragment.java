/*
 * Shows the question-bank home for the user's purchased directories: a switchable directory title,
 * answer totals, and a tree list. Each onResume builds the directory popup once and then reloads.
 * refreshData asks the presenter for purchased directories, showPurchasedDirectory settles the
 * current selection, and that selection drives two more requests whose callbacks fill the list and
 * the three counters. The selected directory id and name live in TGConfig and are read fresh by
 * every request and every launched activity, so the popup, the title and this fragment stay in
 * step through that shared state.
 */
package com.zalvetra.classroom.ui.fragment.tiku;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.treeRecylerView.ItemData;
import com.zalvetra.classroom.adapter.treeRecylerView.ThreeListManager;
import com.zalvetra.classroom.adapter.treeRecylerView.TreeRecylerViewAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.ExamCorrect;
import com.zalvetra.classroom.bean.ExamPageSubject;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.customView.DirectoryPopupWindow;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.TikuSecondPresenter;
import com.zalvetra.classroom.mvp.view.TikuSecondView;
import com.zalvetra.classroom.ui.activity.ErrorProneActivity;
import com.zalvetra.classroom.ui.activity.MyErrorTestActivity;
import com.zalvetra.classroom.ui.activity.SpecialListActivity;
import com.zalvetra.classroom.ui.activity.StudyRecordActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TikuSecondFragment extends BaseMVPFragment<TikuSecondView, TikuSecondPresenter> implements TikuSecondView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_datishu)
    TextView tv_datishu;
    @BindView(R.id.tv_zhengquelv)
    TextView tv_zhengquelv;
    @BindView(R.id.tv_leijitianshu)
    TextView tv_leijitianshu;
    @BindView(R.id.rlv_zhuanxiang)
    RecyclerView rlvZhuanxiang;
    @BindView(R.id.ll_zhengquelv)
    View ll_zhengquelv;
    @BindView(R.id.fl_content)
    RelativeLayout fl_content;
    @BindView(R.id.ll_title)
    View ll_title;
    /**
     * Created in onResume, not in initView; onClick on the title and showPurchasedDirectory both
     * use it, so they rely on onResume having run.
     */
    private DirectoryPopupWindow directoryPopupWindow;
    /**
     * Backing list shared with mMAdapter; it is only changed in place with clear and addAll, so
     * the adapter keeps seeing the same instance.
     */
    private List<ItemData> mList1 = new ArrayList<>();
    private TreeRecylerViewAdapter mMAdapter;
    private DefaultLayout defaultLayout;

    public static TikuSecondFragment newInstance() {
        return new TikuSecondFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The DefaultLayout returned by register, not rootView, is handed back as the fragment's
        // view; later showDefaultView and showSuccessView calls switch what it displays.
        defaultLayout = DefaultService.register(rootView);
        return defaultLayout;
    }

    @Override
    public TikuSecondPresenter initPresenter() {
        return new TikuSecondPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tiku_second;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        // The dp sizes pass through dip2px so the accuracy panel's shadow scales with screen
        // density.
        ShadowDrawable.setShadowDrawable(ll_zhengquelv, DensityUtil.dip2px(mContext, 2), Color.parseColor("#21818080"), DensityUtil.dip2px(mContext, 10), 0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter receives mList1 itself, which is why later updates change that list rather
        // than replace it.
        mMAdapter = new TreeRecylerViewAdapter(mContext, mList1);
        rlvZhuanxiang.setLayoutManager(manager);
        rlvZhuanxiang.setAdapter(mMAdapter);
    }

    public void refreshData() {
        // Directories are requested only when showNoLoginLayout returns true; otherwise nothing is
        // sent and the layout keeps what it shows.
        if (defaultLayout.showNoLoginLayout()) {
            p.getPurchasedDirectory(TGConfig.getUserID());
        }
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String threadName) {

    }

    /**
     * The popup is built on the first resume. If ll_title has not been laid out yet, the fixed
     * height from its layout params is used instead. The popup height is the screen height minus
     * the title bar and 10dp; for example, 1920 minus 144 minus 30 at 3x density gives 1746px.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (directoryPopupWindow == null) {
            int llTitleHeight = ll_title.getBottom() - ll_title.getTop();
            if (llTitleHeight == 0) {
                llTitleHeight = ll_title.getLayoutParams().height;
            }
            int height = DensityUtil.getScreenHeight(mContext) - llTitleHeight - DensityUtil.dip2px(mContext, 10);
            directoryPopupWindow = new DirectoryPopupWindow(mContext, height);
            // On a popup change, the title and both requests read the selection from TGConfig
            // again, so they pick up whatever is stored there at that moment.
            directoryPopupWindow.setOnItemChangeListener(new DirectoryPopupWindow.OnItemChangeListener() {
                @Override
                public void onItemChanged() {
                    title.setText(TGConfig.getDirectoryName_TWO_BUY());
                    p.getSpecialItemData(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID());
                    p.getAllExamCorrect(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID());
                }
            });
        }
        // Runs on every resume, not only the first, so the directory list and the stats reload
        // each time the fragment comes back into view.
        initData();
    }

    @OnClick({R.id.title, R.id.iv_title, R.id.iv_meiri, R.id.tv_jieduan, R.id.tv_record, R.id.tv_cuoti, R.id.tv_shoucang})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title:
            case R.id.iv_title:
                // The title and its arrow toggle the same popup, shown from the bottom of
                // rootView.
                if (directoryPopupWindow.isShowing()) {
                    directoryPopupWindow.dismiss();
                } else {
                    directoryPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_meiri:
                //每日一测
                intent = new Intent(mContext, ErrorProneActivity.class);
                // Each launch passes the directory currently stored in TGConfig, so the opened
                // screen works on the directory the title shows.
                intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO_BUY());
                startActivity(intent);
                break;
            case R.id.tv_jieduan:
                //阶段测评
                intent = new Intent(mContext, SpecialListActivity.class);
                intent.putExtra("special_name", "阶段测评");
                intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO_BUY());
                startActivity(intent);
                break;
            case R.id.tv_record:
                //学习记录
                intent = new Intent(mContext, StudyRecordActivity.class);
                intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO_BUY());
                startActivity(intent);
                break;
            case R.id.tv_cuoti:
                //错题
                intent = new Intent(mContext, MyErrorTestActivity.class);
                intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO_BUY());
                // MyErrorTestActivity serves both this tab and the next one; only the tag extra
                // tells them apart.
                intent.putExtra("tag", "cuiti");
                startActivity(intent);
                break;
            case R.id.tv_shoucang:
                //收藏
                intent = new Intent(mContext, MyErrorTestActivity.class);
                intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO_BUY());
                intent.putExtra("tag", "shoucang");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showPurchasedDirectory(DirectoryResult directoryResult) {
        // Only msgCode 001 counts as success; any other code, like an empty list, shows the
        // purchase-only message instead of content.
        if (TextUtils.equals(directoryResult.getMsgCode(), "001")) {
            List<LikeClassBean> list = directoryResult.getInfo();
            if (list == null || list.size() == 0) {
                defaultLayout.showDefaultView("题库只对购买学员开放哦~~");
                return;
            }
            int id = TGConfig.getDirectoryID_TWO_BUY();
            boolean hasBuy = false;
            // A stored id of 0 skips the search, so the first directory is always chosen in that
            // case.
            if (id != 0) {
                for (LikeClassBean bean : list) {
                    if (bean.getDirectoryID() == id) {
                        hasBuy = true;
                        break;
                    }
                }
            }
            // If the stored directory is not among the purchased ones, the first entry becomes the
            // selection and is saved. Example: stored id 12 with list ids 5 and 9 leaves hasBuy
            // false, so directory 5 and its name are saved and shown.
            if (!hasBuy) {
                TGConfig.setDirectoryID_TWO_BUY(list.get(0).getDirectoryID());
                TGConfig.setDirectoryName_TWO_BUY(list.get(0).getDirectoryName());
            }
            //更新子目录列表
            directoryPopupWindow.notifyData(list);
            title.setText(TGConfig.getDirectoryName_TWO_BUY());
            // Both requests use the settled selection; their results arrive in showSpecialItemData
            // and showAllExamCorrect.
            p.getSpecialItemData(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID());
            p.getAllExamCorrect(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID());
            defaultLayout.showSuccessView();

            // With a single directory there is nothing to switch to, so the arrow is hidden and
            // both views are disabled; a disabled view does not pass taps on to onClick.
            ivTitle.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            ivTitle.setEnabled(list.size() > 1);
            title.setEnabled(list.size() > 1);
        } else {
            defaultLayout.showDefaultView("题库只对购买学员开放哦~~");
        }
    }

    @Override
    public void showSpecialItemData(ExamPageSubject examPageSubject) {
        // On a failed code a toast is shown and the current list is left as it was.
        if (!TextUtils.equals(examPageSubject.getMsgCode(), "001")) {
            ToastUtils.showClassical("网络异常");
            return;
        }

        final List<ExamPageSubject.InfoBean> list = examPageSubject.getInfo();

        // changeData runs on the io scheduler and its result is delivered on the main thread, the
        // only place where mList1 and the adapter are touched.
        Observable.create(new Observable.OnSubscribe<List<ItemData>>() {
            @Override
            public void call(Subscriber<? super List<ItemData>> subscriber) {
                subscriber.onNext(ThreeListManager.changeData(list));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> itemData) {
                        // Clearing before addAll replaces the whole tree with the new directory's
                        // items instead of appending to it.
                        mList1.clear();
                        mList1.addAll(itemData);
                        mMAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void showAllExamCorrect(ExamCorrect correct) {
        if (!TextUtils.equals(correct.getMsgCode(), "001")) {
            ToastUtils.showClassical("网络异常");
            return;
        }
        // Appending an empty string turns the number into a String, so setText(CharSequence) runs
        // rather than the overload that takes a resource id.
        tv_datishu.setText(correct.getInfo().getTotalCount() + "");
        // The value is shown as received with a percent sign added, so 85 displays as 85%.
        tv_zhengquelv.setText(correct.getInfo().getCorrect() + "%");
        tv_leijitianshu.setText(correct.getInfo().getTotalDays() + "");
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

}
