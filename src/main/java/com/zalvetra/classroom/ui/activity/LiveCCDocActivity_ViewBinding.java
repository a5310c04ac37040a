/*
 * Binds fourteen views from a LiveCCDocActivity layout to that activity's fields, and clears them
 * again. The constructor looks up each view by id in the source view, requires it to exist, casts
 * it to the field's type and stores it in the target. unbind sets the same fields back to null and
 * drops the target, so a binding can be released only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.zalvetra.classroom.R;

public class LiveCCDocActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind; null means the bindings were already cleared.
     */
    private LiveCCDocActivity target;

    @UiThread
    public LiveCCDocActivity_ViewBinding(LiveCCDocActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity's
        // content view is set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveCCDocActivity_ViewBinding(LiveCCDocActivity target, View source) {
        // Stored before the lookups so that unbind later has the activity whose fields it must
        // clear.
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.mLiveTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_live_top_layout, "field 'mLiveTopLayout'", RelativeLayout.class);
        target.mLiveMsgLayout = Utils.findRequiredViewAsType(source, R.id.ll_pc_live_msg_layout, "field 'mLiveMsgLayout'", LinearLayout.class);
        target.mLiveVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mLiveVideoContainer'", RelativeLayout.class);
        target.mLiveBarrage = Utils.findRequiredViewAsType(source, R.id.live_barrage, "field 'mLiveBarrage'", BarrageLayout.class);
        target.mLiveDocView = Utils.findRequiredViewAsType(source, R.id.live_doc_view, "field 'mLiveDocView'", LiveDocComponent.class);
        target.mLiveDocState = Utils.findRequiredViewAsType(source, R.id.live_doc_state, "field 'mLiveDocState'", LinearLayout.class);
        target.mTvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'mTvLiveState'", TextView.class);
        target.mLiveRoomLayout = Utils.findRequiredViewAsType(source, R.id.live_room_layout, "field 'mLiveRoomLayout'", LiveRoomLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'mRadioGroup'", RadioGroup.class);
        target.mIntroTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_intro, "field 'mIntroTag'", RadioButton.class);
        target.mQaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa, "field 'mQaTag'", RadioButton.class);
        target.mChatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'mChatTag'", RadioButton.class);
        target.mDocTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document, "field 'mDocTag'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and then cleared before the views are nulled, so a second call finds
        // null and throws.
        LiveCCDocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveTopLayout = null;
        target.mLiveMsgLayout = null;
        target.mLiveVideoContainer = null;
        target.mLiveBarrage = null;
        target.mLiveDocView = null;
        target.mLiveDocState = null;
        target.mTvLiveState = null;
        target.mLiveRoomLayout = null;
        target.mViewPager = null;
        target.mRadioGroup = null;
        target.mIntroTag = null;
        target.mQaTag = null;
        target.mChatTag = null;
        target.mDocTag = null;
    }
}
