package com.zalvetra.classroom.customView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.ui.activity.LoginActivity;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * State page laid over a screen's content: hidden while the content is shown, otherwise it shows
 * the not-logged-in, no-network or empty state. Subclasses say how to reload in refresh().
 */
public abstract class DefaultPage extends FrameLayout {

    /**
     * The action decides what the single button does; ACTION_NONE goes with the hidden button of
     * the blank state.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_REFRESH = 1;
    private static final int ACTION_LOGIN = 2;

    private final Context mContext;
    private TextView tvTitle;
    private TextView tvHint;
    private Button btnAction;
    private int action = ACTION_NONE;

    public DefaultPage(@NonNull Context context) {
        super(context);
        mContext = context;
        // Fills whatever parent it is added to, so it covers the content it stands in for.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.view_default_page, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_default_title);
        tvHint = (TextView) findViewById(R.id.tv_default_hint);
        btnAction = (Button) findViewById(R.id.btn_default_action);
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped, so refresh or login
                // is not started twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (action == ACTION_REFRESH) {
                    refresh();
                } else if (action == ACTION_LOGIN) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        // Clickable so touches on a shown state page do not reach the content below it.
        setClickable(true);
        // Hidden until a state is asked for, so the content shows first.
        setVisibility(GONE);
    }

    /**
     * Called by the page's refresh button when loading failed; reload the screen's data here.
     */
    public abstract void refresh();

    /**
     * Returns true and hides the page when the network is connected; otherwise shows the
     * no-network state with a refresh button and returns false.
     */
    public boolean show() {
        // Only connectivity is checked here; callers still show the blank or success state after
        // loading.
        if (!NetUtil.isNetworkConnected(mContext)) {
            showState("网络异常，请检查网络后刷新重试", null, "刷新", ACTION_REFRESH);
            return false;
        }
        showSuccessLayout();
        return true;
    }

    /**
     * Like show(), but first requires a logged-in user: without one the page asks to log in and
     * false is returned.
     */
    public boolean showNoLoginLayout() {
        // Boolean.TRUE.equals treats a null login flag as not logged in.
        if (!Boolean.TRUE.equals(TGConfig.getIsLogin())) {
            showState("您还没有登录", "登录后即可查看相关内容", "去登录", ACTION_LOGIN);
            return false;
        }
        // A logged-in user still needs a network connection for the page to hide.
        return show();
    }

    public void showBlankLayout(String title) {
        showBlankLayout(title, null);
    }

    /**
     * Empty state with a title and a second hint line; an empty hint hides the line.
     */
    public void showBlankLayout(String title, String hint) {
        showState(title, hint, null, ACTION_NONE);
    }

    /**
     * Hides the page so the content below it is seen.
     */
    public void showSuccessLayout() {
        setVisibility(GONE);
    }

    private void showState(String title, String hint, String buttonText, int action) {
        // The action is stored before the page shows, so a tap always acts on the current state.
        this.action = action;
        tvTitle.setText(title);
        // Both branches set visibility because an earlier state may have hidden or shown this
        // line.
        if (TextUtils.isEmpty(hint)) {
            tvHint.setVisibility(GONE);
        } else {
            tvHint.setVisibility(VISIBLE);
            tvHint.setText(hint);
        }
        // A null or empty button text hides the button, as in the blank state.
        if (TextUtils.isEmpty(buttonText)) {
            btnAction.setVisibility(GONE);
        } else {
            btnAction.setVisibility(VISIBLE);
            btnAction.setText(buttonText);
        }
        setVisibility(VISIBLE);
    }
}
