/*
 * Shows a consent dialog that can't be cancelled, built from dialog_yisi. showONE inflates the
 * layout, wires the two buttons and shows the dialog. The listener is read only when agree is
 * tapped, so it can be set before or after showONE.
 */
package com.zalvetra.classroom.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zalvetra.classroom.R;

/**
 * The privacy and user agreement consent shown before first use. Agreeing reports to the
 * listener; declining closes the screen that asked, so nothing starts without consent.
 */
public class YiSiDialog extends Dialog {
    private final Context context;
    private AgreeProtocolListener agreeProtocolListener;

    public YiSiDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public void setAgreeProtocolListener(AgreeProtocolListener agreeProtocolListener) {
        this.agreeProtocolListener = agreeProtocolListener;
    }

    public void showONE() {
        // The content view is set here, not in the constructor, so the findViewById calls below
        // depend on this line running first.
        setContentView(R.layout.dialog_yisi);
        // The back key and taps outside can't close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreeProtocolListener != null) {
                    agreeProtocolListener.onAgree(true);
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only an Activity context gets finished; with any other Context, declining just
                // closes the dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        show();
    }

    public interface AgreeProtocolListener {
        void onAgree(boolean isAgree);
    }
}
