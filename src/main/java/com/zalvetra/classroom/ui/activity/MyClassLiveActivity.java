/*
 * Hosts a course's live and playback lists as two fragment pages under tabs, and runs a small
 * fly-to-download animation. initView reads the course and directory values from the launch
 * intent, copies them into one Bundle and gives it to both fragments, so both pages receive the
 * same arguments. add2Cart moves a temporary icon from a given view to the download indicator
 * along a curve while shrinking it, then removes the icon. After that it sets the new-download
 * flag in TGConfig and shows the indicator. The title's right button clears that flag and opens
 * ClassDownloadActivity, so the indicator shows downloads added since the list was last opened.
 */
package com.zalvetra.classroom.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.viewPagerAdapter.LiveClassFragmentAdapter;
import com.zalvetra.classroom.base.BaseActivity;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.ui.fragment.MyClassLivingFragment;
import com.zalvetra.classroom.ui.fragment.MyClassPlayBackFragment;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 课程详情(回放直播)
 */
public class MyClassLiveActivity extends BaseActivity{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tabPlaylistLayout;
    @BindView(R.id.vp_playlist)
    ViewPager vpPlaylist;

    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    @BindView(R.id.iv_downloading)
    ImageView iv_downloading;
    /**
     * Course and directory values read from the intent in initView; missing int extras become 0
     * and missing strings null.
     */
    private int mClassID;
    private String className;
    private int mDirectoryId;
    private String mDirectoryName;
    private String classImgurl;
    private LiveClassFragmentAdapter mLiveClassFragmentAdapter;
    /**
     * Page order is fixed in initView: index 0 is the live fragment and index 1 the playback
     * fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Measures the Bézier path built in add2Cart so the update listener can turn a distance along
     * it into x and y.
     */
    private PathMeasure mPathMeasure;
    /**
     * 贝塞尔曲线中间过程的点的坐标
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Holds the animation set most recently started by add2Cart, so onDestroy can stop it.
     */
    private AnimatorSet animatorSet;

