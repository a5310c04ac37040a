// Stand-in for the Umeng one-click login SDK (com.umeng.umverify, proprietary, not served),
// written from the app's callers.
package com.umeng.umverify;

import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the login-page set-up: custom views by name and the page styling. The stand-in has no
 * carrier service, so it never shows a login page or obtains a token.
 */
public class UMVerifyHelper {

    private final Map<String, UMAuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private UMAuthUIConfig authUIConfig;

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public Map<String, UMAuthRegisterViewConfig> getAuthRegistViewConfigs() {
        return Collections.unmodifiableMap(registeredViews);
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }
}
