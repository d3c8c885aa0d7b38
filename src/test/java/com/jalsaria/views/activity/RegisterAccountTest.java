/*
 * Runs the registration screen under Robolectric against a fresh server for each test. It opens
 * RegisterActivity from LoginActivity, fills in the phone, SMS code and password fields, and
 * checks the toasts, whether the activity finishes, and the server's users table. On the success
 * path the test logs in on the same LoginActivity instance and follows the started intent to
 * LandingPageActivity. Each server round trip is awaited by polling a condition with
 * TestSupport.waitFor. The toast checks work only because ShadowToast.reset runs before each
 * action, so the latest or only toast comes from that action.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job: register an account from the login screen with the SMS code, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountTest {

    /**
     * Eleven digits and absent from the seed users table; the assertNull after the form checks
     * relies on that, and the ten-digit variant below is one digit short of it.
     */
    private static final String PHONE = "13912345678";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for every test, so a user created by one test never shows up in another;
        // user() reads this server's table directly.
        server = TestSupport.freshServer();
    }

    @Test
    public void newPhoneRegistersThenLogsInAndLandsOnTheLandingPage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        // Looks for an "id: text" entry in TestSupport.describe's dump of the view tree to confirm
        // the registration title is shown.
        assertTrue(TestSupport.describe(register.getWindow().getDecorView()).contains("tv_title: 注册"));

        type(register, R.id.et_username, PHONE);
        askForCode(register);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Reads back the code the server generated for this phone, so no fixed value is needed; it
        // only exists after askForCode has triggered the send.
        type(register, R.id.et_checkNumber, server.smsCode(PHONE));
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        // The activity finishes itself only on success, so waiting on isFinishing also covers the
        // asynchronous reply before the toast is read.
        TestSupport.waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        JsonObject user = user(PHONE);
        // A phone registered through this screen is stored with roleType 2.
        assertEquals(2, user.get("roleType").getAsInt());

        // Types into the original login activity, which is still alive, so returning to the login
        // screen is modelled by reusing it.
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        // peek rather than get, so the intent stays queued for the getNextStartedActivity call
        // below.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Login must store the server-assigned id under u_userId; the empty default makes a
        // missing value fail the comparison instead of throwing.
        assertEquals(user.get("id").getAsString(),
                PrefUtils.getString(RuntimeEnvironment.getApplication(), "u_userId", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        Activity landing = Robolectric.buildActivity(LandingPageActivity.class, next).setup().get();
        assertTrue(TestSupport.describe(landing.getWindow().getDecorView()).contains("btn_create_store: 创建店铺"));
    }

    @Test
    public void formChecksStopTheRegistration() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // Each case leaves the other field valid, so only one check can fire; the ten-digit phone
        // trips the format check rather than the empty one.
        assertStopped(register, "", "abc123", "请您输入手机号");
        assertStopped(register, "1391234567", "abc123", "手机号格式不正确");
        assertStopped(register, PHONE, "", "请您输入密码");
        // None of the stopped attempts reached the server, so the phone still has no record.
        assertNull(user(PHONE));
    }

    @Test
    public void serverRefusesAWrongCodeAndAPhoneAlreadyRegistered() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_username, PHONE);
        askForCode(register);
        // Appending a digit guarantees a code that differs from the one sent.
        assertRefused(register, server.smsCode(PHONE) + "9", "验证码错误");
        assertNull(user(PHONE));

        type(register, R.id.et_username, "13800000000");
        askForCode(register);
        assertRefused(register, server.smsCode("13800000000"), "该手机号已注册");
        // The existing user's stored pwd must be untouched by the refused registration.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", user("13800000000").get("pwd").getAsString());
    }

    /**
     * Asserts that the register button starts RegisterActivity, then builds the screen from that
     * exact intent so any extras reach it.
     */
    private static RegisterActivity openRegister(LoginActivity login) {
        login.findViewById(R.id.btn_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void askForCode(RegisterActivity register) {
        // Clearing first makes the wait below end on the toast from this click rather than an
        // earlier one.
        ShadowToast.reset();
        register.findViewById(R.id.tv_check_number).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
    }

    /**
     * Expects the refusal as a toast while the screen stays open; the phone must already be typed
     * and a code requested.
     */
    private static void assertRefused(RegisterActivity register, String code, String message) {
        ShadowToast.reset();
        type(register, R.id.et_checkNumber, code);
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    /** The check's message is the only thing that happens: no reply, the screen stays. */
    private static void assertStopped(RegisterActivity register, String phone, String password, String message) {
        ShadowToast.reset();
        type(register, R.id.et_username, phone);
        type(register, R.id.et_password, password);
        register.findViewById(R.id.btn_register).performClick();
        // Form checks produce no reply to wait for, so a fixed 500 ms gives any stray server call
        // time to show a second toast, which the count of 1 would catch.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() >= end);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    /**
     * Linear scan by phone that returns the first match, or null when there is none; the
     * assertNull checks depend on that null.
     */
    private JsonObject user(String phone) {
        for (JsonElement u : server.table("users")) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

}
