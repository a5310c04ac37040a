/*
 * Shows a live chat list with an emotion input view under it. initView creates the backing list
 * and adapter, then binds the input view to the chat list as its content area and passes on
 * whatever listener has been set by then. setChat later copies new messages into that same list
 * and refreshes it. The host passes touch events to isShouldHideKeyboard, which closes the input
 * when a touch lands outside the input view, and calls interceptBackPress so the input can consume
 * back presses first.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ChatAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.bean.ChatItemBeen;
import com.zalvetra.classroom.customView.EmotionKeyBoard.EmotionEditText;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragment extends BaseMVPFragment {

    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;

    private List<ChatItemBeen> datas;
    private ChatAdapter adapter;
    private EmotionEditText.EmotionEditTextListerner listerner;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void initView() {
        datas = new ArrayList<>();
        adapter = new ChatAdapter(datas, mContext);
        // The adapter holds the list created here; setChat later refills this same list, so the
        // adapter keeps that first list.
        listViewChat.setAdapter(adapter);
        initEmotionMainFragment();
    }

    @Override
    public void onEvent(String event) {

    }

    /**
     * The listener reaches the input view only if it is set before initView runs; a later call
     * just stores it in the field.
     */
    public void setListerner(EmotionEditText.EmotionEditTextListerner listerner) {
        this.listerner = listerner;
    }

    /**
     * 初始化表情键盘
     */
    private void initEmotionMainFragment() {
        // 绑定聊天列表作为内容区域
        emotionEditText.bindToContent(listViewChat);
        emotionEditText.setEmotionEditTextListerner(listerner);

    }

    @Override
    protected void initData() {
    }

    public void setChat(List<ChatItemBeen> datas) {
        // The copy is skipped when the caller passes the fragment's own list, because clearing it
        // first would leave addAll nothing to copy and would empty the chat.
        if (this.datas != datas) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
        // Refreshes the adapter with the list it already holds, now refilled with the new items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
    }

    /**
     * 根据触摸位置判断是否隐藏软键盘
     */
    public boolean isShouldHideKeyboard(MotionEvent event) {
        // When the input view is unbound or is not a FrameLayout, this returns false and leaves
        // the input as it is.
        if (emotionEditText != null && emotionEditText instanceof FrameLayout) {
            int[] l = {0, 0};
            emotionEditText.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + emotionEditText.getHeight(),
                    right = left + emotionEditText.getWidth();
            // The bounds are strict: with left 0 and width 300, a touch at x 300 counts as outside
            // and hides the input.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                emotionEditText.hideAllInput();
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideAllInput() {
        emotionEditText.hideAllInput();
    }

    public boolean interceptBackPress() {
        return emotionEditText.interceptBackPress();
    }

}
