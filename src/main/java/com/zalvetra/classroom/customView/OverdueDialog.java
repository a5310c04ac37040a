/*
 * Shows a centred popup about an expired course trial and sends the user onward based on a state
 * code given at construction. The constructor sets up the layout, width and click handlers. The
 * title and message texts are left for the caller to fill through setTitle and setMessage. Tapping
 * OK opens either the reapply screen or the reapply-result screen and then closes the popup;
 * tapping the close view only closes it.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.ui.activity.ApplyRereadActivity;
import com.zalvetra.classroom.ui.activity.ApplyRereadResultActivity;

/**
 * desc : 课程试读过期提示dialog
 */

public class OverdueDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title, tv_message;
    private Button btn_ok;
    private View iv_close;

    private Context mContext;
    /**
     * Only compared against 3 in onClick; remark and reApplyReadID are used only on the branch
     * where it is not 3.
     */
    private int jumpState;
    private String remark;
    private int reApplyReadID;

    /**
     * Overloads rather than overrides the framework's setTitle(CharSequence): a String argument
     * sets the layout's title text, not the window title. Works any time after construction
     * because the constructor binds the views.
     */
    public void setTitle(String message) {
        tv_title.setText(message);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    public OverdueDialog(@NonNull Context mContext, int jumpState, String remark, int reApplyReadID) {
        super(mContext, R.style.Dialog);
        this.mContext = mContext;
        this.jumpState = jumpState;
        this.remark = remark;
        this.reApplyReadID = reApplyReadID;
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_overdue, null);
        addContentView(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        // Same 80% width rule as the notice popup; the context must be an Activity or this cast
        // throws.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        double width = windowManager.getDefaultDisplay().getWidth();
        lp.width = (int) (0.8 * width);
        dialogWindow.setAttributes(lp);

        setContentView(inflate);

        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_message = (TextView) inflate.findViewById(R.id.tv_message);
        btn_ok = (Button) inflate.findViewById(R.id.btn_ok);
        iv_close = inflate.findViewById(R.id.iv_close);

        btn_ok.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // State 3 starts ApplyRereadActivity with no extras; every other value, including
                // 0 or negatives, goes to the result screen.
                if (jumpState == 3) { // 跳转申请重读
                    mContext.startActivity(new Intent(mContext, ApplyRereadActivity.class));
                } else { // 其他状态跳转申请结果
                    Intent intent = new Intent(mContext, ApplyRereadResultActivity.class);
                    // The three constructor values are forwarded unchanged under these exact keys.
                    intent.putExtra("restate", jumpState);
                    intent.putExtra("remark", remark);
                    intent.putExtra("REAPPLYREADID", reApplyReadID);
                    mContext.startActivity(intent);
                }
                // Runs on both branches, after the launch request, so OK always closes the popup.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
