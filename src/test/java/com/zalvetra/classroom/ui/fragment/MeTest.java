/*
 * Robolectric tests that drive the app's me tab and the screens it opens, checking both what each
 * screen shows and what the app stored locally or on the server. Before each test, setUp seeds
 * host from me.json and uses TGConfig to log in user 501. Each test then walks the UI through
 * helpers such as tap, open, confirm, waitForRows and pickImage, and reads visible text through
 * AppHost.texts and stored rows through host.server. Where one screen returns a result to another,
 * the result is handed over explicitly with receiveResult. The lastTapped map is shared by all
 * taps within one test.
 */
package com.zalvetra.classroom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.ui.activity.*;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The me tab and what it opens: profile, addresses, settings, logout, account closing, orders,
 * invoices, red packets, messages and feedback, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Built anew in setUp for every test and closed in tearDown. It starts screens, follows
     * started activities, waits on conditions, and exposes the server tables through host.server.
     */
    private AppHost host;
    /**
     * Maps each view id to the wall-clock time of its last tap in this test instance. Views
     * without an id all share the key View.NO_ID, so taps on them are spaced as if they were one
     * view.
     */
    private final java.util.Map<Integer, Long> lastTapped = new java.util.HashMap<>();

    @Before
    public void setUp() throws Exception {
        // The whole seed file is read as one JSON object. A missing or malformed file makes setUp
        // throw, and the test errors before any screen starts.
        host = new AppHost(new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources/me.json")),
                StandardCharsets.UTF_8)).getAsJsonObject());
        TGConfig.setIsFirstOpen(false);
        // These login values are what later assertions depend on: the nickname 小王 on the me tab,
        // the phone 13800000001 on the personal screen and masked as 138****0001, and user id 501
        // in the payment URL.
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("tok-501");
        TGConfig.setNickName("小王");
        TGConfig.setUserPhone("13800000001");
        // Directory 12 is listed in the Sub array of directory 1 in the list JSON below, so the
        // chosen IDs agree with the stored list. The logout test expects DirectoryID_TWO to drop
        // back to 0.
        TGConfig.setDirectoryID_ONE(1);
        TGConfig.setDirectoryID_TWO(12);
        TGConfig.setDirectoryName_TWO("药事管理与法规");
        TGConfig.setDirectoryList("[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":[{\"DirectoryID\":12,\"DirectoryName\":\"药事管理与法规\"}]}]");
    }

    @After
    public void tearDown() {
        // Closing the host after every test keeps one test's screens and server data from reaching
        // the next.
        host.close();
    }

    /** Main with its "我的" tab chosen. */
    private Activity me() {
        // Each call starts a new MainActivity. A test that calls me() again after changes
        // therefore sees freshly loaded values, not a view left over from before.
        Activity main = host.start(new Intent(AppHost.context(), MainActivity.class));
        main.findViewById(R.id.rb_my).performClick();
        host.settle();
        return main;
    }

    /** Taps the view; a second tap on the same id waits out the app's double-tap guard (500 ms). */
    private void tap(View view) {
        // The wait uses 600 ms, 100 ms more than the guard. Example: a last tap at t=1000 and now
        // t=1200 gives 1000+600-1200 = 400 ms of sleep. A first tap reads 0, so the result is
        // negative and there is no wait.
        long wait = lastTapped.getOrDefault(view.getId(), 0L) + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of tapping too early.
                throw new AssertionError(e);
            }
        }
        // The time is recorded before the click, so it marks when this tap began.
        lastTapped.put(view.getId(), System.currentTimeMillis());
        view.performClick();
        // The short idle lets work that the click posted run before the caller inspects the UI.
        AppHost.idleFor(10);
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view with this id and starts the screen it asks for. */
    private Activity open(Activity from, int id) {
        // This only works when the tap starts an activity; host.next then returns the screen
        // started from `from`.
        tap(from, id);
        return host.next(from);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Confirms the latest CustomDialog with its OK button. */
    private Dialog confirm() {
        // The latest dialog must be a CustomDialog that is showing. A popup or an older dialog
        // would be the wrong target for tv_ok, so the helper waits instead of failing at once.
        host.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private void waitForRows(RecyclerView list, int rows) {
        // Both counts must match. The adapter count alone can be right before layout, and callers
        // go on to use getChildAt(i). Because only laid-out rows are counted, this suits lists
        // whose rows all fit on screen.
        host.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** Answers the system picker that the screen opened with one picked image. */
    private void pickImage(Activity activity) {
        // The screen must already have asked for a result with an ACTION_GET_CONTENT intent.
        // Otherwise there is no started intent to answer and the assertion fails.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri image = Uri.parse("content://gallery.example/picked/7.jpg");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 20×20 PNG is encoded, so anything that decodes the picked image gets valid bytes.
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // The stream is registered before the result is delivered, because the screen may open the
        // Uri as soon as it receives the result.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // RESULT_OK with the Uri as data is the shape a content picker returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void theMeTabShowsTheUserAndOpensCustomerServiceAndTheFaq() {
        Activity main = me();
        // 小王 is the nickname set in setUp.
        assertTrue(AppHost.texts(main).contains("小王"));

        tap(main, R.id.item_customer_service);
        // The customer-service item opens a PopupWindow, not a dialog, so it is fetched from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.ll_customer_service_phone));
        // The phone option must start a dial intent with that number and also close the popup.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(popup.isShowing());

        Activity faq = open(main, R.id.item_common_question);
        assertTrue(faq instanceof HtmlActivity);
        // The FAQ screen is an HtmlActivity that receives its page as the webview_url extra.
        assertEquals("http://m.classroom.example/pages/qa/list.html", faq.getIntent().getStringExtra("webview_url"));
    }

    @Test
    public void theAvatarIsUploadedAndTheNewNicknameShowsOnMe() {
        Activity main = me();
        Activity personal = open(main, R.id.item_my_personal_center);
        assertTrue(personal instanceof PersonalActivity);
        // The personal screen shows the phone number stored in TGConfig during setUp.
        assertTrue(AppHost.texts(personal).contains("13800000001"));

        // Tapping the avatar row opens the system picker that pickImage then answers.
        tap(personal, R.id.activity_personal_head_rl);
        pickImage(personal);
        host.waitFor("the upload", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded avatar URL is stored on the user row under the server's uploads/ path and
        // is also cached locally.
        String url = host.server.find("users", "UserTableId", "501").get("ImgUrl").getAsString();
        assertTrue(url.startsWith(host.server.url() + "uploads/"));
        assertEquals(url, TGConfig.getMyHeadPortrait());

        Activity nick = open(personal, R.id.activity_personal_name_rl);
        assertTrue(nick instanceof ModifyNickNameActivity);
        // A nickname of only a space is rejected with a toast, and nothing is saved.
        type(nick, R.id.activity_modify_nick_name_et, " ");
        tap(nick, R.id.iv_share);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.activity_modify_nick_name_et, "王同学");
        tap(nick, R.id.iv_share);
        // The nickname screen finishes only after the server has accepted the new name, so the
        // stored NickName can be checked right after.
        host.waitFor("the new name", nick::isFinishing);
        assertEquals("王同学", host.server.find("users", "UserTableId", "501").get("NickName").getAsString());
        // The nickname screen's result code and intent are handed to the personal screen
        // explicitly, as the answer to the request it started.
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent,
                shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertTrue(AppHost.texts(personal).contains("王同学"));
        assertEquals("王同学", TGConfig.getNickName());
        // A fresh main screen reads the saved nickname.
        assertTrue(AppHost.texts(me()).contains("王同学"));
    }

    /** Fills the address form, choosing the province and city on the picker's wheels. */
    private void fillAddress(Activity add, String name, String phone, int province, int city, String detail) {
        // Province and city are given as wheel indices, not names. For example, (0, 1) produces
        // 广东深圳 and (1, 0) produces 浙江杭州, as the address test shows.
        type(add, R.id.tv_user_name, name);
        type(add, R.id.tv_phone_num, phone);
        tap(add, R.id.tv_city);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new java.util.ArrayList<>();
        // collect walks the picker's view tree in layout order. The first NumberPicker found is
        // therefore used as the province wheel and the second as the city wheel.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(province);
        ((NumberPicker) wheels.get(1)).setValue(city);
        // tv_confirme, spelled as in the layout, writes the chosen province and city into tv_city.
        tap(picker.findViewById(R.id.tv_confirme));
        type(add, R.id.tv_detail_address, detail);
    }

    /**
     * This is a depth-first, pre-order walk: a view is added before its children. Matches are
     * collected in tree order, and the result may be empty if nothing matches.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void addressesAreAddedMadeDefaultAndDeletedAndTheListReloadsAfterEach() {
        // The address list is reached through the personal centre, not directly from the me tab.
        Activity personal = open(me(), R.id.item_my_personal_center);
        Activity addresses = open(personal, R.id.activity_personal_adress_rl);
        assertTrue(addresses instanceof ReceivingAddressActivity);
        // The same RecyclerView is watched across every add, default and delete, because the
        // address screen stays open underneath the form.
        RecyclerView rows = list(addresses, R.id.rv_receiving_address);
        host.settle();

        Activity add = open(addresses, R.id.add_receiving_address);
        // Saving an empty form stops at the first required field, the consignee, with a toast.
        tap(add, R.id.tv_save);
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        fillAddress(add, "张三", "13900000001", 0, 1, "天河路1号");
        assertEquals("广东深圳", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        tap(add, R.id.tv_save);
        host.waitFor("the first address", add::isFinishing);
        // The list reloads when the form finishes, so one row appears.
        waitForRows(rows, 1);

        add = open(addresses, R.id.add_receiving_address);
        fillAddress(add, "李四", "13900000002", 1, 0, "西湖路2号");
        // The second save is not awaited through isFinishing. Waiting for two rows covers both the
        // save and the reload.
        tap(add, R.id.tv_save);
        waitForRows(rows, 2);
        // The row text joins the label, province, city and detail, here 地址：浙江杭州西湖路2号.
        assertTrue(AppHost.texts(addresses).contains("地址：浙江杭州西湖路2号"));

        // Row 1's default button is tapped. The final server check shows this is 李四's address.
        tap(rows.getChildAt(1).findViewById(R.id.tv_default_select));
        Dialog makeDefault = confirm();
        // the answer closes the dialog and reloads the list
        host.waitFor("the new default", () -> !makeDefault.isShowing());
        host.settle();
        // After the reload, row 0 holds 张三's address, as the assertions that follow confirm.
        tap(rows.getChildAt(0).findViewById(R.id.tv_delete_address));
        confirm();
        waitForRows(rows, 1);
        assertTrue(AppHost.texts(addresses).contains("李四"));
        assertFalse(AppHost.texts(addresses).contains("张三"));
        assertEquals(1, host.server.list("addresses").size());
        // The address that survives on the server is the one made default.
        assertTrue(host.server.find("addresses", "ShouHuoRen", "李四").get("IsChangYong").getAsBoolean());
    }

    @Test
    public void settingsStoreTheSwitchesQualityAndLocationAndClearTheCache() throws Exception {
        // A 2048-byte file in the cache directory gives the size label a known value: 2048 / 1024
        // = 2.00KB.
        File cached = new File(AppHost.context().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Activity setting = open(me(), R.id.iv_setting);
        assertTrue(setting instanceof SettingActivity);
        assertTrue(AppHost.texts(setting).contains("2.00KB"));

        ((com.suke.widget.SwitchButton) setting.findViewById(R.id.switch_button_play)).toggle();
        ((com.suke.widget.SwitchButton) setting.findViewById(R.id.switch_button_download)).toggle();
        // The switches are toggled directly rather than tapped. The idle gives their change
        // handling time to run before the stored flags are read.
        AppHost.idleFor(1000);
        assertTrue(TGConfig.get4gPlay());
        assertTrue(TGConfig.get4gDawnload());

        tap(setting, R.id.item_definition_switch);
        android.app.AlertDialog quality = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing item 2 stores definition 2, which the screen labels 超清.
        shadowOf(quality).clickOnItem(2);
        assertEquals(2, TGConfig.getDefinition());
        assertTrue(AppHost.texts(setting).contains("超清"));

        tap(setting, R.id.item_clear_cache);
        confirm();
        assertFalse(cached.exists());
        assertEquals("缓存清除完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the file is gone and the size label reads 0K.
        assertTrue(AppHost.texts(setting).contains("0K"));

        Activity location = open(setting, R.id.item_download_location);
        assertTrue(AppHost.texts(location).stream().anyMatch(t -> t.startsWith("手机存储：")));
        // Submitting without changing the choice stores internal storage (false) and closes the
        // screen.
        tap(location, R.id.btn_submit);
        assertFalse(TGConfig.getExternalStorage());
        assertTrue(location.isFinishing());
        assertTrue(open(setting, R.id.item_about) instanceof AboutActivity);
    }

    @Test
    public void theTestSiteSwitchStoresTheSiteLogsOutAndRestartsFromTheLauncher() {
        Activity setting = open(me(), R.id.iv_setting);
        // the row is hidden in this build; its handler is tapped directly
        assertEquals(View.GONE, setting.findViewById(R.id.item_site_switch).getVisibility());
        try {
            tap(setting, R.id.item_site_switch);
            // Item 2 selects the test site. The assertions then show it changes the stored site,
            // the static Urls.CONFIG_PATH and the login state, and restarts the launcher in a
            // cleared task.
            shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
            assertEquals("test", TGConfig.getSiteType());
            assertEquals(Urls.SiteType.test, Urls.CONFIG_PATH);
            assertFalse(TGConfig.getIsLogin());
            assertEquals("", TGConfig.getLoginToken());
            Intent restart = shadowOf(setting).getNextStartedActivity();
            assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(setting.isFinishing());
        } finally {
            // back on the stand-in before anything else is asked
            Urls.CONFIG_PATH = Urls.SiteType.Formal;
            // The Urls fields are static and outlive this test. They are pointed back at
            // host.server's address, and the path is reset to Formal, so later tests keep reaching
            // the same server.
            Urls.SERVER_URL_NEW = host.server.url();
            Urls.SERVER_URL_TK = host.server.url() + "tk/";
            Urls.SERVER_URL_OLD = host.server.url() + "old";
            Urls.MWEB_BASE_URL = host.server.url() + "m";
        }
    }

    @Test
    public void logoutClearsTheLoginKeysAndReturnsToTheLoginGuidance() {
        Activity setting = open(me(), R.id.iv_setting);
        // Logout asks first. Only confirming clears the user id, token and second directory, then
        // hands over to the login guidance screen.
        tap(setting, R.id.btn_logout);
        confirm();
        assertFalse(TGConfig.getIsLogin());
        assertEquals("", TGConfig.getUserTableId());
        assertEquals("", TGConfig.getLoginToken());
        assertEquals(0, TGConfig.getDirectoryID_TWO());
        assertTrue(setting.isFinishing());
        assertTrue(host.next(setting) instanceof LoginGuidanceActivity);
    }

    @Test
    public void closingTheAccountNeedsTheConsentRemovesTheUserAndLogsOut() {
        Activity setting = open(me(), R.id.iv_setting);
        Activity close = open(setting, R.id.item_close_account);
        assertTrue(close instanceof CloseAccountActivity);
        // The close button stays disabled until the consent box is checked. The box is set
        // directly rather than tapped.
        assertFalse(close.findViewById(R.id.btn_close_account).isEnabled());
        ((CheckBox) close.findViewById(R.id.ckb_confirm)).setChecked(true);
        tap(close, R.id.btn_close_account);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning keeps the first three and last four digits of 13800000001 and masks the
        // rest: 138****0001.
        assertTrue(String.join("", AppHost.texts(warning)).contains("138****0001"));
        tap(warning.findViewById(R.id.btn_ok));
        // Losing the login flag marks the closing as done. After it, the user row is gone from the
        // server and the result panel is shown.
        host.waitFor("the closing", () -> !TGConfig.getIsLogin());
        assertNull(host.server.find("users", "UserTableId", "501"));
        assertEquals(View.VISIBLE, close.findViewById(R.id.ll_result).getVisibility());
        assertTrue(open(close, R.id.btn_i_know) instanceof LoginGuidanceActivity);
    }

    @Test
    public void ordersAreListedAnUnpaidOneOpensItsPaymentAndIsCancelled() {
        Activity orders = open(me(), R.id.item_my_order);
        RecyclerView rows = list(orders, R.id.recyclerview);
        // Three orders belong to user 501. 他人订单, which is not among them, must not appear.
        waitForRows(rows, 3);
        List<String> texts = AppHost.texts(orders);
        assertTrue(texts.containsAll(java.util.Arrays.asList("订单号：9001", "法规精讲班", "¥680", "交易成功")));
        assertFalse(texts.contains("他人订单"));

        // Tapping the first row opens the unpaid order 9001's payment page. The URL is built from
        // MWEB_BASE_URL, PAY_WAIT, the order id and &uid= with the user id.
        tap(rows.getChildAt(0));
        Activity pay = host.next(orders);
        assertTrue(pay instanceof HtmlBuyActivity);
        assertEquals(Urls.MWEB_BASE_URL + Urls.PAY_WAIT + "9001&uid=501",
                shadowOf((android.webkit.WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl());

        // On the unpaid row, tv_details asks to cancel. After confirming, the row reads 交易取消 and
        // the server stores State 4.
        tap(rows.getChildAt(0).findViewById(R.id.tv_details));
        confirm();
        host.waitFor("the cancelled order", () -> rows.getChildAt(0) != null && AppHost.texts(rows.getChildAt(0)).contains("交易取消"));
        assertEquals(4, host.server.find("orders", "OrderId", "9001").get("State").getAsInt());
    }

    @Test
    public void anOrderInState2ShowsNeitherThePayPanelNorAStatus() {
        // Order 9004 is added in State 2 with a RefundStatus. Rows are then searched by order
        // number, because the position of 9004 in the list is not asserted.
        host.server.list("orders").add(new JsonParser().parse("{\"UserId\":501,\"OrderId\":9004,\"ClassName\":\"中药学班\","
                + "\"Cash\":\"380\",\"Time\":\"2025-04-01 09:00\",\"State\":2,\"RefundStatus\":1}"));
        Activity orders = open(me(), R.id.item_my_order);
        RecyclerView rows = list(orders, R.id.recyclerview);
        waitForRows(rows, 4);
        for (int i = 0; i < 4; i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains("订单号：9004")) {
                // For this state, both the unpaid panel and the status label are hidden.
                assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.ll_unpaid).getVisibility());
                assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.tv_purchase_state).getVisibility());
                return;
            }
        }
        // Reached only if no row shows 订单号：9004.
        throw new AssertionError("no row for order 9004");
    }

    /** The invoice screen's application list, opened from its title. */
    private Activity applications(Activity apply) {
        // The invoice form's title-bar button, tv_right, opens the list of applications.
        tap(apply.findViewById(R.id.tv_right));
        Activity applications = host.next(apply);
        assertTrue(applications instanceof InvoiceApplyListActivity);
        return applications;
    }

    @Test
    public void anInvoiceIsAppliedForOnTwoOrdersAndItsApplicationShowsInProgress() {
        Activity apply = open(me(), R.id.item_my_invoice);
        assertTrue(apply instanceof InvoiceApplyActivity);
        // The three title-type buttons are built from a server answer. The test waits for them
        // before using the form.
        host.waitFor("the title types", () -> ((ViewGroup) apply.findViewById(R.id.rg_title_type)).getChildCount() == 3);
        tap(apply, R.id.btn_apply);
        // Applying with nothing filled in stops first at the invoice title.
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());

        Activity choose = open(apply, R.id.rl_chose_order);
        RecyclerView orders = list(choose, R.id.rv_order);
        waitForRows(orders, 2);
        // The chooser offers two orders, and 法规精讲班 is not among them.
        assertFalse(AppHost.texts(choose).contains("法规精讲班"));
        tap(orders.getChildAt(0));
        tap(orders.getChildAt(1));
        // Choosing both orders shows the count and total 1460.00.
        assertTrue(AppHost.texts(choose).containsAll(java.util.Arrays.asList("2个订单, 共", "1460.00")));
        tap(choose, R.id.tv_confirm);
        // The chooser's result is handed to the form explicitly. The form then shows the total
        // with 元.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(AppHost.texts(apply).contains("1460.00元"));

        type(apply, R.id.et_invoice_title, "王同学");
        type(apply, R.id.et_email, "wang@example.com");
        tap(apply, R.id.btn_apply);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm popup sums up the defaults, 个人发票 and 电子发票, together with the entered title
        // and total.
        assertTrue(AppHost.texts(confirm.getContentView()).containsAll(java.util.Arrays.asList("个人发票", "电子发票", "王同学", "1460.00元")));
        tap(confirm.getContentView().findViewById(R.id.btn_apply));
        host.waitFor("the submission", () -> apply.findViewById(R.id.ll_succeed).getVisibility() == View.VISIBLE);
        JsonObject stored = host.server.list("invoiceApplications").get(0).getAsJsonObject();
        assertEquals(1460.0, stored.get("InvoicePrice").getAsDouble(), 0.001);
        // A successful submission stores the application with the total as a number and also keeps
        // the entered email in TGConfig.
        assertEquals("wang@example.com", TGConfig.getEmail());

        RecyclerView rows = list(applications(apply), R.id.invoice_recyclerview);
        waitForRows(rows, 1);
        assertTrue(AppHost.texts(rows).containsAll(java.util.Arrays.asList("王同学", "1460.00", "电子发票")));
        // The new application's state label uses the invoice_kaipiaozhong background, checked
        // through the drawable's resource id.
        assertEquals(R.drawable.invoice_kaipiaozhong, shadowOf(rows.getChildAt(0).findViewById(R.id.tv_invoice_state).getBackground()).getCreatedFromResId());
    }

    /** Chooses the first orders in the chooser that the form opens and hands them back to the form. */
    private void chooseOrders(Activity form, int count) {
        Activity choose = open(form, R.id.rl_chose_order);
        RecyclerView orders = list(choose, R.id.rv_order);
        // Two offered orders are always awaited, so count can be at most 2. The first count rows
        // are chosen in order.
        waitForRows(orders, 2);
        for (int i = 0; i < count; i++) {
            tap(orders.getChildAt(i));
        }
        tap(choose, R.id.tv_confirm);
        // The answer is sent to the form's latest started-for-result intent, which is the chooser
        // that open just started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    @Test
    public void theChooserReopenedFromTheFormShowsTheChosenOrders() {
        Activity apply = host.start(new Intent(AppHost.context(), InvoiceApplyActivity.class));
        chooseOrders(apply, 2);
        Activity again = open(apply, R.id.rl_chose_order);
        waitForRows(list(again, R.id.rv_order), 2);
        // Reopening the chooser keeps the earlier choice and shows the same count and total.
        assertTrue(AppHost.texts(again).containsAll(java.util.Arrays.asList("2个订单, 共", "1460.00")));
    }

    /** Confirms the form in the confirm window and waits for the stored application. */
    private JsonObject submit(Activity form, int stored) {
        // The first btn_apply is on the form and opens the confirm popup. The second one, inside
        // that popup, submits.
        tap(form, R.id.btn_apply);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_apply));
        // stored is the 1-based count of applications expected after this submission. The entry at
        // stored - 1 is the newest; for example, stored = 2 returns index 1.
        host.waitFor("the application", () -> host.server.list("invoiceApplications").size() == stored);
        return host.server.list("invoiceApplications").get(stored - 1).getAsJsonObject();
    }

    @Test
    public void aReapplicationReachesTheServerWithItsTitleAndWayOfDelivery() {
        // A fourth title type is added on the server, so the reapply form's rg_invoice_type grows
        // to four buttons.
        host.server.list("invoiceTitleTypes").add(new JsonParser().parse("{\"TypeId\":3,\"TypeName\":\"增值税专票\"}"));
        // as the refused invoice's "重新申请" opens it
        Activity apply = host.start(new Intent(AppHost.context(), ApplyInvoiceActivity.class));
        // ApplyInvoiceActivity is started without extras, as its own screen.
        host.waitFor("the title types", () -> ((ViewGroup) apply.findViewById(R.id.rg_invoice_type)).getChildCount() == 4);
        chooseOrders(apply, 1);
        type(apply, R.id.et_invoice_title, "王同学");
        type(apply, R.id.et_email, "wang@example.com");
        JsonObject personal = submit(apply, 1);
        assertEquals("王同学", personal.get("InvoiceTitle").getAsString());
        assertEquals("电子发票", personal.get("InvoiceTypeString").getAsString());
        assertEquals("wang@example.com", personal.get("Email").getAsString());

        // refused, its order is applied for again as a special (VAT) invoice, which goes by post
        personal.addProperty("Status", 4);
        // Setting Status 4 on the returned stored object marks that application refused on the
        // server before the second form loads.
        Activity special = host.start(new Intent(AppHost.context(), ApplyInvoiceActivity.class));
        host.waitFor("the title types", () -> ((ViewGroup) special.findViewById(R.id.rg_invoice_type)).getChildCount() == 4);
        chooseOrders(special, 1);
        // Child 3 is the type added above. Choosing it brings in the company fields and the
        // qualification image.
        tap(((ViewGroup) special.findViewById(R.id.rg_invoice_type)).getChildAt(3));
        type(special, R.id.et_invoice_title, "某公司");
        type(special, R.id.et_corporation_tax, "91110000");
        type(special, R.id.et_company_address, "北京市某路1号");
        type(special, R.id.et_company_tel, "010-1234");
        type(special, R.id.et_bank_name, "某银行");
        type(special, R.id.et_bank_account, "6222");
        type(special, R.id.et_mailing_address, "北京市某路2号");
        tap(special, R.id.iv_company_qualification);
        pickImage(special);
        // The picked image counts as uploaded once the form offers 重新选择.
        host.waitFor("the upload", () -> AppHost.texts(special).contains("重新选择"));
        JsonObject vat = submit(special, 2);
        // This second application is stored as a paper invoice with its mailing address.
        assertEquals("纸质发票", vat.get("InvoiceTypeString").getAsString());
        assertEquals("北京市某路2号", vat.get("MailingAddress").getAsString());
    }

    @Test
    public void theInvoiceFormShowsOnlyTheFieldsOfTheChosenTypesAndItsTips() {
        Activity apply = open(me(), R.id.item_my_invoice);
        ViewGroup titleTypes = apply.findViewById(R.id.rg_title_type);
        // The form is used only after its title types are built and the server has served the
        // InvoiceShows request for the tips.
        host.waitFor("the title types and tips", () -> titleTypes.getChildCount() == 3 && host.server.served("ZalveTraClassApp/InvoiceShows"));
        host.settle();
        // 个人 and 电子发票 are chosen first; then 纸质发票, then 公司
        assertFalse(apply.findViewById(R.id.et_corporation_tax).isShown());
        assertTrue(apply.findViewById(R.id.et_email).isShown());
        assertFalse(apply.findViewById(R.id.et_mailing_address).isShown());
        // Choosing 纸质发票 swaps the email field for the mailing address.
        tap(((ViewGroup) apply.findViewById(R.id.rg_invoice_type)).getChildAt(2));
        assertTrue(apply.findViewById(R.id.et_mailing_address).isShown());
        assertFalse(apply.findViewById(R.id.et_email).isShown());
        // Choosing 公司 shows the tax number field.
        tap(titleTypes.getChildAt(2));
        assertTrue(apply.findViewById(R.id.et_corporation_tax).isShown());

        tap(apply, R.id.iv_tips);
        Dialog tips = ShadowDialog.getLatestDialog();
        // The tips dialog is filled from the served text, so the test waits for it.
        host.waitFor("the tips", () -> AppHost.texts(tips).containsAll(java.util.Arrays.asList("每个订单仅支持开一次发票", "知道了")));
    }

    private void seedInvoices() {
        // The shared fields start with a comma and are appended after each invoice's own fields.
        // ApplyId 41 ties both invoices to application 41.
        String invoice = ",\"UserId\":501,\"ApplyId\":41,\"InvoiceType\":1,\"InvoiceTitleType\":1,\"InvoiceTitle\":\"王同学\",\"Email\":\"wang@example.com\","
                + "\"InvoicePrice\":980,\"OrderPriceString\":\"980.00\",\"ExpressageCompany\":\"\",\"ExpressageOddNumbers\":\"\",\"CreateTimeString\":\"2025-02-02\"";
        JsonParser json = new JsonParser();
        // Application 41 is in progress (Status 1) and covers orders 9002 and 9003. Application 42
        // is refused (Status 4) with the reason 税号有误.
        host.server.list("invoiceApplications").add(json.parse("{\"TableId\":41,\"UserId\":501,\"Status\":1,\"OrderIds\":\"9002,9003\",\"InvoiceTitle\":\"王同学\","
                + "\"InvoiceCount\":2,\"InvoicePriceString\":\"980.00\",\"InvoiceTypeString\":\"电子发票\"}"));
        host.server.list("invoiceApplications").add(json.parse("{\"TableId\":42,\"UserId\":501,\"Status\":4,\"OrderIds\":\"9003\",\"InvoiceTitle\":\"某公司\","
                + "\"InvoiceType\":1,\"InvoiceTitleType\":2,\"InfoContent\":\"税号有误\",\"InvoicePrice\":480,\"InvoicePriceString\":\"480.00\",\"InvoiceTypeString\":\"电子发票\"}"));
        // Invoice 51 (Status 1) is shown as issued. Invoice 52 (Status 6) is refused with its own
        // reason.
        host.server.list("invoices").add(json.parse("{\"TableId\":51,\"Status\":1,\"OrderId\":\"9002\"" + invoice + "}"));
        host.server.list("invoices").add(json.parse("{\"TableId\":52,\"Status\":6,\"OrderId\":\"9003\",\"InfoContent\":\"抬头与订单不符\"" + invoice + "}"));
    }

    /** Opens the invoice in this row of the list and the screen its details hand it to. */
    private Activity invoice(Activity invoices, RecyclerView rows, int row) {
        // Tapping a row opens InvoiceDetailsActivity first. That screen then starts the screen for
        // the invoice's state, which is returned.
        tap(rows.getChildAt(row));
        Activity details = host.next(invoices);
        assertTrue(details instanceof InvoiceDetailsActivity);
        return host.next(details);
    }

    @Test
    public void invoicesOpenTheirDetailsByStateAndARefusedOneIsReapplied() {
        seedInvoices();
        Activity apply = open(me(), R.id.item_my_invoice);
        Activity applications = applications(apply);
        RecyclerView rows = list(applications, R.id.invoice_recyclerview);
        // Row 0 is application 41 and row 1 is the refused application 42, as the later taps show.
        waitForRows(rows, 2);

        tap(rows.getChildAt(0));
        Activity invoices = host.next(applications);
        assertTrue(invoices instanceof InvoiceListActivity);
        RecyclerView invoiceRows = list(invoices, R.id.invoice_recyclerview);
        // Both invoices of application 41 are listed, with the order number, price and class name.
        waitForRows(invoiceRows, 2);
        assertTrue(AppHost.texts(invoiceRows).containsAll(java.util.Arrays.asList("订单编号：9002", "980.00元", "药学专业知识班")));

        // an issued invoice (1, as the list shows it) opens as issued
        Activity issued = invoice(invoices, invoiceRows, 0);
        assertTrue(issued instanceof InvoiceDetailsSucceedActivity);
        assertTrue(AppHost.texts(issued).containsAll(java.util.Arrays.asList("电子发票", "wang@example.com", "980.00元")));
        // its "已选N个订单" row shows the invoice's order
        Activity covered = open(issued, R.id.rl_chose_order);
        waitForRows(list(covered, R.id.rv_order), 1);
        assertTrue(AppHost.texts(covered).contains("药学专业知识班"));
        // Status 6 leads to InvoiceDetailsFailedActivity, which shows the refusal reason from the
        // invoice.
        Activity refused = invoice(invoices, invoiceRows, 1);
        assertTrue(refused instanceof InvoiceDetailsFailedActivity);
        assertTrue(AppHost.texts(refused).containsAll(java.util.Arrays.asList("申请被拒", "抬头与订单不符")));
        Activity reapply = open(refused, R.id.btn_reapply);
        assertTrue(reapply instanceof ApplyInvoiceActivity);
        // the refused invoice's order can be chosen again; the issued one's cannot
        Activity choose = open(reapply, R.id.rl_chose_order);
        waitForRows(list(choose, R.id.rv_order), 1);
        assertTrue(AppHost.texts(choose).contains("综合技能班"));

        tap(rows.getChildAt(1));
        Activity rejected = host.next(applications);
        assertTrue(rejected instanceof InvoiceApplyDetailsActivity);
        // A refused application opens InvoiceApplyDetailsActivity, which loads and shows its
        // reason.
        host.waitFor("the application", () -> AppHost.texts(rejected).contains("税号有误"));
        assertTrue(AppHost.texts(rejected).containsAll(java.util.Arrays.asList("申请被拒", "某公司")));
    }

    @Test
    public void anIssuedPaperInvoiceNotYetSentShowsNoDelivery() {
        // A paper invoice (InvoiceType 2) that has been issued but has no courier fields is added.
        host.server.list("invoices").add(new JsonParser().parse("{\"TableId\":53,\"Status\":1,\"UserId\":501,\"ApplyId\":43,\"OrderId\":\"9002\","
                + "\"InvoiceType\":2,\"InvoiceTitleType\":1,\"InvoiceTitle\":\"王同学\",\"MailingAddress\":\"北京市海淀区\",\"InvoicePrice\":980}"));
        // The invoice id is passed as an extra, and the details screen forwards it to the issued
        // screen.
        Activity loading = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.InvoiceDetailsActivity.class).putExtra("invoice_id", 53));
        Activity issued = host.next(loading);
        assertTrue(AppHost.texts(issued).containsAll(java.util.Arrays.asList("纸质发票", "北京市海淀区")));
        // With no courier data, the logistics block stays hidden.
        assertEquals(View.GONE, issued.findViewById(R.id.ll_logistics).getVisibility());
    }

    @Test
    public void redPacketsAreListedByStateOnThreePages() {
        Activity packets = open(me(), R.id.item_my_red_packet);
        assertTrue(packets instanceof MyRedPacketActivity);
        // The pager holds three pages: 可使用, 已使用 and 已失效.
        androidx.viewpager.widget.ViewPager pager = packets.findViewById(R.id.vp_red_envelopes);
        host.waitFor("the usable packets", () -> AppHost.texts(packets).contains("新人红包"));
        assertTrue(AppHost.texts(packets).containsAll(java.util.Arrays.asList("可使用", "已使用", "已失效", "有效期：2026-12-31")));
        // Packets of other users are left out.
        assertFalse(AppHost.texts(packets).contains("他人红包"));
        // false switches pages without a smooth scroll, so each page is chosen at once.
        pager.setCurrentItem(1, false);
        host.waitFor("the used packets", () -> AppHost.texts(packets).contains("签到红包"));
        assertFalse(AppHost.texts(packets).contains("新人红包"));
        pager.setCurrentItem(2, false);
        host.waitFor("the expired packets", () -> AppHost.texts(packets).contains("过期红包"));
    }

    @Test
    public void messagesAreListedAndOneOpensItsPage() {
        Activity messages = open(me(), R.id.iv_notice);
        assertTrue(messages instanceof MyMessageListActivity);
        RecyclerView rows = list(messages, R.id.x_recyclerview_question_set);
        waitForRows(rows, 1);
        // The single message shows its title and type.
        assertTrue(AppHost.texts(rows).containsAll(java.util.Arrays.asList("直播课调整通知", "系统消息")));
        tap(rows.getChildAt(0));
        Activity page = host.next(messages);
        assertTrue(page instanceof HtmlActivity);
        // The message page URL carries the notice id and source=1 under MWEB_BASE_URL.
        assertEquals(Urls.MWEB_BASE_URL + "/bk/msg.html?id=31&source=1", page.getIntent().getStringExtra("webview_url"));
    }

    @Test
    public void messagesArePulledUpToTheLastPage() {
        // Eleven notices are added for user 501. Together with the one already present, that makes
        // 12, so a first page of 10 leaves two for the next load.
        for (int i = 1; i <= 11; i++) {
            host.server.list("messages").add(new JsonParser().parse("{\"UserId\":501,\"NoticeId\":" + (40 + i)
                    + ",\"NoticeTitle\":\"课程通知" + i + "\",\"NoticeType\":\"系统消息\",\"CreateTime\":\"2025-03-03\"}"));
        }
        Activity messages = open(me(), R.id.iv_notice);
        RecyclerView rows = list(messages, R.id.x_recyclerview_question_set);
        host.waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // at the end of the list the user pulls up
        rows.scrollToPosition(9);
        AppHost.idleFor(10);
        View refresh = messages.findViewById(R.id.refresh);
        long time = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The drag starts at y=300 and moves upward in 13 steps of 20 px, 280 down to 40, about 16
        // ms apart, then lifts at 40.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int y = 280; y >= 40; y -= 20) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 16, android.view.MotionEvent.ACTION_UP, x, 40, 0));
        // Each check idles 100 ms first. The load can then finish, and the footer changes to the
        // no-more text once the last page is in.
        host.waitFor("the last page", () -> {
            AppHost.idleFor(100);
            return AppHost.texts(messages).contains(messages.getString(R.string.srl_footer_nothing));
        });
        // The second page adds the remaining 2 rows: 10 + 2 = 12.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void feedbackWithAnImageIsSentAndListedWithItsReply() {
        Activity feedback = open(me(), R.id.item_feedback);
        assertTrue(feedback instanceof AppFeedBackActivity);
        // 太短 has two characters, below the stated 5–200 range, so it is refused with a toast.
        type(feedback, R.id.et_content, "太短");
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入5-200字的反馈内容", ShadowToast.getTextOfLatestToast());

        // The function type is chosen; it is stored as TypeId 2.
        tap(feedback, R.id.tv_type_function);
        // Child 0 of the image grid opens the picker that pickImage answers.
        tap(list(feedback, R.id.rv_images).getChildAt(0));
        pickImage(feedback);
        type(feedback, R.id.et_content, "视频播放时偶尔卡住");
        tap(feedback, R.id.btn_submit);
        host.waitFor("the feedback", feedback::isFinishing);
        // The feedback thread is found by the user's phone. Its first AnswerList entry holds the
        // uploaded image under the server's uploads/ path.
        JsonObject thread = host.server.find("feedback", "UserTel", "13800000001");
        assertEquals(2, thread.get("TypeId").getAsInt());
        JsonArray entries = thread.getAsJsonArray("AnswerList");
        assertTrue(entries.get(0).getAsJsonObject().getAsJsonArray("Img").get(0).getAsString().startsWith(host.server.url() + "uploads/"));
        // the service answers
        entries.add(new JsonParser().parse("{\"Content\":\"已修复，请更新版本\",\"CreateTime\":\"2025-03-03 10:00\",\"TeacherName\":\"客服小李\",\"IsAnswer\":true,\"Img\":[]}"));

        // The reply is added on the server before the list screen loads, so the list can show 查看回复
        // and the detail can show the reply text.
        Activity threads = host.next(feedback);
        assertTrue(threads instanceof FeedbackListActivity);
        // The RecyclerView is found through AppHost.shown on the window's decor view rather than
        // through findViewById.
        RecyclerView rows = (RecyclerView) AppHost.shown(threads.getWindow().getDecorView(), R.id.answer_recyclerview);
        waitForRows(rows, 1);
        assertTrue(AppHost.texts(rows).containsAll(java.util.Arrays.asList("功能建议", "视频播放时偶尔卡住", "查看回复")));
        tap(rows.getChildAt(0));
        Activity detail = host.next(threads);
        assertTrue(detail instanceof FeedbackDetailActivity);
        // The detail screen loads the thread from the server and shows both the reply and the
        // original content.
        host.waitFor("the thread", () -> AppHost.texts(detail).contains("已修复，请更新版本"));
        assertTrue(AppHost.texts(detail).contains("视频播放时偶尔卡住"));
    }
}
