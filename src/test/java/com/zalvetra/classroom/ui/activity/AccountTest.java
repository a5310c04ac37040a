/*
 * Drives the account screens end to end through AppHost, which starts activities, returns the
 * screen each one opens next, and lets the tests read and change the records its server keeps.
 * Every test starts on the login guidance screen or, for the password change, logs in first and
 * then opens the change screen directly. The checks cover both the screens and the stored state:
 * TGConfig's login flag and keys, toasts and dialogs, and the users rows on the server. setUp
 * seeds one directory with two subjects and one user whose password is stored as an md5 digest,
 * and tearDown closes the host after each test.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * SMS login, registering by subject, password login, password reset and change, through
 * the screens and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The mobile of the only seeded user, so logins with it find an account; the other phone used
     * below is not seeded and goes through subject choice instead.
     */
    private static final String USER = "13800000001";
    /**
     * Seeded only as its md5 digest, which is also the form the tests read back from the server
     * after a reset or change.
     */
    private static final String PASSWORD = "Abc12345";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Seed data: directory 1 with subjects 11 and 12, and user 501 whose ExamId 12 is the
        // subject the SMS login test later expects in TGConfig.
        host = new AppHost("{\"directories\":[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":["
                + "{\"DirectoryID\":11,\"DirectoryName\":\"药学专业知识\"},{\"DirectoryID\":12,\"DirectoryName\":\"药事管理与法规\"}]}],"
                + "\"users\":[{\"UserTableId\":\"501\",\"Mobile\":\"" + USER + "\",\"Password\":\"" + StringUtils.md5(PASSWORD)
                + "\",\"NickName\":\"小王\",\"IsVIP\":0,\"DirectoryId\":1,\"ExamId\":12,\"ExamName\":\"药事管理与法规\"}]}");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Sets the field's text directly, with no key events, so any text watchers fire once with the
     * whole value.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by AppHost.idleFor(10), so work posted by the click can run before
     * the caller checks the outcome or moves on.
     */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idleFor(10);
    }

    /**
     * Opens the guidance screen, taps one of its login buttons and returns the activity that tap
     * started, so each test gets a fresh login screen.
     */
    private Activity fromGuidance(int button) {
        Activity guidance = host.start(new Intent(AppHost.context(), LoginGuidanceActivity.class));
        tap(guidance, button);
        return host.next(guidance);
    }

    /** Asks for a code on the SMS screen and enters what the phone got. */
    private void enterSmsCode(Activity sms, String phone) {
        // The phone is typed before the send tap, because the screen reads the field at that
        // moment.
        type(sms, R.id.et_user_id, phone);
        tap(sms, R.id.btn_send);
        // The code is issued asynchronously, so the helper waits until the server has stored one
        // for this phone before reading it.
        host.waitFor("the SMS code", () -> host.server.smsCode(phone) != null);
        // The send button's label changes to a countdown ending in "s重新获取", and the button must
        // stay disabled while that runs.
        host.waitFor("the countdown", () -> ((TextView) sms.findViewById(R.id.btn_send)).getText().toString().endsWith("s重新获取"));
        assertFalse(sms.findViewById(R.id.btn_send).isEnabled());
        // Enters exactly the code the server issued, so a login failure cannot come from the code
        // itself.
        type(sms, R.id.et_yanzhengma, host.server.smsCode(phone));
    }

    @Test
    public void smsLoginWithTheIssuedCodeEntersMainWithTheKeysStored() {
        Activity sms = fromGuidance(R.id.btn_sms_login);
        assertTrue(sms instanceof SMSLoginActivity);
        enterSmsCode(sms, USER);
        ((CheckBox) sms.findViewById(R.id.cb_yinsi)).setChecked(true);
        // The consent box is checked just before this tap, because the screen refuses a login
        // without it, as the next test shows.
        tap(sms, R.id.btn_login);
        // Login completes asynchronously, so the test waits on TGConfig's flag before it looks for
        // the next screen.
        host.waitFor("the login", TGConfig::getIsLogin);
        assertTrue(host.next(sms) instanceof MainActivity);
        assertEquals("501", TGConfig.getUserTableId());
        assertEquals("小王", TGConfig.getNickName());
        // 12 comes from the seeded user's ExamId, so the login copies the user's subject from the
        // server's answer.
        assertEquals(12, TGConfig.getDirectoryID_TWO());
        assertFalse(TGConfig.getLoginToken().isEmpty());
    }

    @Test
    public void smsLoginRefusesAnEmptyPhoneAMissingConsentAndAWrongCode() {
        Activity sms = fromGuidance(R.id.btn_sms_login);
        // The send tap comes before any phone is typed, so the empty-phone toast is the first
        // check.
        tap(sms, R.id.btn_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        enterSmsCode(sms, USER);
        // Here the code is right but consent is unchecked, so the refusal can only be about
        // consent.
        tap(sms, R.id.btn_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选并同意"));

        ((CheckBox) sms.findViewById(R.id.cb_yinsi)).setChecked(true);
        // Picks a code that differs from the issued one: if the server issued "000000" the test
        // types "111111", otherwise it types "000000".
        type(sms, R.id.et_yanzhengma, "000000".equals(host.server.smsCode(USER)) ? "111111" : "000000");
        tap(sms, R.id.btn_login);
        host.waitFor("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After each refusal the login flag must still be false.
        assertFalse(TGConfig.getIsLogin());
    }

    @Test
    public void aNewPhoneChoosesItsSubjectAndEntersMainRegistered() {
        // The same tree as the seed, one directory with subjects 11 and 12, which the chooser's
        // two subject rows below are expected to show.
        TGConfig.setDirectoryList("[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":["
                + "{\"DirectoryID\":11,\"DirectoryName\":\"药学专业知识\"},{\"DirectoryID\":12,\"DirectoryName\":\"药事管理与法规\"}]}]");
        Activity sms = fromGuidance(R.id.btn_sms_login);
        enterSmsCode(sms, "13900000002");
        ((CheckBox) sms.findViewById(R.id.cb_yinsi)).setChecked(true);
        tap(sms, R.id.btn_login);
        // The phone is not among the seeded users, so login goes to the subject chooser, and the
        // phone travels in the "user_phone" extra.
        Activity choose = host.next(sms);
        assertTrue(choose instanceof ChooseInterestActivity);
        assertEquals("13900000002", choose.getIntent().getStringExtra("user_phone"));

        RecyclerView level2 = choose.findViewById(R.id.rv_level2);
        // The first level-two row is directory 1; its nested rv_sub list holds that directory's
        // subjects.
        RecyclerView subjects = level2.getChildAt(0).findViewById(R.id.rv_sub);
        assertEquals(2, subjects.getChildCount());
        // Tapping subject 11 both registers the phone and logs it in, which is why the test waits
        // on the login flag.
        subjects.getChildAt(0).performClick();
        host.waitFor("the registration", TGConfig::getIsLogin);
        assertTrue(host.next(choose) instanceof MainActivity);
        // The chosen subject 11 and its parent directory 1 become the stored level-two and
        // level-one ids.
        assertEquals(11, TGConfig.getDirectoryID_TWO());
        assertEquals(1, TGConfig.getDirectoryID_ONE());
        // The registration created a users row for the new phone on the server.
        assertNotNull(host.server.find("users", "Mobile", "13900000002"));
    }

    /**
     * Starts from a new guidance screen on every call, so a retry after a refusal does not reuse
     * the earlier login screen.
     */
    private Activity loginWithPassword(String password) {
        Activity login = fromGuidance(R.id.btn_password_login);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_user_id, USER);
        type(login, R.id.et_password, password);
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void passwordLoginEntersMainAndAWrongPasswordShowsTheDialog() {
        Activity login = loginWithPassword("wrong-password");
        // A wrong password is reported in a CustomDialog, not in a toast; the test waits for it
        // because the answer comes asynchronously.
        host.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("账号或密码错误"));
        assertFalse(TGConfig.getIsLogin());

        // The correct password on a fresh login screen succeeds even though the refused attempt
        // came first.
        Activity again = loginWithPassword(PASSWORD);
        host.waitFor("the login", TGConfig::getIsLogin);
        assertTrue(host.next(again) instanceof MainActivity);
        assertEquals("501", TGConfig.getUserTableId());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndWorksAtLogin() {
        Activity login = fromGuidance(R.id.btn_password_login);
        // The forgot-password link opens the SMS reset screen, which uses the same phone and code
        // fields that enterSmsCode fills.
        tap(login, R.id.tv_forget_password);
        Activity find = host.next(login);
        assertTrue(find instanceof FindPasswordActivity);
        enterSmsCode(find, USER);
        // After the code is checked, the flow continues to the screen where the new password is
        // set.
        tap(find, R.id.btn_login);
        Activity setting = host.next(find);
        assertTrue(setting instanceof PasswordSettingActivity);

        type(setting, R.id.et_password, "Newpass123");
        type(setting, R.id.et_password_affirm, "Newpass123");
        // Both fields hold the same value; confirming returns to the password login screen.
        tap(setting, R.id.btn_register_ok);
        assertTrue(host.next(setting) instanceof LoginActivity);
        // The server keeps the md5 of the new password, replacing the seeded digest of PASSWORD.
        assertEquals(StringUtils.md5("Newpass123"), host.server.find("users", "Mobile", USER).get("Password").getAsString());

        Activity relogin = loginWithPassword("Newpass123");
        host.waitFor("the login", TGConfig::getIsLogin);
        assertTrue(host.next(relogin) instanceof MainActivity);
    }

    @Test
    public void aLoggedInUserChangesThePasswordAfterTheOldOneIsChecked() {
        // A real login comes first, so the change screen runs with the stored user and token.
        Activity login = loginWithPassword(PASSWORD);
        host.waitFor("the login", TGConfig::getIsLogin);
        Activity change = host.start(new Intent(AppHost.context(), ChangePasswordActivity.class));

        type(change, R.id.et_password_old, "Wrong1234");
        type(change, R.id.et_password, "Other4567");
        type(change, R.id.et_password_affirm, "Other4567");
        tap(change, R.id.btn_ok);
        // A wrong old password is refused with a toast and leaves the screen open.
        host.waitFor("the refusal", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Only the old-password field is retyped; the new and confirm fields keep "Other4567" from
        // the first try.
        type(change, R.id.et_password_old, PASSWORD);
        tap(change, R.id.btn_ok);
        host.waitFor("the change", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change closes the screen and stores the md5 of the new password.
        assertTrue(change.isFinishing());
        assertEquals(StringUtils.md5("Other4567"), host.server.find("users", "Mobile", USER).get("Password").getAsString());
    }
}
