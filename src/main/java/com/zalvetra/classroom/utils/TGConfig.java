/*
 * Stores and reads app settings, login state and user profile fields through TGPreferences, with
 * one typed static getter and setter per fixed string key, so callers never handle raw key
 * strings. Most methods pass straight through to TGPreferences. A few add behaviour: fallbacks
 * when a stored string is empty, JSON parsing of the start-screen news, mapping an int to a
 * boolean for external storage, and keys built by appending an id to a prefix so one setting holds
 * a separate value per type, module or profession. exitToLogin resets the login and directory keys
 * together. The class keeps no state of its own beyond these key names.
 */
package com.zalvetra.classroom.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.http.Urls;

public class TGConfig {

    /**
     * 是否vip
     */
    private static final String SP_IS_VIP = "sp_is_vip";

    /**
     * 是否登陆
     */
    private static final String SP_IS_LOGIN = "sp_is_login";
    /**
     * 用户昵称
     */
    private static final String SP_NICK_NAME = "sp_nick_name";
    /**
     * 用户头像
     */
    private static final String SP_MY_HEAD_PORTRAIT = "sp_my_head_portrait";
    /**
     * 用户电话
     */
    private static final String SP_USER_PHONE = "sp_user_phone";
    /**
     * 用户id
     */
    private static final String USER_TABLE_ID = "user_table_id";
    /**
     * 用户 登陆 token
     */
    private static final String LOGIN_TOKEN = "login_token";
    /**
     * 是否需要强制升级
     */
    private static final String NEED_UPGRADE = "need_upgrade";
    /**
     * 非wifi下播放
     */
    private static final String NOWIFI_PLAY = "nowifi_play";
    /**
     * 非wifi下下载
     */
    private static final String NOWIFI_DAWNLOAD = "nowifi_download";
    /**
     * 设置外部存储位置
     */
    private static final String EXTERNAL_STORAGE = "external_storage";

    /**
     * 用户类型
     */
    private static final String USER_AUTH_KEY = "user_auth_key";
    /**
     * 历年真题的考试名称
     */
    private static final String EXAM_NAME = "exam_name";

    /**
     * 默认的考试名称
     */
    private static final String DEFAUL_EXAM_NAME = "\u6267\u4e1a\u836f\u5e08";

    /**
     * app 是否第一次打开
     */
    private static final String ISFIRST_OPEN = "ISFIRST_OPEN";


    /**
     * 编辑资料的信息
     */
    private static final String YoujiDizhi = "YoujiDizhi";
    /**
     * Keys for the editable billing profile fields below. Each has its own setter and getter, and
     * exitToLogin clears none of them, so they outlive a logout.
     */
    private static final String Email = "Email";
    private static final String BankAccount = "BankAccount";
    private static final String BankName = "BankName";
    private static final String CompanyTel = "CompanyTel";
    private static final String CompanyAddress = "CompanyAddress";
    private static final String INVOICE_TITLE = "INVOICE_TITLE";
    private static final String CorporationTax = "CorporationTax";
    private static final String FIRST_TO_RECORD_CLASS = "first_to_record_class";

    /**
     * 保存首页目录id
     * DirectoryID_ONE
     */
    private static final String DirectoryID_ONE = "DirectoryID_ONE";

    /**
     * 保存首页弹窗的视频列表
     * DirectoryList
     */
    private static final String DirectoryList = "DirectoryList";

    /**
     * 保存登录后获取到的国家执业药师的目录id的下属目录
     * DirectoryID_TWO
     */
    private static final String DirectoryID_TWO = "DirectoryID_TWO";

    /**
     * 保存登录后获取到的国家执业药师的目录的下属目录的名称
     * DirectoryName_TWO
     */
    private static final String DirectoryName_TWO = "DirectoryName_TWO";

    /**
     * 保存登录后获取到的普通话水平测试目录id的下属目录
     * DirectoryID_TWO_BUY
     */
    private static final String DirectoryID_TWO_BUY = "DirectoryID_TWO_BUY";

    /**
     * 保存登录后获取到的普通话水平测试目录的下属目录的名称
     * DirectoryName_TWO_BUY
     */
    private static final String DirectoryName_TWO_BUY = "DirectoryName_TWO_BUY";

