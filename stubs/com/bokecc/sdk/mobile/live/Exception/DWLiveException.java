// Stand-in for the CC live SDK (com.bokecc, proprietary, not served), written from the app's
// callers.
package com.bokecc.sdk.mobile.live.Exception;

/**
 * Error reported to a login listener; the message says what went wrong.
 */
public class DWLiveException extends Exception {

    private static final long serialVersionUID = 1L;

    public DWLiveException(String message) {
        super(message);
    }
}
