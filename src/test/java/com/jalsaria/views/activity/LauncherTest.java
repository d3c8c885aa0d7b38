/*
 * Checks that the activity TestSupport names as the launcher is LoginActivity, and that once
 * Robolectric has set it up its five view fields are bound.
 */
package com.jalsaria.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.jalsaria.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherIsTheLoginScreenWithItsViewsBound() throws Exception {
        Class<? extends Activity> launcher = TestSupport.launcherActivity();
        assertEquals(LoginActivity.class, launcher);

        // setup() takes the activity through create, start and resume, so every field must be
        // bound by the end of those steps.
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(launcher).setup().get();
        assertNotNull(login.etUsername);
        assertNotNull(login.etPassword);
        assertNotNull(login.btnLogin);
        assertNotNull(login.btnRegister);
        assertNotNull(login.btnForgetPassword);
    }
}