    /**
     * 开屏广告新闻
     */
    private static final String AppStartNews = "AppStartNews";

    /**
     * App是否第一次启动
     */
    private static final String isFirstLauncher = "isFirstLauncher3.0.2";

    /**
     * 需要反馈的题目类型(区分是否是用户反馈)
     */
    private static final String isFeedBack = "isFeedBack";

    /**
     * 选择的手机存储
     */
    private static final String innerStorage_value = "innerStorage_value";

    /**
     * 消息提示
     */
    private static final String Notice = "Notice";

    /**
     * 是否有更新的下载内容或必背重点内容更新
     */
    private static final String HAS_NEWDOWNLOAD = "has_newdownload";

    /**
     * 是否完成某个视频下载
     */
    private static final String HAS_COMPLETE = "has_complete";

    /**
     * 极光推送的regId(老的极光推送token值)
     */
    private static final String JPushRegistrationID = "JPushRegistrationID";

    /**
     * 华为推送的token
     */
    private static final String HuaWeiTokenID = "HuaWeiTokenID";

    /**
     * 是否是第一次做错题
     */
    private static final String IS_FIRST_TO_WRONG = "IS_FIRST_TO_WRONG";

    /**
     * 是否第一次进入直播间
     */
    private static final String IS_FIRST_TO_LIVE = "IS_FIRST_TO_LIVE";

    /**
     * 是否是第一次进入我的课程
     */
    private static final String ISFIRST_TO_MYCLASS = "ISFIRST_TO_MYCLASS";

    /**
     * 站点类型(招商降招)
     */
    private static final String SITE_TYPE = "SITE_TYPE";

    /**
     * The mock-exam directory keys are written together when a mock exam is opened. The definition
     * keys hold the offline-cache quality index and whether its picker has been shown.
     */
    private static final String MOCK_DIRECTORY_ID = "mock_directory_id";
    private static final String MOCK_DIRECTORY_NAME = "mock_directory_name";
    private static final String DEFINITION = "definition";
    private static final String IS_FIRST_TO_DEFINITION = "is_first_to_definition";

    /**
     * Read through getIntegerValueDefault with 0, so an install that has never saved a mode gets
     * mode 0.
     */
    private static final String DAY_NIGHT_MODE = "day_night_mode";

    /**
     * 录播课程默认的 playPagerPosition
     */
    private static final String RECORD_CLASS_PAGPER_POSITION = "record_class_pagper_position";
    /**
     * 录播课程播课务界面记住的年份
     */
    private static final String RECORD_CLASS_YEAR = "record_class_year";

    /**
     * Only a getter exists in this class, so the value must be written under the same key
     * somewhere else.
     */
    public static String getUserAuthKey() {
        return TGPreferences.getStringValue(USER_AUTH_KEY);
    }

    /**
     * VIP is kept as an int rather than a boolean, and exitToLogin writes 0 to mark a non-VIP,
     * logged-out user.
     */
    public static void setIsVip(int value) {
        TGPreferences.setIntegerValue(SP_IS_VIP, value);
    }

    public static int getIsVIP() {
        return TGPreferences.getIntegerValue(SP_IS_VIP);
    }

    public static void setIsLogin(boolean value) {
        TGPreferences.setBooleanValue(SP_IS_LOGIN, value);
    }

    /**
     * Returns the boxed Boolean straight from TGPreferences. Callers that unbox it depend on what
     * TGPreferences returns for a missing key.
     */
    public static Boolean getIsLogin() {
        return TGPreferences.getBooleangerValue(SP_IS_LOGIN);
    }

    public static void setNickName(String value) {
        TGPreferences.setStringValue(SP_NICK_NAME, value);
    }

    public static String getNickName() {
        return TGPreferences.getStringValue(SP_NICK_NAME);
    }

    public static void setMyHeadPortrait(String value) {
        TGPreferences.setStringValue(SP_MY_HEAD_PORTRAIT, value);
    }

    public static String getMyHeadPortrait() {
        return TGPreferences.getStringValue(SP_MY_HEAD_PORTRAIT);
    }

