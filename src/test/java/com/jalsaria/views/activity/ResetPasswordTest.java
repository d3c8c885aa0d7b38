/*
 * Runs ForgetPasswordActivity against a fresh server for each test. The flow reaches the screen
 * from LoginActivity, requests an SMS code, submits a new password, and then logs in with it on
 * the original login screen. The stored password is read straight from row 0 of the server's users
 * table, so the tests assume the seed phone belongs to that row. Every failed attempt is shown to
 * leave that value equal to OLD_PWD. Toasts are cleared before each action so the assertions see
 * only the toast that action caused.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job: reset a forgotten password with the SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * A phone present in the seed data, whose record password() takes to be users row 0.
     */
    private static final String PHONE = "13800000000";
    /**
     * The seed's stored pwd for that user, compared only as an opaque string.
     */
    private static final String OLD_PWD = "e10adc3949ba59abbe56e057f20f883e";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
    }

    @Test
    public void merchantResetsThePasswordThenLogsInWithIt() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        assertTrue(TestSupport.describe(forget.getWindow().getDecorView()).contains("tv_title: 忘记密码"));

        type(forget, R.id.et_username, PHONE);
        askForCode(forget);
        type(forget, R.id.et_checkNumber, server.smsCode(PHONE));
        type(forget, R.id.et_password, "654321");
        forget.findViewById(R.id.btn_submit).performClick();
        // Success finishes the activity, so this also waits out the asynchronous reply.
        TestSupport.waitFor(forget::isFinishing);
        assertEquals("密码修改成功，请登录", ShadowToast.getTextOfLatestToast());
        // Checks only inequality, so the test does not depend on how the server stores the new
        // password.
        assertFalse(OLD_PWD.equals(password()));

        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // peek keeps the intent queued for the getNextStartedActivity call below.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // An existing user lands on MainActivity after login, unlike a newly registered one.
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formChecksAndAWrongCodeStopTheReset() {
        ForgetPasswordActivity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        assertStopped(forget, "", "654321", "请您输入手机号");
        assertStopped(forget, "1380000000", "654321", "手机号格式不正确");
        assertStopped(forget, PHONE, "", "请您输入密码");

        type(forget, R.id.et_username, PHONE);
        askForCode(forget);
        // askForCode has already checked its toast; clearing again makes the wait below end on the
        // submit's reply.
        ShadowToast.reset();
        // Appending a digit guarantees a wrong code.
        type(forget, R.id.et_checkNumber, server.smsCode(PHONE) + "9");
        type(forget, R.id.et_password, "654321");
        forget.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        assertEquals(OLD_PWD, password());
    }

    private static void askForCode(ForgetPasswordActivity forget) {
        ShadowToast.reset();
        forget.findViewById(R.id.tv_check_number).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    /** The check's message is the only thing that happens: no reply, the screen stays. */
    private void assertStopped(ForgetPasswordActivity forget, String phone, String password, String message) {
        ShadowToast.reset();
        type(forget, R.id.et_username, phone);
        type(forget, R.id.et_password, password);
        forget.findViewById(R.id.btn_submit).performClick();
        // No reply is expected, so a fixed 500 ms lets a stray second toast appear and fail the
        // count check.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() >= end);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        assertEquals(OLD_PWD, password());
    }

    private String password() {
        // Assumes the seed phone's record is the first row of the users table.
        return server.table("users").get(0).getAsJsonObject().get("pwd").getAsString();
    }

}
