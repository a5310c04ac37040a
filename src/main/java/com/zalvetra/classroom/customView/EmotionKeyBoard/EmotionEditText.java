/*
 * Builds a chat input bar from a text field, a send button, a paged emoji panel and a timed
 * hand-raise toggle, and reports sends, panel visibility and hand state to an
 * EmotionEditTextListerner. init inflates the layout, builds the emoji pages, then wires the
 * listeners. Every swap between the soft keyboard and the emoji panel that involves the keyboard
 * runs lockContentHeight, then the show or hide call, then unlockContentHeightDelayed, so the
 * bound content view keeps its height while the window resizes. The last measured keyboard height
 * is stored in SharedPreferences and reused to size the panel when the keyboard is not up.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:    EmotionEditText </p>
 * <p>Description 自定义聊天输入框 </p>
 */


public class EmotionEditText extends FrameLayout {

    private Context mContext;
    /**
     * Set by casting the constructor context in init, so this view must be created with an
     * Activity context.
     */
    private Activity mActivity;

    private InputMethodManager mInputManager;//软键盘管理类
    /**
     * Holds the last positive keyboard height under SHARE_PREFERENCE_SOFT_INPUT_HEIGHT.
     */
    private SharedPreferences sp;
    //表情容器
    private LinearLayout mEmotionLayout;
    //表情对应的ViewPager
    private ViewPager mEmotionPager;
    //表情下的点点
    private EmojiIndicatorView ll_point_group;
    //布局绑定的View，用于Activity中，此处用来键盘高度的伪解决方案
    private View mContentView;
    //聊天输入框
    private EditText mEditText;
    //表情按钮
    private ImageView btnEmotion;
    //发送按钮
    private Button btnSend;
    private EmotionPagerAdapter emotionPagerGvAdapter;

    /**
     * Called without a null check from the send, panel and hand-raise paths, so
     * setEmotionEditTextListerner must be called before the user can use any of them.
     */
    private EmotionEditTextListerner eetListerner;

    private View view;

    /**
     * True while the hand is raised; the countdown handler reads it to decide whether to keep
     * ticking.
     */
    private boolean isHandUp = false;

