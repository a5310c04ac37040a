package com.zalvetra.classroom.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Watches the phone's call state (idle, ringing, off-hook) and reports each change to one listener.
 */
public class CallingStateListener {
    private static final String TAG = "CallingStateListener";

    private final TelephonyManager mTelephonyManager;
    private OnCallStateChangedListener mListener;
    private PhoneStateListener mPhoneStateListener;

    public CallingStateListener(Context context) {
        // The manager comes from the application context, so this object does not hold the
        // caller's context. It is null when the device has no telephony service.
        mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * Starts listening; a second call while listening does nothing. Without telephony or without
     * the permission to read the phone state nothing is reported.
     */
    @SuppressWarnings("deprecation")
    public void startListener() {
        if (mTelephonyManager == null || mPhoneStateListener != null) {
            return;
        }
        // mListener is read at each change, so a listener set later takes effect while listening,
        // and null silences reports without unregistering.
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (mListener != null) {
                    mListener.onCallStateChanged(state, phoneNumber);
                }
            }
        };
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            DebugUtil.w(TAG, "no permission to read the call state: " + e.getMessage());
            // Reset so a later startListener can try again, for example once the permission has
            // been granted.
            mPhoneStateListener = null;
        }
    }

    /** Stops listening; safe to call when not listening. */
    @SuppressWarnings("deprecation")
    public void stopListener() {
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Cleared even when nothing was registered, so the next startListener always registers
        // afresh.
        mPhoneStateListener = null;
    }

    /**
     * Receives the new state, one of TelephonyManager.CALL_STATE_IDLE, CALL_STATE_RINGING or
     * CALL_STATE_OFFHOOK, and the caller's number when the platform gives it.
     */
    public interface OnCallStateChangedListener {
        void onCallStateChanged(int state, String incomingNumber);
    }

}
