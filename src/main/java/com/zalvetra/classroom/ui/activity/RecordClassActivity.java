/*
 * Shows a class's recorded lessons as swipeable pages of 20 entries each, with a year filter
 * popup, a first-visit guide overlay and an icon that flies to the download button. Startup runs
 * preInit to read the intent extras, then initView, which rebuilds the tabs from the page index
 * and year saved for this class id, then initData, which requests the year list from the
 * presenter. showYear fills the shared years list that the popup's adapter reads. Page fragments
 * get the class fields and mYear when they are created, and they are handed this activity as their
 * CallBackValue, whose onSetTab resizes the tab labels. Picking a year drops every page but the
 * first and reloads it, and onBackPressed stores the page and year for the next visit.
 */
package com.zalvetra.classroom.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseFragmentAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ClassYearBean;
import com.zalvetra.classroom.bean.ClassYearResult;
import com.zalvetra.classroom.customView.ColorFlipPagerTitleView;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.RecordClassPresenter;
import com.zalvetra.classroom.mvp.view.RecordClassView;
import com.zalvetra.classroom.ui.fragment.RecordClassDetailFragment;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @描述 课程分集录播界面
 */
public class RecordClassActivity extends BaseMVPActivity<RecordClassView, RecordClassPresenter> implements RecordClassView, RecordClassDetailFragment.CallBackValue {
    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_downloading)
    ImageView iv_downloading;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.iv_xiala)
    ImageView iv_xiala;

    /**
     * Tab labels, one per page: index i reads (i*20+1)-((i+1)*20), so page 0 is "1-20" and page 2
     * is "41-60". The pager adapter and the indicator navigator both read this same list, so it
     * must change before either of them is notified.
     */
    private List<String> tabList;
    private int classId;


    private String className, classImgurl;
    private int mDirectoryId;
    private String mDirtectoryName;
    private RecordAdapter adapter;
    /**
     * Reused buffer that PathMeasure.getPosTan fills with the x,y of the flying icon on each
     * animation frame.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Measure of the current curve; the path update listener in add2Cart reads this field rather
     * than a local.
     */
    private PathMeasure mPathMeasure;
    private AnimatorSet animatorSet;
    private CommonAdapter<ClassYearBean> yearsAdapter;
    private PopupWindow yearPopup;
    /**
     * Entries for the year popup. showYear fills this list, and yearsAdapter is given the same
     * list object, so a refill shows up in the popup once the adapter is notified.
     */
    private List<ClassYearBean> years = new ArrayList<>();
    /**
     * Selected year filter; 0 means all years, which matches the first popup entry and the label
     * chosen in initView.
     */
    private int mYear;

    @Override
    protected RecordClassPresenter initPresenter() {
        return new RecordClassPresenter();
    }

    @Override
    protected void preInit() {
        // Missing int extras default to 0, and missing string extras stay null; both are passed to
        // every page fragment as they are.
        Intent intent = getIntent();
        className = intent.getStringExtra("classname");
        classId = intent.getIntExtra("classid", 0);
        mDirectoryId = intent.getIntExtra("directory_id", 0);
        mDirtectoryName = intent.getStringExtra("DIRECTORY_NAME");
        classImgurl = intent.getStringExtra("CLASS_IMGURL");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_class;
    }

    @Override
    protected void initView() {
        tgTitle.setTitle(className);

        // The badge on the download button shows only while the stored new-download flag is set;
        // add2Cart sets the flag and the title's right button clears it.
        boolean newDownLoad = TGConfig.getHasNewDownLoad();
        if (newDownLoad) {
            iv_downloading.setVisibility(View.VISIBLE);
        }

        tabList = new ArrayList<>();
        // Restores the saved page index for this class. Index n builds n+1 tabs, so a saved 2
        // gives "1-20", "21-40" and "41-60" and opens on the third.
        int curentPagetotal = TGConfig.getRecordClassPagperPositionWithId(classId);
        mYear = TGConfig.getRecordClassYearWithId(classId);
        if(mYear==0){
            tv_year.setText("全部年份");
        }else{
            tv_year.setText(mYear + "年");
        }
        for (int i = 0; i <= curentPagetotal; i++) {
            tabList.add((i * 20 + 1) + "-" + ((i + 1) * 20));
        }

        adapter = new RecordAdapter(getSupportFragmentManager(), tabList);
        viewpager.setAdapter(adapter);
        // Keeps every page that exists at start alive, so switching tabs does not recreate their
        // fragments; the limit is the tab count at this moment.
        viewpager.setOffscreenPageLimit(tabList.size());
        // The indicator reads tabList, so the list must be filled first. setCurrentItem comes
        // after the indicator is bound, so the indicator follows the jump to the restored page.
        initMagicIndicator();
        viewpager.setCurrentItem(curentPagetotal);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With a pivot of 0.65, the navigator scrolls so that the selected title sits at 65% of
        // the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                // Tapping a title moves the pager to that page, and the indicator follows through
                // the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line under the selected title instead of a line
                // that matches the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ff326cff"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    @Override
    protected void initListener() {
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                // Opening the download screen counts as seeing the new downloads, so the flag and
                // the badge are cleared before leaving.
                TGConfig.setHasNewDownLoad(false);
                iv_downloading.setVisibility(View.GONE);
                readyGo(ClassDownloadActivity.class);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        // The guide is posted to the title bar's queue so that it runs after layout, when
        // showGuide can read the title bar's real height. The flag is cleared only after the guide
        // is shown, so the overlay appears on the first visit only.
        if(TGConfig.getIsFirstToRecordClass()){
            tgTitle.post(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                    TGConfig.setIsFirstToRecordClass(false);
                }
            });
        }

        // Asks the presenter for this class's years; showYear is the view method that takes the
        // resulting ClassYearResult.
        p.getClassYear(classId);
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    /**
     * isRegisterEventBus returns false, so this handler is left empty.
     */
    @Override
    public void onEvent(String msg) {

    }


    @Override
    public void onSetTab(int currentPosition) {
        // Sets the tab count to enough pages of 20 to cover currentPosition entries, rounding up.
        // For 45, 45/20 = 2, plus 1 for the remainder 5, gives three tabs up to "41-60"; exactly
        // 40 gives two, and 0 gives none. When the count already matches, nothing is rebuilt,
        // which avoids recreating every page through POSITION_NONE.
        int itemNum = currentPosition / 20;
        if (currentPosition % 20 > 0) itemNum++;
        if (tabList.size() == itemNum) return;
        tabList.clear();
        for (int i = 0; i < itemNum; i++) {
            tabList.add((i * 20 + 1) + "-" + ((i + 1) * 20));
        }

        // The pager and the indicator each keep their own count, so both must be notified after
        // tabList changes.
        adapter.notifyDataSetChanged();

        magicIndicator.getNavigator().notifyDataSetChanged();

    }

    /**
     * Flies a temporary download icon from startView to the download badge along a quadratic curve
     * while shrinking it, then shows the badge. Window coordinates are shifted into rl_content's
     * space because the icon is a child of rl_content and is moved by translation.
     */
    public void add2Cart(View startView) {
        //创建一个imageView的控件
        final ImageView imageView = new ImageView(mContext);
        //设置成购物车图标
        imageView.setImageResource(R.drawable.xiazaizhong);
        //设置成matrix模式，用matrix控制移动范围
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        //宽高自适应
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl_content.addView(imageView, params);

        //父布局位置
        int[] parentLocation = new int[2];
        rl_content.getLocationInWindow(parentLocation);

        //购物车的位置
        int[] cartLocation = new int[2];
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);

        //获得控件的位置
        iv_downloading.getLocationInWindow(cartLocation);

        Log.i("位置信息", "父布局位置: [ " + parentLocation[0] + ", " + parentLocation[1] + "]; 商品图片位置: [ " + startLocation[0]
                + ", " + startLocation[1] + "]; 购物车位置: [ " + cartLocation[0] + ", " + cartLocation[1] + "]");
        //起始点位置
        float startX = startLocation[0] - parentLocation[0];
        float startY = startLocation[1] - parentLocation[1];
        //终坐标的位置
        float endX = cartLocation[0] - parentLocation[0];
        float endY = cartLocation[1] - parentLocation[1];

        //第一个点
        PointF p0 = new PointF();
        p0.x = startX;
        p0.y = startY;

        //第二个点（控制点）
        PointF p1 = new PointF();
        // The control point sits halfway across, at the start's height. In the example above it is
        // (500,600), so the icon leaves sideways and then curves up toward the badge.
        p1.x = (startX + endX) / 2;
        p1.y = startY;

        //绘制贝塞尔曲线的路径
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo(p1.x, p1.y, endX, endY);

        mPathMeasure = new PathMeasure(path, false);
        Log.i("贝塞尔信息", "起始点:[ " + p0.x + ", " + p0.y + "];" +
                "中间点:[" + p1.x + "," + p1.y + "];" +
                "终点:[" + endX + "," + endY + "]");

        //属性动画
        ValueAnimator valueAnimatorPath = ValueAnimator.ofFloat(0f, mPathMeasure.getLength());
        valueAnimatorPath.setDuration(1000);
        //匀速动画
        valueAnimatorPath.setInterpolator(new LinearInterpolator());
        valueAnimatorPath.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animValue = (float) valueAnimator.getAnimatedValue();
                // Turns the distance travelled into an x,y point on the curve; passing null skips
                // the tangent output.
                mPathMeasure.getPosTan(animValue, mCurrentPosition, null);

                imageView.setTranslationX(mCurrentPosition[0]);
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        //缩放动画
        ValueAnimator valueAnimatorScale = ValueAnimator.ofFloat(1.0f, 0.2f);
        valueAnimatorScale.setDuration(1000);
        //监听事件
        valueAnimatorScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                Matrix matrix = new Matrix();
                matrix.setScale(val, val);
                imageView.setImageMatrix(matrix);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimatorPath).with(valueAnimatorScale);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //将视图移除
                rl_content.removeView(imageView);
                TGConfig.setHasNewDownLoad(true);
                iv_downloading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling an AnimatorSet also fires
        // onAnimationEnd, which would otherwise touch the views of a destroyed activity.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the page index and year under this class id; initView reads them back to rebuild
        // the same number of tabs and the same year label.
        int currentItem = viewpager.getCurrentItem();
        TGConfig.setRecordClassPagperPositionWithId(classId, currentItem);
        TGConfig.setRecordClassYearWithId(classId,mYear);
    }

    /**
     * Pager adapter over tabList whose pages are RecordClassDetailFragment instances built from
     * the activity's class fields. It keeps the FragmentManager so it can find and remove pages
     * directly.
     */
    private class RecordAdapter extends BaseFragmentAdapter<RecordClassDetailFragment> {

        private FragmentManager fm;

        public RecordAdapter(FragmentManager fm, List<String> tabList) {
            super(fm, tabList);
            this.fm = fm;
        }

        @Override
        protected RecordClassDetailFragment initFragment(int position) {
            RecordClassDetailFragment recordClassDetailFragment = new RecordClassDetailFragment();
            recordClassDetailFragment.setClassId(classId);
            recordClassDetailFragment.setmDirectoryId(mDirectoryId);
            recordClassDetailFragment.setmDirtectoryName(mDirtectoryName);
            recordClassDetailFragment.setClassName(className);
            recordClassDetailFragment.setClassImagurl(classImgurl);
            recordClassDetailFragment.setYear(mYear);
            recordClassDetailFragment.setCallBackValue(RecordClassActivity.this);
            return recordClassDetailFragment;
        }

        public Fragment getFragmentAt(int index) {
            // Looks up a page by the "android:switcher:<pager id>:<item id>" tag, the tag that
            // FragmentPagerAdapter gives the fragments it adds. findFragmentByTag returns null for
            // a page that has not been created yet, and the instanceof checks in the callers
            // handle that null.
            String name = "android:switcher:" + R.id.viewpager + ":" + getItemId(index);
            return fm.findFragmentByTag(name);
        }

        public void setYear(int year){
            // Pushes a year into every page currently held by the FragmentManager; pages not
            // created yet get mYear from initFragment instead.
            for (int i = 0; i < getCount(); i++) {
                Fragment fragment = getFragmentAt(i);
                if (fragment instanceof RecordClassDetailFragment) {
                    ((RecordClassDetailFragment) fragment).setYear(year);
                }
            }
        }

        public void removeAll(int year) {
            // Keeps page 0 but switches its year, and removes every other page in one transaction.
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < getCount(); i++) {
                Fragment fragment = getFragmentAt(i);
                if (fragment instanceof RecordClassDetailFragment) {
                    if(i==0){
                        ((RecordClassDetailFragment) fragment).setYear(year);
                    }else {
                        transaction.remove(fragment);
                    }
                }
            }
            transaction.commit();
            // Running the transaction right away means the notifyDataSetChanged that follows in
            // the year handler already sees the removed pages gone.
            fm.executePendingTransactions();//立即刷新
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on each notifyDataSetChanged, so the pager
            // tears pages down and asks for them again. This is how changes to the tab count and
            // the year reach the pager.
            return POSITION_NONE;
        }
    }

    @Override
    public void showYear(ClassYearResult classYearResult) {
        // Only a result whose message code equals "001" updates the list; any other code leaves
        // the previous years in place.
        if(TextUtils.equals(classYearResult.getMsgCode(),"001")){
            years.clear();
            // Year 0 goes first as the all-years entry, which matches how mYear 0 is labelled in
            // initView.
            years.add(new ClassYearBean(0,"全部年份"));
            for (Integer integer: classYearResult.getInfo()) {
                years.add(new ClassYearBean(integer,integer+"年"));
            }
            // The adapter exists only after the popup has been opened once; before that, the popup
            // reads the filled list when it is built.
            if(yearsAdapter!=null){
                yearsAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        // Repeat taps on the same view id are dropped here, on top of the debouncing listener
        // installed by the view binding.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_year:
                showYearsPopup();
                break;
        }
    }

    private void showYearsPopup() {
        // The popup is built once and reused; later calls only show or hide it.
        if (yearPopup == null) {
            yearPopup = new PopupWindow(mContext);
            yearPopup.setHeight(DensityUtil.dip2px(mContext,135f));
            yearPopup.setWidth(DensityUtil.dip2px(mContext,100f));
            // setElevation is available only from API 21.
            if (Build.VERSION.SDK_INT >= 21)
                yearPopup.setElevation(10f);
            // A background drawable, together with the focusable and outside-touchable settings,
            // lets a tap outside the popup dismiss it.
            yearPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            yearPopup.setFocusable(true);
            yearPopup.setOutsideTouchable(true);
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_years, null);
            RecyclerView yearsRecycler = (RecyclerView) view.findViewById(R.id.rv_year);
            yearsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            yearsAdapter = new CommonAdapter<ClassYearBean>(mContext,R.layout.item_year,years) {
                @Override
                protected void convert(ViewHolder holder, ClassYearBean year, int position) {
                    holder.setText(R.id.tv_year,year.getYearStr());
                }
            };
            yearsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes years directly because the adapter shows that list in
                    // order.
                    ClassYearBean classYearBean = years.get(position);
                    // Picking the year that is already selected only dismisses the popup.
                    // Otherwise the order matters: mYear is stored first so that pages created
                    // later pick it up, and removeAll keeps only page 0, switched to the new year.
                    // tabList is then cut to one tab before notifying, so the pager drops the
                    // rest. Finally page 0 reloads and the indicator redraws.
                    if(mYear!=classYearBean.getYear()){
                        mYear = classYearBean.getYear();
                        tv_year.setText(classYearBean.getYearStr());
                        adapter.removeAll(mYear);
                        tabList.clear();
                        tabList.add("1-20");
                        adapter.notifyDataSetChanged();
                        viewpager.setCurrentItem(0);
                        Fragment fragmentAt = adapter.getFragmentAt(0);
                        if(fragmentAt instanceof RecordClassDetailFragment) ((RecordClassDetailFragment)fragmentAt).refreshData();
                        magicIndicator.getNavigator().notifyDataSetChanged();
                    }
                    yearPopup.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            yearsRecycler.setAdapter(yearsAdapter);
            yearPopup.setContentView(view);
            yearPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The arrow tint returns to tg_color4 on any dismissal, whether from an
                    // outside tap or an item pick; showing the popup sets tg_color1.
                    iv_xiala.setColorFilter(getResources().getColor(R.color.tg_color4));
                }
            });
        }
        if (yearPopup.isShowing()) {
            yearPopup.dismiss();
        } else {
            // Shown 1 pixel below the year label.
            yearPopup.showAsDropDown(tv_year,0,1);
            iv_xiala.setColorFilter(getResources().getColor(R.color.tg_color1));
        }

    }

    private void showGuide(){
        // The overlay covers everything below the title bar: its height is the screen height minus
        // the title bar's height, so 1920 and 144 give 1776. showAsDropDown then anchors it just
        // under the title.
        int screen_h = DensityUtil.getScreenHeight(mContext);
        int titlebar_h = tgTitle.getBottom()-tgTitle.getTop();

        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,screen_h-titlebar_h);
        FrameLayout fl_content = new FrameLayout(mContext);
        // A semi-transparent layer darkens the page, and the guide image is pinned to the right
        // edge.
        fl_content.setBackgroundColor(getResources().getColor(R.color.transparent_0_7));
        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(param);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.guide_years);
        // Tapping the guide image, or tapping outside the popup, closes the overlay.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        fl_content.addView(imageView);
        popupWindow.setContentView(fl_content);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tgTitle);
    }

}