    private ImageView btnHandup;
    private static final int HANDUP_DURATION = 300;
    /**
     * Seconds left before a raised hand is lowered on its own; reset to HANDUP_DURATION each time
     * the hand is raised.
     */
    private int HandupTime = HANDUP_DURATION;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each what==1 message is one second: HandupTime drops by one and the next tick is
            // scheduled while time remains and the hand is still up, otherwise the hand is
            // lowered, the listener told and the icon restored. Starting at 300, the hand drops
            // after 300 ticks, about five minutes.
            if(msg.what == 1){
                HandupTime--;
                if(HandupTime > 0 && isHandUp){
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message,1000);
                }else {
                    eetListerner.handup(false);
                    isHandUp = false;
                    btnHandup.setImageResource(R.drawable.icon_live_handup);
                }
            }
            super.handleMessage(msg);
        }
    };

    public EmotionEditText(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EmotionEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public EmotionEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mActivity = (Activity) mContext;
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, which is the resize
        // lockContentHeight holds off during a swap.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = mContext.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // With this as the root the layout is attached straight into this FrameLayout, and inflate
        // returns that root, so view is this view group.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit, this);
        mEditText = (EditText) view.findViewById(R.id.et_char);
        btnEmotion = (ImageView) view.findViewById(R.id.btn_emotion);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        btnHandup = (ImageView) view.findViewById(R.id.btn_handup);
        mEmotionPager = (ViewPager) view.findViewById(R.id.vp_complate_emotion_layout);
        ll_point_group = (EmojiIndicatorView) view.findViewById(R.id.ll_point_group);
        mEmotionLayout = (LinearLayout) view.findViewById(R.id.layout_emotion);

        // Starts with the keyboard closed, in line with SOFT_INPUT_STATE_ALWAYS_HIDDEN set above.
        hideSoftInput();

        initEmotion();
        initListener();
    }


    private void initEmotion() {
        // 获取屏幕的宽
        int gvSpace = DensityUtil.dip2px(mContext, 12);
        int screenWeight = DensityUtil.getScreenWeight(mActivity);
        // Seven columns share the width after eight gaps (two paddings and six spacings). Example:
        // width 1080 px with gvSpace 36 px gives (1080 - 288) / 7 = 113 px per item.
        int emotionViewItemSize = (screenWeight - gvSpace * 8) / 7;
        // Three rows plus six gaps: top and bottom padding and two vertical spacings of twice
        // gvSpace. With the numbers above: 36 * 6 + 113 * 3 = 555 px.
        int emotionViewHeight = gvSpace * 6 + emotionViewItemSize * 3;
        List<GridView> bigEmotionView = new ArrayList<>();

        List<String> list2cache = null;

        // 每页最多20个表情
        for (String str : EmotionUtils.getEmotionName()) {
            // Names are grouped 20 at a time, which fills three rows of seven minus one cell; a
            // full group becomes a page and the buffer is reset. Example: 45 names give pages of
            // 20, 20 and 5.
            if (list2cache == null) {
                list2cache = new ArrayList<>();
            }
            list2cache.add(str);
            if (list2cache.size() == 20) {
                bigEmotionView.add(createEmotionGridView(list2cache, screenWeight, gvSpace, emotionViewItemSize, emotionViewHeight));
                list2cache = null;
            }
        }
        // Flushes the last partial page; an empty name list yields no pages and an indicator of
        // zero dots.
        if (list2cache != null && list2cache.size() > 0) {
            bigEmotionView.add(createEmotionGridView(list2cache, screenWeight, gvSpace, emotionViewItemSize, emotionViewHeight));
            list2cache = null;
        }
        // 初始化小黄点
        ll_point_group.initIndicator(bigEmotionView.size());

        // 初始化表情viewpager
        emotionPagerGvAdapter = new EmotionPagerAdapter(bigEmotionView);
        mEmotionPager.setAdapter(emotionPagerGvAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWeight, emotionViewHeight);
        // The pager takes the same fixed size as each page grid.
        mEmotionPager.setLayoutParams(params);
    }

    private GridView createEmotionGridView(List<String> list, int screenWeight, int gvSpace, int emotionViewItemSize, int emotionViewHeight) {
        GridView gv = new GridView(mContext);
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(gvSpace, gvSpace, gvSpace, gvSpace);
        gv.setHorizontalSpacing(gvSpace);
        gv.setVerticalSpacing(gvSpace * 2);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWeight,
                emotionViewHeight);
        gv.setLayoutParams(params);
        EmotionGridViewAdapter adapter = new EmotionGridViewAdapter(mContext, list,
                emotionViewItemSize);

        // Each page grid uses the item click listener from GlobalOnItemClickManagerUtils after it
        // is attached to mEditText, so taps on any page are handled against this input field.
        GlobalOnItemClickManagerUtils globalOnItemClickManagerUtils = GlobalOnItemClickManagerUtils.getInstance(mContext);
        globalOnItemClickManagerUtils.attachToEditText(mEditText);
        gv.setOnItemClickListener(globalOnItemClickManagerUtils.getOnItemClickListener());
        gv.setAdapter(adapter);
        return gv;
    }

    private void initListener() {

        btnEmotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmotionLayout.setVisibility(View.VISIBLE);
            }
        });

        // Touching the field brings back the emoji button that hideAllInput hides; on ACTION_UP
        // with the panel open, the panel is swapped for the keyboard. Returning false lets the
        // EditText still handle the touch itself.
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                btnEmotion.setVisibility(VISIBLE);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mEmotionLayout.isShown()) {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                        hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                        unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                    }
                }
                return false;
            }
        });

        btnEmotion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: panel open goes to the keyboard, keyboard open goes to the panel,
                // both with height locking; with neither shown the panel opens directly because no
                // keyboard resize is involved.
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                    unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                } else {
                    if (isSoftInputShown()) {//同上
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        showEmotionLayout();//两者都没显示，直接显示表情布局
                    }
                }
            }
        });

        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed on even when empty, then the field is cleared.
                String s = mEditText.getText().toString().trim();
                eetListerner.onSend(s);
                mEditText.setText("");
            }
        });

        btnHandup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowering by hand only flips state and icon; a pending tick then finds isHandUp
                // false and ends the countdown through its else branch.
                if(isHandUp){
                    eetListerner.handup(false);
                    isHandUp = false;
                    btnHandup.setImageResource(R.drawable.icon_live_handup);
                }else{
                    eetListerner.handup(true);
                    isHandUp = true;
                    btnHandup.setImageResource(R.drawable.icon_live_handuping);
                    // Raising restarts the countdown at 300 and removes any pending tick first, so
                    // only one chain of messages runs.
                    HandupTime = HANDUP_DURATION;
                    handler.removeMessages(1);
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message,1000);
                }

            }
        });

        /**
         * 表情栏之ViewPager滑动监听
         */
        mEmotionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Remembers the previous page so the indicator receives both the old and the new
            // position.
            int oldPagerPos = 0;//上一个小点
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                ll_point_group.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }
        });


    }

    /**
     * Must be given a view whose layout params are LinearLayout.LayoutParams before any keyboard
     * swap, because lockContentHeight casts them.
     */
    public void bindToContent(View contentView) {
        mContentView = contentView;
    }

    public void setEmotionEditTextListerner(EmotionEditTextListerner eetListerner){
        this.eetListerner = eetListerner;
    }

    private void showEmotionLayout() {
        // A measured height of zero means the keyboard is not up, so the stored height, or 570 by
        // default, sizes the panel instead. Measuring happens before hiding the keyboard so the
        // live height can be read.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = getKeyBoardHeight();
        }
        hideSoftInput();
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(VISIBLE);
        eetListerner.onEmotionShow(true);
    }

    /**
     * Returns true when the back press was used to close the panel, so the caller should not act
     * on it further; the keyboard is not reopened.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing when the panel is not shown, so onEmotionShow(false) fires only on an
        // actual close.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(GONE);
            eetListerner.onEmotionShow(false);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posting defers showSoftInput until after the focus request has been handled.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void hideAllInput(){
        hideEmotionLayout(false);
        hideSoftInput();
        // The next touch on the text field shows the emoji button again.
        btnEmotion.setVisibility(GONE);
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        // Pins the content to its current pixel height and drops its weight so the parent
        // LinearLayout does not stretch or shrink it while keyboard and panel swap.
        params.height = mContentView.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentHeightDelayed() {
        // After 200 ms the weight goes back to 1 so the content again shares the remaining space;
        // the pinned height is left in place.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        mActivity.getWindow().getDecorView().getRootView().getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //计算软件盘的高度
        int softInputHeight = dm.heightPixels - r.bottom;
        // Example: a 2000 px display whose visible frame ends at 1300 gives 700, which is saved;
        // results of zero or less are not stored.
        if (softInputHeight > 0) {
            sp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        }
        return softInputHeight;
    }

    public int getKeyBoardHeight() {
        // Falls back to 570 px until a positive height has been measured once.
        int keyBoardHeight = sp.getInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, 570);
        return keyBoardHeight;
    }

    public interface EmotionEditTextListerner {
        void onSend(String str);
        void onEmotionShow(boolean isShow);
        void handup(boolean isHandUp);
    }

    public static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    public static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
}
