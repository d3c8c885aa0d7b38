/*
 * Drives the landing page under Robolectric. Create-store must start RegisterStoreActivity, which
 * shows 基本信息. The exit link asks 是否退出: cancel keeps the page and starts nothing, while confirm
 * finishes the page and starts LoginActivity.
 */
package com.jalsaria.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: a user without a shop on the landing page creates a shop or leaves the account. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {

    @Before
    public void setUp() throws Exception {
        // The server only gives the app a seeded host to reach, since this test reads no table.
        TestSupport.freshServer();
    }

    @Test
    public void createStoreOpensTheShopFormAndExitAsksThenReturnsToLogin() {
        LandingPageActivity landing = Robolectric.setupActivity(LandingPageActivity.class);

        landing.findViewById(R.id.btn_create_store).performClick();
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(RegisterStoreActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed to build the form, the way the system would start it.
        RegisterStoreActivity store = Robolectric.buildActivity(RegisterStoreActivity.class, intent).setup().get();
        assertTrue(TestSupport.describe(store.getWindow().getDecorView()).contains("tv_title: 基本信息"));

        // Cancel is tried first: the page must stay open and start nothing, so the confirm's
        // intent is the only one left to read afterwards.
        clickExit(landing, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(landing.isFinishing());
        // Reading the next started intent removes it from the queue, so after the earlier read a
        // null here means cancel started nothing.
        assertNull(shadowOf(landing).getNextStartedActivity());

        clickExit(landing, AlertDialog.BUTTON_POSITIVE);
        assertTrue(landing.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickExit(LandingPageActivity landing, int button) {
        landing.findViewById(R.id.tv_exit_account).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // The looper runs until the dialog closes, so the next call's getLatestAlertDialog finds
        // the new dialog, not this one.
        TestSupport.waitFor(() -> !dialog.isShowing());
    }
}
