/*
 * The Builder collects the dialog type, texts, body gravity and listeners, and creatDialog
 * inflates dialog_custom into a new dialog and applies them all in one pass. Each button is wired
 * through button(), which hands a given listener the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, or otherwise dismisses. Setters may be called in any order before creatDialog,
 * but changes made afterwards do not reach a dialog already built.
 */
package com.zalvetra.classroom.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvetra.classroom.R;

/**
 * The app's message dialog: an optional title, a body, and one button (type 1) or a cancel and an
 * OK button (type 2). A button without a listener of its own just closes the dialog.
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so a dialog is only made through Builder.creatDialog.
     */
    private CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private String title;
        private String body;
        /**
         * -1 keeps the gravity from the layout; any other value is passed to setGravity on the
         * body.
         */
        private int bodyGravity = -1;
        /**
         * These defaults are shown when setOKText or setCancleText is not called.
         */
        private String okText = "确定";
        private String cancleText = "取消";
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private DialogInterface.OnKeyListener keyListener;

        /**
         * Only type 1 hides the cancel button; any other value, 2 or not, gives both buttons.
         */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setBodyGravity(int gravity) {
            this.bodyGravity = gravity;
            return this;
        }

        public Builder setOKText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancleText(String cancleText) {
            this.cancleText = cancleText;
            return this;
        }

        public Builder setOkOnClickListener(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public Builder setCancleOnClickListener(DialogInterface.OnClickListener listener) {
            this.cancleListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return this;
        }

        public CustomDialog creatDialog() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(R.layout.dialog_custom);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            // isEmpty covers both null and "", so an unset title hides the title row.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            TextView tvBody = dialog.findViewById(R.id.tv_body);
            tvBody.setText(body);
            if (bodyGravity != -1) {
                tvBody.setGravity(bodyGravity);
            }
            TextView tvOk = dialog.findViewById(R.id.tv_ok);
            tvOk.setText(okText);
            tvOk.setOnClickListener(button(dialog, okListener, DialogInterface.BUTTON_POSITIVE));
            TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
            // The cancel listener is attached only when the cancel button is shown, so with type 1
            // a listener from setCancleOnClickListener is never used.
            if (type == 1) {
                tvCancle.setVisibility(View.GONE);
            } else {
                tvCancle.setText(cancleText);
                tvCancle.setOnClickListener(button(dialog, cancleListener, DialogInterface.BUTTON_NEGATIVE));
            }
            // Without a key listener the dialog keeps its default back-key handling.
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            return dialog;
        }

        /**
         * A given listener replaces the default dismiss, so the dialog stays open unless that
         * listener closes it; which lets one listener serve both buttons.
         */
        private static View.OnClickListener button(final CustomDialog dialog, final DialogInterface.OnClickListener listener, final int which) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            };
        }
    }
}