    public static void setUserPhone(String value) {
        TGPreferences.setStringValue(SP_USER_PHONE, value);
    }

    public static String getUserPhone() {
        return TGPreferences.getStringValue(SP_USER_PHONE);
    }

    public static void setUserTableId(String value) {
        TGPreferences.setStringValue(USER_TABLE_ID, value);
    }

    public static String getUserTableId() {
        return TGPreferences.getStringValue(USER_TABLE_ID);
    }

    /**
     * exitToLogin overwrites the token with an empty string rather than removing the key. Readers
     * should therefore test for emptiness, not null.
     */
    public static void setLoginToken(String value) {
        TGPreferences.setStringValue(LOGIN_TOKEN, value);
    }

    public static String getLoginToken() {
        return TGPreferences.getStringValue(LOGIN_TOKEN);
    }

    public static int getUserID() {
        // Maps an empty or null table id to 0 and otherwise parses it. For example, "42" gives 42.
        // A non-numeric stored value makes Integer.parseInt throw NumberFormatException. The
        // preference is read twice, once for the check and once for the parse.
        return TextUtils.isEmpty(getUserTableId()) ? 0 : Integer.parseInt(getUserTableId());
    }

    public static void setNeedUpgrade(boolean value) {
        TGPreferences.setBooleanValue(NEED_UPGRADE, value);
    }

    public static boolean getNeedUpgrade() {
        return TGPreferences.getBooleangerValue(NEED_UPGRADE);
    }

    /**
     * The "4g" setters and getters write the NOWIFI_* keys, so mobile-data play and download share
     * storage with those key names.
     */
    public static void set4gPlay(boolean value) {
        TGPreferences.setBooleanValue(NOWIFI_PLAY, value);
    }

    public static boolean get4gPlay() {
        return TGPreferences.getBooleangerValue(NOWIFI_PLAY);
    }

    public static void set4gDawnload(boolean value) {
        TGPreferences.setBooleanValue(NOWIFI_DAWNLOAD, value);
    }

    public static boolean get4gDawnload() {
        return TGPreferences.getBooleangerValue(NOWIFI_DAWNLOAD);
    }

    /**
     * Resets the identity fields first and the login flag after them, then zeroes the selected
     * directories so the next login must choose them again. The phone number, exam ID, push tokens
     * and billing profile are left untouched.
     */
    public static void exitToLogin() {
        setUserTableId("");
        setLoginToken("");
        setIsVip(0);
        setMyHeadPortrait("");
        setNickName("");
        setIsLogin(false);

        // Both directory levels and their names are cleared together, so a stale level-two id can
        // never sit under an empty level-one id.
        setDirectoryID_ONE(0);
        setDirectoryID_TWO(0);
        setDirectoryName_TWO("");
        setDirectoryID_TWO_BUY(0);
        setDirectoryName_TWO_BUY("");
    }

    /**
     * 获取外置存储卡位置
     */
    public static boolean getExternalStorage() {
        // Any stored value other than 1 reads as false, including whatever TGPreferences returns
        // for a key that was never set.
        return TGPreferences.getIntegerValue(EXTERNAL_STORAGE) == 1 ? true : false;
    }

    /**
     * 设置外置存储卡位置
     */
    public static void setExternalStorage(boolean isChecked) {
        // Stores the boolean as 1 or 0, the form getExternalStorage expects.
        TGPreferences.setIntegerValue(EXTERNAL_STORAGE, isChecked ? 1 : 0);
    }

    /**
     * 设置不同的id
     */
    public static void setExamID(String examID) {
        // Uses an inline key string, not one of the constants above. Any other reader of this
        // value must use the same literal.
        TGPreferences.setStringValue("ExamID", examID);
    }

    /**
     * 获取当前的ExamID
     */
    public static String getExamID() {
        String string = TGPreferences.getStringValue("ExamID");
        // An empty stored value falls back to Urls.getDefaulExamID(). The fallback is not written
        // back, so every read asks Urls again until setExamID stores a real value.
        if (TextUtils.isEmpty(string)) {
            string = Urls.getDefaulExamID();
        }
        return string;
    }

