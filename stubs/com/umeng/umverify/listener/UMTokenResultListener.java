// Stand-in for the Umeng one-click login SDK (com.umeng.umverify, proprietary, not served),
// written from the app's callers.
package com.umeng.umverify.listener;

/**
 * Receiver of one-click login token results. The app only declares a field of this type, and the
 * stand-in never obtains a token, so it has no callbacks.
 */
public interface UMTokenResultListener {
}
