/*
 * Wraps one content view in a FrameLayout together with an inflated placeholder page (image,
 * title, optional button) and switches between them by toggling visibility, so after any show call
 * only one of the two is visible. Instances are built from a View through the protected
 * constructor, which adds the content first and the hidden placeholder second, so the placeholder
 * draws on top. Taps on the placeholder button are debounced and passed to the listener set
 * through setOnBtnClickListener.
 */
package com.zalvetra.classroom.customView.statePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

public class DefaultLayout extends FrameLayout {

    private Context context;
    private View successView;
    private View defaultView;
    private ImageView ivdefault;
    private TextView tvTitle;
    private Button button;
    private OnBtnClickListener listener;

    private DefaultLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The view must have no parent yet, or addView here fails. The content gets match-parent
     * params in place of its own.
     */
    protected DefaultLayout(View view) {
        this(view.getContext());
        successView = view;
        addView(successView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addDefaultView();
    }

    private void addDefaultView() {
        defaultView = View.inflate(context, R.layout.layout_default_page, null);
        ivdefault = defaultView.findViewById(R.id.iv_default);
        tvTitle = defaultView.findViewById(R.id.tv_title);
        button = defaultView.findViewById(R.id.btn_click);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils.isDoubleClick flags for this button's id are
                // dropped. With no listener set, a tap does nothing.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (null != listener) {
                    listener.onBtnClick(view);
                }
            }
        });
        defaultView.setVisibility(GONE);
        addView(defaultView);
    }

    /**
     * Shows the network-error page and returns false when NetUtil reports no connection. Otherwise
     * it shows the content and returns true.
     */
    public boolean showNoLoginLayout() {
        if (!NetUtil.isNetworkConnected(context)) {
            showNoNetView();
            return false;
        } else {
            showSuccessView();
            return true;
        }
    }

    public void showNoNetView() {
        showDefaultView("网络异常，请刷新重试~~", R.drawable.default_erro_net);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public void showDefaultView(CharSequence text) {
        showDefaultView(text, R.drawable.default_empty);
    }

    public void showDefaultView(CharSequence text, @DrawableRes int res) {
        // Hides the button so it does not stay visible from an earlier showDefaultViewWithBtn
        // call.
        button.setVisibility(GONE);
        tvTitle.setText(text);
        ivdefault.setImageResource(res);
        defaultView.setVisibility(VISIBLE);
        successView.setVisibility(GONE);
    }

    public void showDefaultViewWithBtn(CharSequence text,CharSequence btnText, @DrawableRes int res) {
        button.setVisibility(VISIBLE);
        tvTitle.setText(text);
        button.setText(btnText);
        ivdefault.setImageResource(res);
        defaultView.setVisibility(VISIBLE);
        successView.setVisibility(GONE);
    }

    public void showSuccessView() {
        successView.setVisibility(VISIBLE);
        defaultView.setVisibility(GONE);
    }


}
