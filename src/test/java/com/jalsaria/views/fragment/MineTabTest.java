/*
 * Runs Robolectric tests of MainActivity's 我的 tab against a StubServer, each starting signed in
 * with that tab already tapped. A test taps through to a screen, then checks what the screen
 * shows, which intent it starts or what the server kept. Screens are opened with TestSupport.start
 * from a view id and the activity class expected. Their text is checked through
 * TestSupport.describe, matched as a view id name followed by its text. Results that come from a
 * server answer or a dialog closing are awaited with TestSupport.waitFor rather than asserted at
 * once.
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.tap;
import static com.jalsaria.TestSupport.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.AboutWDDJActivity;
import com.jalsaria.views.activity.CallCenterActivity;
import com.jalsaria.views.activity.FunctionIntroduceActivity;
import com.jalsaria.views.activity.HelpFeedbackActivity;
import com.jalsaria.views.activity.LoginActivity;
import com.jalsaria.views.activity.MainActivity;
import com.jalsaria.views.activity.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** Jobs of the 我的 tab: wallet, call centre, about (function introduction, feedback), log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Read after an action to check what the app sent, as the feedback test does with its feedback
     * table.
     */
    private StubServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server comes first and signIn runs before MainActivity is created, so the activity
        // starts with a login in place; the logout test relies on u_userId being "1" at that
        // point.
        server = TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn();
        main = Robolectric.setupActivity(MainActivity.class);
        // Every test starts on the 我的 tab, so the ids it taps belong to that tab's views.
        tap(main, R.id.ll_mine);
    }

    @Test
    public void mineShowsTheLoggedInPhoneAndOpensTheWallet() {
        assertTrue(TestSupport.describe(main.getWindow().getDecorView()).contains("tx_user: 13800000000"));

        Activity wallet = start(main, R.id.ll_my_wallet, MyWalletActivity.class);
        // The balance is awaited, not asserted at once, because it arrives from the server and is
        // only shown once the response is handled on the main thread.
        TestSupport.waitFor(() -> TestSupport.describe(wallet.getWindow().getDecorView()).contains("tv_money: 1280.5"));
    }

    @Test
    public void callCentreCallsTheNumberShownOnceCallingIsAllowed() {
        Activity callCenter = start(main, R.id.ll_call_center, CallCenterActivity.class);
        assertTrue(TestSupport.describe(callCenter.getWindow().getDecorView()).contains("tv_title: 客服中心"));

        // Not yet allowed: the tap asks for the permission, and the call follows once it is granted.
        tap(callCenter, R.id.ll_phone_service);
        // Without CALL_PHONE, the first tap starts the system permission request and not a call,
        // so the next started activity carries the REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(callCenter).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(callCenter).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // The grant goes into the shadow application before the result is delivered, so later
        // permission checks pass; this is why the tap at 90 calls straight away with no second
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric shows no permission dialog, so the grant is handed to the activity by hand,
        // using the same request code and permissions it asked for.
        callCenter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertCallTo4000000000(shadowOf(callCenter).getNextStartedActivity());

        tap(callCenter, R.id.ll_phone_service);
        assertCallTo4000000000(shadowOf(callCenter).getNextStartedActivity());
    }

    private static void assertCallTo4000000000(Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
    }

    @Test
    public void aboutShowsTheServersFunctionIntroduction() throws Exception {
        Activity about = start(main, R.id.ll_about_wddj, AboutWDDJActivity.class);
        Activity intro = start(about, R.id.ll_function_introduce, FunctionIntroduceActivity.class);
        assertTrue(TestSupport.describe(intro.getWindow().getDecorView()).contains("tv_title: 功能介绍"));

        // The expected URL is built from the wddj.host system property, so that property must
        // point at the stub server for both this assert and the fetch below.
        String url = shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(System.getProperty("wddj.host") + "/HTML/FunctionIntroduction/FunctionIntroduction.html", url);
        // The page is fetched independently of the WebView to prove the server really serves it;
        // the "\\A" delimiter makes next() return the whole stream as one token.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h2>功能介绍</h2>"));
        }
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndOtherwiseKeptByTheServer() {
        Activity about = start(main, R.id.ll_about_wddj, AboutWDDJActivity.class);
        Activity feedback = start(about, R.id.ll_help_feedback, HelpFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");
        // Without this reset, a toast from earlier work could satisfy the count at 120 before the
        // commit's own toast appears.
        ShadowToast.reset();

        tap(feedback, R.id.btn_commit);
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty content field is refused on the spot: a toast is shown and the screen stays
        // open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.add_content)).setText("希望增加按月统计订单");
        tap(feedback, R.id.btn_commit);
        // Finishing marks the accepted path, so the thank-you toast is read only after it.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonArray kept = server.table("feedback");
        // Exactly one row shows that the refused attempt left nothing in the table.
        assertEquals(1, kept.size());
        JsonObject row = kept.get(0).getAsJsonObject();
        assertEquals("13800000000", row.get("phone").getAsString());
        assertEquals("希望增加按月统计订单", row.get("feedback").getAsString());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndReturnsToLogin() {
        // Cancelling leaves everything as it was: the activity stays and the stored user id is
        // still "1".
        clickExit(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertEquals("1", PrefUtils.getString(app, "u_userId", ""));

        // Confirming clears both login values to the "" default, finishes MainActivity and starts
        // LoginActivity.
        clickExit(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertEquals("", PrefUtils.getString(app, "u_userId", ""));
        assertEquals("", PrefUtils.getString(app, "u_phone", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each call reopens the dialog from the exit row and checks its message before pressing the
     * given button.
     */
    private void clickExit(int button) {
        tap(main, R.id.ll_exit_login);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请问您是否退出？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // The asserts after a click run only once the dialog is gone, so the button's handler has
        // had its effect by then.
        TestSupport.waitFor(() -> !dialog.isShowing());
    }

}