    @Override
    protected void initView() {
        title.setRightText("离线缓存");
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
            @Override
            public void onRight() {
                // The flag is cleared before opening the download list, so the indicator stays
                // hidden on return until add2Cart sets it again.
                TGConfig.setHasNewDownLoad(false);
                iv_downloading.setVisibility(View.GONE);
                readyGo(ClassDownloadActivity.class);
            }
        });
        // Brings back the indicator for a flag set earlier, for example by a previous visit to
        // this screen.
        if (TGConfig.getHasNewDownLoad())  iv_downloading.setVisibility(View.VISIBLE);

        mClassID = getIntent().getIntExtra("classid", 0);
        className = getIntent().getStringExtra("classname");
        mDirectoryId = getIntent().getIntExtra("directory_id", 0);
        mDirectoryName = getIntent().getStringExtra("DIRECTORY_NAME");
        classImgurl = getIntent().getStringExtra("CLASS_IMGURL");
        if (!TextUtils.isEmpty(className)) title.setTitle(className);
        // The adapter is built only once; the null check prevents a second set of fragments from
        // being added to the list.
        if (mLiveClassFragmentAdapter == null){
            Bundle bundle = new Bundle();
            bundle.putInt("classid", mClassID);
            bundle.putString("classname", className);
            bundle.putInt("directory_id", mDirectoryId);
            bundle.putString("DIRECTORY_NAME", mDirectoryName);
            bundle.putString("CLASS_IMGURL", classImgurl);

            MyClassLivingFragment myClassLivingFragment = MyClassLivingFragment.newInstance();
            myClassLivingFragment.setArguments(bundle);
            MyClassPlayBackFragment myClassPlayBackFragment = MyClassPlayBackFragment.newInstance();
            myClassPlayBackFragment.setArguments(bundle);
            fragments.add(myClassLivingFragment);
            fragments.add(myClassPlayBackFragment);
            mLiveClassFragmentAdapter = new LiveClassFragmentAdapter(getSupportFragmentManager(), fragments);
            vpPlaylist.setAdapter(mLiveClassFragmentAdapter);
            // Setting the limit to the page count, which is 2, keeps both fragments alive instead
            // of letting the off-screen one be destroyed.
            vpPlaylist.setOffscreenPageLimit(mLiveClassFragmentAdapter.getCount());
            vpPlaylist.setCurrentItem(0);
            tabPlaylistLayout.setupWithViewPager(vpPlaylist);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initMVP() {

    }


    /**
     * The view passed in is the start point. The animated icon is added to ll_content and removed
     * when the animation ends, so each call adds and later removes one child.
     */
    public void add2Cart(View view) {
        //1、创建执行动画执行的对象
        //把当前的图片添加到动画执行的布局中
        final ImageView goods = new ImageView(mContext);

        goods.setImageResource(R.drawable.xiazaizhong);
        ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;
        goods.setScaleType(scaleType);
        //商品的宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        //2、执行的动画对象添加到动画的布局中
        ll_content.addView(goods,params);
        //3、计算父布局位置
        int[] parent_location = new int[2];
        // All three positions are window coordinates; subtracting the parent's position below
        // makes them relative to ll_content, which is where the icon's translation is applied.
        ll_content.getLocationInWindow(parent_location);
        //4、要动画对象的开始和结束，执行对象跟随的坐标
        //商品起始位置
        int[] product_location = new int[2];
        view.getLocationInWindow(product_location);
        //购物车的位置
        int[] cart_location = new int[2];
        iv_downloading.getLocationInWindow(cart_location);
        Log.i("位置信息","父布局位置: [ "+parent_location[0]+", "+parent_location[1]+"]; 商品图片位置: [ "+product_location[0]+", "+product_location[1]+"]; 购物车位置: [ "+cart_location[0]+", "+cart_location[1]+"]");
        // Example: parent at (0, 200), view at (100, 800) and indicator at (900, 100) give start
        // (100, 600) and end (900, -100).
        float startX = product_location[0] - parent_location[0];
        float startY = product_location[1] - parent_location[1];

        float endX = cart_location[0] - parent_location[0];
        float endY = cart_location[1] - parent_location[1];

        //5、贝塞尔曲线路径
        Path path = new Path();
        //起始点
        path.moveTo(startX,startY);
        //控制点
        float controlX = ((startX + endX)/ 2);
        // Keeping the control point at the start height, at the x halfway between start and end,
        // makes the curve leave the start moving sideways and bend toward the end. In the example
        // above the control point is (500, 600).
        float controlY = startY ;
        path.quadTo(controlX,controlY ,endX,endY);

        //6、属性动画的使用
        //使用贝塞尔曲线计算出动画执行的坐标点
        //这里使用绘制的路径
        mPathMeasure = new PathMeasure(path,false);
        Log.i("贝塞尔信息","起始点:[ "+startX+", "+startY+"];中间点:["+controlX+","+controlY+"];终点:["+endX+","+endY+"]");

        // The animated value runs over the path's length in pixels, so getPosTan samples the path
        // by distance rather than by a 0 to 1 fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        //动画插值器  实现均速动画
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The point on the path is used directly as the translation. This treats the
                // icon's laid-out position as ll_content's top-left, which holds for a
                // WRAP_CONTENT child added without position rules.
                float value = (float) animation.getAnimatedValue();
                //mCurrentPosition代表的是当前的位置坐标
                mPathMeasure.getPosTan(value,mCurrentPosition,null);
                // mCurrentPosition is one buffer shared across frames; getPosTan overwrites it on
                // every update.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        //属性执行动画，缩放

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1, 0.2f);
        valueAnimator2.setDuration(1000);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                //动画进行时的缩放的比例
                //矩阵对象
                Matrix matrix = new Matrix();
                // The scale runs from 1 to 0.2 and is applied through the image matrix, so the
                // drawable shrinks inside the view while the view's own bounds stay the same.
                matrix.setScale(currentValue,currentValue);
                //imageview执行的缩放动画样式
                goods.setImageMatrix(matrix);
            }
        });

        //组合动画
        animatorSet = new AnimatorSet();
        //两个同时进行
        animatorSet.play(valueAnimator).with(valueAnimator2);
        // The listener is added just after start, but it still receives the end event because the
        // animation runs on later frames.
        animatorSet.start();

        //组合动画完成之后
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the icon here, rather than in onAnimationCancel, means a cancelled set
                // relies on the end callback that cancel also triggers.
                ll_content.removeView(goods);
                TGConfig.setHasNewDownLoad(true);
                iv_downloading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Clears the listeners before cancelling because cancel also fires onAnimationEnd, which
        // would otherwise touch the views and set the download flag while the screen is being
        // destroyed.
        super.onDestroy();
        //停止动画并移除动画回调监听
        if (null != animatorSet) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    protected boolean isHasFragment() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void preInit() {

    }
}
