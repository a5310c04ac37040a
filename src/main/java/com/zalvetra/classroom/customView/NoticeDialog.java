/*
 * Shows a centred popup with one notice's title and body, built entirely in the constructor from
 * the given notice data. Tapping the OK button opens the notice's full page in HtmlActivity and
 * closes the popup. Tapping the close view only closes it. Touches outside the window do not
 * dismiss it, so those two views are the on-screen ways out.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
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
import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.customView.orderDialog.MrBaseDialog;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.ui.activity.HtmlActivity;

/**
 * desc : 公告提示dialog
 */

public class NoticeDialog extends MrBaseDialog implements View.OnClickListener {

    private TextView tv_title, tv_message;
    private Button btn_ok;
    private View iv_close;

    private Context mContext;
    /**
     * Read in initView for the texts and again in onClick for the id, so it must be non-null when
     * the dialog is built.
     */
    private final NoticeBean.InfoBean noticeInfo;


    public NoticeDialog(@NonNull Context mContext, NoticeBean.InfoBean noticeInfo) {
        super(mContext, R.style.Dialog);
        setLevel(3);
        this.mContext = mContext;
        this.noticeInfo = noticeInfo;
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
        addContentView(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        // The cast requires the context passed in to be an Activity; any other Context fails here
        // with a ClassCastException.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        double width = windowManager.getDefaultDisplay().getWidth();
        // Window width is 80% of the display width, truncated to an int: a 1080-pixel-wide display
        // gives 864.
        lp.width = (int) (0.8 * width);
        dialogWindow.setAttributes(lp);

        setContentView(inflate);

        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_message = (TextView) inflate.findViewById(R.id.tv_message);
        btn_ok = (Button) inflate.findViewById(R.id.btn_ok);
        iv_close = inflate.findViewById(R.id.iv_close);

        btn_ok.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        tv_title.setText(noticeInfo.getNoticeTitle());
        tv_message.setText(noticeInfo.getContent());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // For a notice id of 42 this yields the web base URL followed by
                // /bk/msg.html?id=42&source=1.
                String webViewUrl = Urls.MWEB_BASE_URL + "/bk/msg.html?id=" + noticeInfo.getNoticeId() + "&source=1";
                Intent intent2 = new Intent(mContext, HtmlActivity.class);
                intent2.putExtra("webview_url", webViewUrl);
                mContext.startActivity(intent2);
                // Dismissed right after the launch request, so the popup is gone when the user
                // comes back from the web page.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
