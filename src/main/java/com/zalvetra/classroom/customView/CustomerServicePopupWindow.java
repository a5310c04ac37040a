package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalvetra.classroom.R;

/**
 * Bottom popup with the customer service contact: tapping the hotline opens the dialer with the
 * number filled in.
 */
public class CustomerServicePopupWindow extends PopupWindow implements View.OnClickListener {

    /** The hotline also named in the class adviser screen and the live room's prize notice. */
    private static final String SERVICE_PHONE = "400-000-0000";

    /**
     * The context is cast to Activity in show() and backgroundAlpha(); any other context throws
     * ClassCastException.
     */
    private final Context mContext;

    /**
     * The context must be an Activity: show() anchors to its window and dims it.
     */
    public CustomerServicePopupWindow(Context context) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_customer_service, null);
        contentView.findViewById(R.id.ll_customer_service_phone).setOnClickListener(this);
        contentView.findViewById(R.id.tv_customer_service_cancel).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches and the back key to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Full brightness is restored however the popup closes: outside tap, back key, cancel or
        // hotline.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half while the popup is shown.
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window: 1.0 is normal and 0.5 is half dimmed.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customer_service_phone:
                // The popup is dismissed before the dialer opens, so the dimming is undone first.
                dismiss();
                // ACTION_DIAL only fills in the number; the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.getInstanc(mContext).showToast("无法拨打电话，请手动拨打" + SERVICE_PHONE);
                }
                break;
            case R.id.tv_customer_service_cancel:
                dismiss();
                break;
        }
    }
}