    /**
     * 设置历年真题 的请求类型
     */
    public static void setExamName(String examName) {
        TGPreferences.setStringValue(EXAM_NAME, examName);
    }

    /**
     * 获取历年真题 的请求类型
     */
    public static String getExamName() {
        String string = TGPreferences.getStringValue(EXAM_NAME);
        // An empty or null stored value returns the built-in default name instead, and nothing is
        // persisted.
        if (TextUtils.isEmpty(string)) {
            return DEFAUL_EXAM_NAME;
        }
        return string;
    }

    /**
     * 保存 app 第一次是否打开
     */
    public static void setIsFirstOpen(boolean isFirst) {
        TGPreferences.setBooleanValue(ISFIRST_OPEN, isFirst);
    }

    /**
     * 获取 app 第一次是否打开
     */
    public static Boolean getIsFirstOpen() {
        // Passes true as the fallback, so a fresh install reads as a first open until
        // setIsFirstOpen(false) is called.
        return TGPreferences.getBooleangerValue(ISFIRST_OPEN, true);
    }

    /**
     * 装json数据的容器
     */
    public static void setAppStartNews(String json) {
        // Stores the raw JSON text without checking it. Parsing happens only when getAppStartNews
        // reads it.
        TGPreferences.setStringValue(AppStartNews, json);
    }

