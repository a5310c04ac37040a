/*
 * Receives new push tokens from the HMS push service through both callback forms, logs each one,
 * and stores only non-empty tokens in TGConfig.
 */
package com.zalvetra.classroom;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGConfig;

/**
 * 华为推送
 */
public class MyHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        DebugUtil.i("HuaweiPushReceiver", "token = " + token);
        // A null or empty token is logged but not stored, so this call never replaces the stored
        // value with a blank one.
        if (!TextUtils.isEmpty(token)) {
            TGConfig.setHuaWeiTokenID(token);
        }
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        DebugUtil.i("HuaweiPushReceiver", "token = " + token);
        if (!TextUtils.isEmpty(token)) {
            TGConfig.setHuaWeiTokenID(token);
        }

    }
}
