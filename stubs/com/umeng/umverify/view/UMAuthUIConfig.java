// Stand-in for the Umeng one-click login SDK (com.umeng.umverify, proprietary, not served),
// written from the app's callers.
package com.umeng.umverify.view;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Styling of the one-click login page, built with {@link Builder}. Each setter stores its value
 * under the setter's name without "set" (a two-value setter adds the parameter name, e.g.
 * "appPrivacyOneUrl"); the stand-in shows no login page, so the values are only held.
 */
public class UMAuthUIConfig {

    private final Map<String, Object> options;

    private UMAuthUIConfig(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public static class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();

        public Builder setNavHidden(boolean value) {
            options.put("navHidden", value);
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            options.put("webViewStatusBarColor", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            options.put("webNavColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            options.put("webNavTextColor", value);
            return this;
        }

        public Builder setWebNavTextSize(int value) {
            options.put("webNavTextSize", value);
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            options.put("webNavReturnImgPath", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            options.put("logoImgPath", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            options.put("logoHeight", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            options.put("logoWidth", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            options.put("logoOffsetY", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            options.put("sloganHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            options.put("numberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            options.put("numberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            options.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            options.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            options.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            options.put("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            options.put("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            options.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            options.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            options.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            options.put("switchAccHidden", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            options.put("appPrivacyOneName", name);
            options.put("appPrivacyOneUrl", url);
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            options.put("appPrivacyTwoName", name);
            options.put("appPrivacyTwoUrl", url);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            options.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            options.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            options.put("privacyBefore", value);
            return this;
        }

        public Builder setPrivacyEnd(String value) {
            options.put("privacyEnd", value);
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int privacyColor) {
            options.put("appPrivacyColorTextColor", textColor);
            options.put("appPrivacyColorPrivacyColor", privacyColor);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            options.put("checkboxHidden", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            options.put("privacyTextSize", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            options.put("privacyMargin", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            options.put("privacyOffsetY_B", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            options.put("lightColor", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            options.put("screenOrientation", value);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(options);
        }
    }
}
