/*
 * Holds the app's server addresses for each deployment site and picks one set of them through
 * CONFIG_PATH. Static fields are initialized in textual order, so CONFIG_PATH is set first, and
 * then each of the four address fields calls a getter that switches on it. changeSite reruns the
 * same getters so that the public address fields follow a later change to CONFIG_PATH. The
 * remaining constants are fixed full URLs or path fragments with no site switch. SiteType lists
 * the sites, each with a display label.
 */
package com.zalvetra.classroom.http;

import com.zalvetra.classroom.utils.TGConfig;

public class Urls {
    /**
     * 是否总上线状态
     */
    public static final boolean IS_RELEASE = true;

    /**
     * This must stay above the address fields, because they read it during class initialization,
     * and a switch on a still-null CONFIG_PATH would throw NullPointerException.
     * TGConfig.getSiteType() is still called, but valueOf discards its result.
     */
    public static SiteType CONFIG_PATH = valueOf(TGConfig.getSiteType());

    public static final String Video_URL = "https://cdnaliyunv.school.example/";

    /**
     * These fields are not final, so changeSite can overwrite all four for the current
     * CONFIG_PATH; anything that copied a value earlier keeps the old address.
     */
    public static String SERVER_URL_OLD = getOldBaseURL();
    public static String SERVER_URL_NEW = getBaseURL();

    public static String SERVER_URL_TK = getTKURL();

    public static String MWEB_BASE_URL = getMWebBaseUrl();

    // the configured site type is ignored; always the formal site
    private static SiteType valueOf(String s) {
        return SiteType.Formal;
    }

    /**
     * This only re-reads CONFIG_PATH, so a caller switching sites must assign CONFIG_PATH before
     * calling it.
     */
    public static void changeSite() {
        SERVER_URL_OLD = getOldBaseURL();
        SERVER_URL_NEW = getBaseURL();
        SERVER_URL_TK = getTKURL();
        MWEB_BASE_URL = getMWebBaseUrl();
    }


    private static String getOldBaseURL() {
        String result = "https://www.school.example";
        // Every SiteType constant has a case, so the initial value is returned only when no case
        // matches; the same pattern holds in each getter below.
        switch (CONFIG_PATH) {
            case Formal:
                result = "https://www.school.example";
                break;
            case wz:
                result = "https://wz.school.example";
                break;
            case test:
                result = "https://test.school.example";
                break;
            case test2:
                result = "https://test2.school.example";
                break;
            case test3:
                result = "https://test3.school.example";
                break;
            case test4:
                result = "https://test4.school.example";
                break;
        }
        return result;
    }

    private static String getBaseURL() {
        String result = "https://api.school.example/";
        switch (CONFIG_PATH) {
            case Formal:
                result = "https://api.school.example/";
                break;
            case wz:
                result = "https://wzapi.school.example/";
                break;
            case test:
                result = "https://testapi.school.example/";
                break;
            case test2:
                result = "https://testapi2.school.example/";
                break;
            case test3:
                result = "https://testapi3.school.example/";
                break;
            case test4:
                result = "https://testapi4.school.example/";
                break;
        }
        return result;
    }
    private static String getTKURL() {
        // Formal returns the tkapi host from its case, not this initial value, which a switch
        // covering every constant does not reach.
        String result = "https://tk.api.school.example/";
        switch (CONFIG_PATH) {
            case Formal:
                result = "https://tkapi.school.example/";
                break;
            case wz:
                result = "https://wztkapi.school.example/";
                break;
            case test:
                result = "https://tktestapi.school.example/";
                break;
            case test2:
                result = "https://tktestapi2.school.example/";
                break;
            case test3:
                result = "https://tktestapi3.school.example/";
                break;
            case test4:
                result = "https://tktestapi4.school.example/";
                break;
        }
        return result;
    }

    //默认考试
    public static String getDefaulExamID() {
        // Formal and wz both yield 1430, and every test site yields 38; the ID is returned as a
        // string.
        String result = "1430";
        switch (CONFIG_PATH) {
            case Formal:
                result = "1430";
                break;
            case wz:
                result = "1430";
                break;
            case test:
                result = "38";
                break;
            case test2:
                result = "38";
                break;
            case test3:
                result = "38";
                break;
            case test4:
                result = "38";
                break;
        }
        return result;

    }

    //m站地址

    public static String getMWebBaseUrl() {
        // Unlike the other address getters this one is public, so calling it directly reflects the
        // current CONFIG_PATH even before changeSite runs.
        String result = "https://m.school.example";
        switch (CONFIG_PATH) {
            case Formal:
                result = "https://m.school.example";
                break;
            case wz:
                result = "https://wzm.school.example";
                break;
            case test:
                result = "https://mtest.school.example";
                break;
            case test2:
                result = "https://mtest2.school.example";
                break;
            case test3:
                result = "https://mtest3.school.example";
                break;
            case test4:
                result = "https://mtest4.school.example";
                break;
        }
        return result;

    }

    /**
     * This starts with a slash and carries no host, so a base address has to be put in front of
     * it.
     */
    public static final String SHARE_FREE_CLASS = "/pages/kt_freeplaying.html";

    public static final String YSXY_URL = "https://m.school.example/bk/yszc.html";
    public static final String ZCXY_URL = "https://www.school.example/zhucexieyi.html";
    public static final String APP_DOWNLOAD = "https://m.school.example/share/kt_download.html";

    //新闻详情
    public static final String NEWS_INFORMATION = "/#/zxDetail?TableId=";

    //    物流
    public static final String LOGISTICS = "/pages/myorderdes.html?oid=";

    //支付结果
    public static final String PAY_SUCCESS = "/pay/order_info.aspx?oid=";//购买成功
    public static final String PAY_FAIL = "/pay/a_error.htm";//购买失败
    /**
     * Like PAY_SUCCESS, this ends with oid= and needs an order ID appended, while PAY_FAIL and
     * PAY_CANCLE take no parameter.
     */
    public static final String PAY_WAIT = "/tgmobile/package/Android_order.aspx?oid=";//待付款
    public static final String PAY_CANCLE = "/pay/a_pendpay.htm";//支付取消

    //课程详情
    public static final String PAY_COURSEDETAILS = "/course/coursedetails.html?pid=";

    /**
     * Each constant carries a display label, read through getSite; the switches above match on the
     * constant itself, not on the label.
     */
    public enum SiteType {
        Formal("正式站"),
        wz("外正站"),
        test("测试站test"),
        test2("测试站test2"),
        test3("测试站test3"),
        test4("测试站test4");

        private final String site;

        SiteType(String site) {
            this.site = site;
        }

        public String getSite() {
            return site;
        }
    }

}
