// Stand-in for the Umeng one-click login SDK (com.umeng.umverify, proprietary, not served),
// written from the app's callers.
package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Click handler of a custom view added to the login page.
 */
public interface UMCustomInterface {

    void onClick(Context context);
}
