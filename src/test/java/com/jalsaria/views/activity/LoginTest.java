/*
 * Drives LoginActivity by typing a phone and password into its fields and clicking the login
 * button, then checks the toast, the user values saved through PrefUtils, and whether a next
 * activity was started. Each test starts from TestSupport.freshServer. On that server 13800000000
 * with 123456 logs in, while 654321 is refused by the server itself. The form checks must stop the
 * attempt before any reply can come.
 */
package com.jalsaria.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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

/** Job: log in on the launcher screen; a merchant with a shop lands on the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void merchantLogsInSavesTheUserAndLandsOnTheMainTabs() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "13800000000", "123456");
        // peekNextStartedActivity leaves the intent recorded, so getNextStartedActivity below can
        // still take it.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PrefUtils.getString(app, "u_userId", ""));
        assertEquals("13800000000", PrefUtils.getString(app, "u_phone", ""));
        assertEquals("张伟", PrefUtils.getString(app, "u_name", ""));
        assertEquals("1280", PrefUtils.getString(app, "u_money", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the intent LoginActivity started, so it opens exactly as the
        // login would open it. Its decor view text must then include the 我的 tab label.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(TestSupport.describe(main.getWindow().getDecorView()).contains("tv_mine: 我的"));
    }

    @Test
    public void formChecksStopTheLoginBeforeItIsSent() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertStopped(login, "", "123456", "请您输入手机号");
        // Ten digits instead of eleven, so the number is present but must fail the format check.
        assertStopped(login, "1380000000", "123456", "手机号格式不正确");
        assertStopped(login, "13800000000", "", "请您输入密码");
    }

    @Test
    public void serverRefusesAWrongPasswordAndTheUserStaysOnTheLoginScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "13800000000", "654321");
        // This refusal comes from the server, so the test waits for the first toast instead of a
        // fixed time.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The empty default comes back, so no user id was saved on a refused login.
        assertEquals("", PrefUtils.getString(app, "u_userId", ""));
    }

    /** The check's message is the only thing that happens: no reply, no next screen. */
    private void assertStopped(LoginActivity login, String phone, String password, String message) {
        // One activity is reused for all three checks, so the toast count is reset first. The
        // count below then covers this attempt alone.
        ShadowToast.reset();
        logIn(login, phone, password);
        settle();
        // Exactly one toast after the half-second wait means no reply toast arrived on top of the
        // check's own message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static void logIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Gives a request, had one been sent, time to be answered. */
    private static void settle() {
        // The condition turns true only once 500 ms of wall-clock time have passed, whatever the
        // app does meanwhile.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() >= end);
    }
}
