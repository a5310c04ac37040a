/*
 * Fills WrongExerciseActivity's annotated view fields from a root view and sends clicks on five
 * views to its onClick. The one-argument constructor uses the window's decor view as that root.
 * Each clickable view is also stored here so unbind can later detach its listener. unbind clears
 * the activity's view fields, then the listeners, and may run only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class WrongExerciseActivity_ViewBinding implements Unbinder {
    private WrongExerciseActivity target;

    /**
     * Each of these five fields holds one view that has a click listener, including one with no
     * matching field on the activity, so unbind can still reach them.
     */
    private View view2131296422;
    private View view2131296808;
    private View view2131296737;
    private View view2131297451;
    private View view2131297695;

    @UiThread
    public WrongExerciseActivity_ViewBinding(WrongExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongExerciseActivity_ViewBinding(final WrongExerciseActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the layout lacks the id; the description string names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
        view2131296422 = view;
        // Forwards the clicked view itself, so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mVpTikukaoshiContent = Utils.findRequiredViewAsType(source, R.id.vp_tikukaoshi_content, "field 'mVpTikukaoshiContent'", ViewPager.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);

        // The favourite icon is bound and made clickable here; the activity later turns its
        // clickability off and on to lock taps for three seconds.
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
        target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The answer-card icon is also routed to the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_datika, "field 'mIvDaTiKa' and method 'onClick'");
        target.mIvDaTiKa = Utils.castView(view, R.id.iv_datika, "field 'mIvDaTiKa'", ImageView.class);
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_commit_answers = Utils.findRequiredViewAsType(source, R.id.layout_commit_answers, "field 'layout_commit_answers'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_back_wrong_exercise, "field 'tv_back_wrong_exercise' and method 'onClick'");
        target.tv_back_wrong_exercise = Utils.castView(view, R.id.tv_back_wrong_exercise, "field 'tv_back_wrong_exercise'", TextView.class);
        view2131297451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);

        // The text view has no field on the activity and only receives a listener, so
        // view2131297695 is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_soucang, "method 'onClick'");
        view2131297695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongExerciseActivity target = this.target;
        // Clearing target first makes a second call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.mBottomLine = null;
        target.mVpTikukaoshiContent = null;
        target.fl_content = null;
        target.ll_content = null;
        target.tv_total_time = null;
        target.kaoshi_title = null;
        target.iv_shoucang = null;
        target.mIvDaTiKa = null;
        target.layout_commit_answers = null;
        target.tv_back_wrong_exercise = null;
        target.tv_special_titile = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null, and one of these views never had a field.
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131297451.setOnClickListener(null);
        view2131297451 = null;
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
    }
}