    public static AppStartNewsBean getAppStartNews() {
        // Starts as null and stays null when nothing is stored or the JSON cannot be parsed.
        // Callers must therefore null-check the result.
        AppStartNewsBean appStartNewsBean = null;
        String s = TGPreferences.getStringValue(AppStartNews);
        if (!TextUtils.isEmpty(s)) {
            try {
                appStartNewsBean = new Gson().fromJson(s, AppStartNewsBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return appStartNewsBean;
    }

    /**
     * 首页目录id
     */
    public static void setDirectoryID_ONE(int ID) {
        // exitToLogin writes 0 here, so 0 means no home directory is selected.
        TGPreferences.setIntegerValue(DirectoryID_ONE, ID);
    }

    public static int getDirectoryID_ONE() {
        return TGPreferences.getIntegerValue(DirectoryID_ONE);
    }

    /**
     * 国家执业药师的目录id的下属目录的ID
     */
    public static void setDirectoryID_TWO(int ID) {
        TGPreferences.setIntegerValue(DirectoryID_TWO, ID);
    }

    public static int getDirectoryID_TWO() {
        return TGPreferences.getIntegerValue(DirectoryID_TWO);
    }

    /**
     * 国家执业药师的目录的下属目录的名称
     */
    public static String getDirectoryName_TWO() {
        return TGPreferences.getStringValue(DirectoryName_TWO);
    }

    public static void setDirectoryName_TWO(String name) {
        TGPreferences.setStringValue(DirectoryName_TWO, name);
    }


    /**
     * 普通话人员的目录id的下属目录的ID
     */
    public static void setDirectoryID_TWO_BUY(int ID) {
        TGPreferences.setIntegerValue(DirectoryID_TWO_BUY, ID);
    }

    public static int getDirectoryID_TWO_BUY() {
        return TGPreferences.getIntegerValue(DirectoryID_TWO_BUY);
    }

    /**
     * 普通话人员的目录的下属目录的名称
     */
    public static String getDirectoryName_TWO_BUY() {
        return TGPreferences.getStringValue(DirectoryName_TWO_BUY);
    }

    public static void setDirectoryName_TWO_BUY(String name) {
        TGPreferences.setStringValue(DirectoryName_TWO_BUY, name);
    }

    /**
     * 保存首页弹窗的视频列表
     */
    public static void setDirectoryList(String str) {
        // Kept as an opaque string. Any encoding or parsing of the list is left to the caller.
        TGPreferences.setStringValue(DirectoryList, str);
    }

    public static String getDirectoryList() {
        return TGPreferences.getStringValue(DirectoryList);
    }

    /**
     * App是否第一次启动
     */
    public static boolean getIsFirstLauncher() {
        // Defaults to true. Because the key string differs from the field name, changing that
        // string makes every install read as first-launch again.
        return TGPreferences.getBooleangerValue(isFirstLauncher, true);
    }

    public static void setIsFirstLauncher(boolean value) {
        TGPreferences.setBooleanValue(isFirstLauncher, value);
    }

    /**
     * 需要反馈的题目类型
     *
     * @param type   题目类型
     * @param isTrue 是否反馈
     */
    public static void setIsFeedBack(int type, boolean isTrue) {
        // Builds one key per question type by appending the int. For example, type 3 uses the key
        // "isFeedBack3", so each type keeps its own flag.
        TGPreferences.setBooleanValue(isFeedBack + type, isTrue);
    }

    public static boolean getIsFeedBack(int type) {
        // A type that has never been set reads as false.
        return TGPreferences.getBooleangerValue(isFeedBack + type, false);
    }

    /**
     * 选择的手机存储
     *
     * @param value 内部存储SD卡路径
     */
    public static void setinnerStorage(String value) {
        TGPreferences.setStringValue(innerStorage_value, value);
    }

    public static String getinnerStorage() {
        // Turns a null or empty stored path into "", so callers always get a non-null string.
        String value = TGPreferences.getStringValue(innerStorage_value);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 下载的pdf
     *
     * @param key     TFileName(直播视频文件名称)
     * @param pdfPath 对应的pdf文件路径
     */
    public static void setDownPdf(String key, String pdfPath) {
        // The caller's key is used directly with no prefix, so it shares the key space with every
        // constant in this class. A key equal to one of them, such as "Email", would overwrite
        // that setting.
        TGPreferences.setStringValue(key, pdfPath);
    }

    public static String getPdf(String key) {
        return TGPreferences.getStringValue(key);
    }

    /**
     * 保存极光推送的regId(老的极光推送token值)
     */
    public static void setJPushRegistrationID(String s) {
        TGPreferences.setStringValue(JPushRegistrationID, s);
    }

    /**
     * 获取存储的老极光推送token
     */
    public static String getJPushRegistrationID() {
        return TGPreferences.getStringValue(JPushRegistrationID);
    }

    /**
     * 保存华为推送的token
     */
    public static void setHuaWeiTokenID(String s) {
        TGPreferences.setStringValue(HuaWeiTokenID, s);
    }

    /**
     * 获取存储的华为推送token
     */
    public static String getHuaWeiTokenID() {
        return TGPreferences.getStringValue(HuaWeiTokenID);
    }

    /**
     * 获取消息提示
     *
     * @param moduleId 模块ID
     */
    public static String getNoticeShowData(int moduleId) {
        // One notice slot per module, keyed by prefix plus id. For example, module 12 reads the
        // key "Notice12".
        return TGPreferences.getStringValue(Notice + moduleId);
    }

    /**
     * 显示消息提示(模块)
     *
     * @param moduleId 模块ID
     */
    public static void setNoticeShowData(int moduleId, String value) {
        TGPreferences.setStringValue(Notice + moduleId, value);
    }

    /**
     * 是否有更新的下载内容或必背重点内容更新
     */
    public static void setHasNewDownLoad(boolean isHasNew) {
        TGPreferences.setBooleanValue(HAS_NEWDOWNLOAD, isHasNew);
    }

    public static boolean getHasNewDownLoad() {
        return TGPreferences.getBooleangerValue(HAS_NEWDOWNLOAD);
    }

    /**
     * 是否完成某个视频下载之后需要刷新下载列表
     */
    public static void setHasComplete(boolean isHasComplete) {
        TGPreferences.setBooleanValue(HAS_COMPLETE, isHasComplete);
    }

    public static boolean getHasComplete() {
        // Has a setter and a getter but no reset here. The flag stays as last written until a
        // caller sets it back.
        return TGPreferences.getBooleangerValue(HAS_COMPLETE);
    }

    /**
     * 是否是第一次做错题
     */
    public static boolean getIsFirstToWrong() {
        // Falls back to true, so the first wrong-answer visit is detected until
        // setIsFirstToWrong(false) stores false.
        return TGPreferences.getBooleangerValue(IS_FIRST_TO_WRONG, true);
    }

    /**
     * 做完一次错题，就 save false (默认是true)
     */
    public static void setIsFirstToWrong(boolean state) {
        TGPreferences.setBooleanValue(IS_FIRST_TO_WRONG, state);
    }

    /**
     * 是否第一次进入直播间 (默认是true)
     */
    public static boolean getIsFirstToLive() {
        return TGPreferences.getBooleangerValue(IS_FIRST_TO_LIVE, true);
    }

    public static void setIsFirstToLive(boolean state) {
        TGPreferences.setBooleanValue(IS_FIRST_TO_LIVE, state);
    }

    /**
     * 获取字体的设置，默认 中号字体
     */
    private static final String FONT_SIZE = "font_size";

    public static int getFontSize() {
        // Defaults to 1, the middle size, when no font size has been saved.
        return TGPreferences.getIntegerValueDefault(FONT_SIZE, 1);
    }

    /**
     * 存字体的设置
     *
     * @param fontSize 0->小号，1->中号，2->大号
     */
    public static void setFontSize(int fontSize) {
        TGPreferences.setIntegerValue(FONT_SIZE, fontSize);
    }

    /**
     * 获取当前模式：日/夜
     */
    public static int getDayOrNightMode() {
        return TGPreferences.getIntegerValueDefault(DAY_NIGHT_MODE, 0);
    }

    /**
     * 设置日/夜模式
     */
    public static void setDayNightMode(int dayNightMode) {
        TGPreferences.setIntegerValue(DAY_NIGHT_MODE, dayNightMode);
    }

    /**
     * 录播课程播课务界面记住的第一层TabLayout的position（通过专业id来辨认）
     */
    public static int getRecordClassPagperPositionWithId(int professionId) {
        // The profession id is appended to the key. For example, profession 5 uses the key
        // "record_class_pagper_position5", so each profession remembers its own tab. The value for
        // an unsaved id comes from TGPreferences' plain integer read.
        return TGPreferences.getIntegerValue(RECORD_CLASS_PAGPER_POSITION + professionId);
    }

    /**
     * 录播课程播课务界面记住的第一层TabLayout的position
     */
    public static void setRecordClassPagperPositionWithId(int professionId, int position) {
        TGPreferences.setIntegerValue(RECORD_CLASS_PAGPER_POSITION + professionId, position);
    }

    /**
     * 得到录播课程界面记住的年份
     */
    public static int getRecordClassYearWithId(int professionId) {
        // Keyed per profession in the same way as the tab position, so switching professions
        // restores each one's own year.
        return TGPreferences.getIntegerValue(RECORD_CLASS_YEAR + professionId);
    }

    /**
     * 记住当前年份（通过不同的专业来区分）
     */
    public static void setRecordClassYearWithId(int professionId, int year) {
        TGPreferences.setIntegerValue(RECORD_CLASS_YEAR + professionId, year);
    }

    /**
     * Declared among the methods but works like the key constants above.
     */
    private final static String AgreeProtocol = "AgreeProtocol";
    public static void setAgreeProtocol(boolean flag) {
        TGPreferences.setBooleanValue(AgreeProtocol, flag);
    }

    /**
     * Uses the one-argument read with no explicit fallback, unlike the first-time flags, which
     * pass true.
     */
    public  static boolean isAgreeProtocol(){
        return TGPreferences.getBooleangerValue(AgreeProtocol);
    }

    /**
     * 编辑资料-户名
     */
    public static void setInvoiceTitle(String text) {
        // The billing-profile setters store the text as given, with no trimming or validation.
        TGPreferences.setStringValue(INVOICE_TITLE, text);
    }
    public static String getInvoiceTitle() {
        return TGPreferences.getStringValue(INVOICE_TITLE);
    }

    /**
     * 编辑资料-纳税人识别号
     */
    public static void setCorporationTax(String text) {
        TGPreferences.setStringValue(CorporationTax, text);
    }
    public static String getCorporationTax() {
        return TGPreferences.getStringValue(CorporationTax);
    }

    /**
     * 编辑资料-注册地址
     */
    public static void setCompanyAddress(String text) {
        TGPreferences.setStringValue(CompanyAddress, text);
    }
    public static String getCompanyAddress() {
        return TGPreferences.getStringValue(CompanyAddress);
    }

    /**
     * 编辑资料-联系电话
     */
    public static void setCompanyTel(String text) {
        TGPreferences.setStringValue(CompanyTel, text);
    }
    public static String getCompanyTel() {
        return TGPreferences.getStringValue(CompanyTel);
    }

    /**
     * 编辑资料-开户银行
     */
    public static void setBankName(String text) {
        TGPreferences.setStringValue(BankName, text);
    }
    public static String getBankName() {
        return TGPreferences.getStringValue(BankName);
    }

    /**
     * 编辑资料-银行账户
     */
    public static void setBankAccount(String text) {
        TGPreferences.setStringValue(BankAccount, text);
    }
    public static String getBankAccount() {
        return TGPreferences.getStringValue(BankAccount);
    }

    /**
     * 编辑资料-电子邮箱
     */
    public static void setEmail(String text) {
        TGPreferences.setStringValue(Email, text);
    }
    public static String getEmail() {
        return TGPreferences.getStringValue(Email);
    }


    /**
     * 编辑资料-邮寄地址
     */
    public static void setYoujiDizhi(String text) {
        TGPreferences.setStringValue(YoujiDizhi, text);
    }
    public static String getYoujiDizhi() {
        return TGPreferences.getStringValue(YoujiDizhi);
    }

    /**
     * 是否是第一次进入我的课程
     */
    public static Boolean getIsfirstToMyclass() {
        // Falls back to true until setIsfirstToMyclass(false) is stored.
        return TGPreferences.getBooleangerValue(ISFIRST_TO_MYCLASS, true);
    }

    /**
     * 进入过我的课程，就save false (默认是true)
     */
    public static void setIsfirstToMyclass(boolean state) {
        TGPreferences.setBooleanValue(ISFIRST_TO_MYCLASS, state);
    }

    /**
     * 注册的时候需要单独区分站点
     */
    public static String getSiteType() {
        return TGPreferences.getStringValue(SITE_TYPE);
    }
    public static void setSiteType(String siteType) {
        TGPreferences.setStringValue(SITE_TYPE, siteType);
    }

    /**
     * 模考跳转要记住目录的ID
     */
    public static void setMockDirectoryID(int directoryID) {
        TGPreferences.setIntegerValue(MOCK_DIRECTORY_ID, directoryID);
    }
    public static int getMockDirectoryID(){
        // Returns whatever TGPreferences gives for an unset int if no mock directory has been
        // chosen yet.
        return TGPreferences.getIntegerValue(MOCK_DIRECTORY_ID);
    }

    /**
     * 模考跳转要记住目录的name，用于 展示
     */
    public static void setMockDirectoryName(String directoryName) {
        TGPreferences.setStringValue(MOCK_DIRECTORY_NAME, directoryName);
    }
    public static String getMockDirectoryName(){
        return TGPreferences.getStringValue(MOCK_DIRECTORY_NAME);
    }

    /**
     * 离线缓存，设置的清晰度
     */
    public static void setDefinition(int defaultItem){
        // Stores the position of the chosen quality item, not a resolution value.
        TGPreferences.setIntegerValue(DEFINITION, defaultItem);
    }
    public static int getDefinition(){
        return TGPreferences.getIntegerValue(DEFINITION);
    }
    public static void setIsFirstToDefinition(boolean isFirstToDefinition) {
        TGPreferences.setBooleanValue(IS_FIRST_TO_DEFINITION, isFirstToDefinition);
    }
    public static Boolean getIsFirstToDefinition() {
        // Falls back to true, so the definition picker counts as not yet shown.
        return TGPreferences.getBooleangerValue(IS_FIRST_TO_DEFINITION, true);
    }

    public static void setIsFirstToRecordClass(boolean isFirstToRecordClass) {
        TGPreferences.setBooleanValue(FIRST_TO_RECORD_CLASS, isFirstToRecordClass);
    }
    public static boolean getIsFirstToRecordClass() {
        // Falls back to true, so the first visit to recorded classes is detected until this flag
        // is set to false.
        return TGPreferences.getBooleangerValue(FIRST_TO_RECORD_CLASS, true);
    }
}
