package com.jalsaria;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start command (not one of the tests): starts the server's replacement, then the
 * launcher activity of the manifest under Robolectric, and prints what that first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 8080), "stubs/server/seed.json");
        System.setProperty("wddj.host", "http://127.0.0.1:" + server.getPort() + "/wddj");
        Class<? extends Activity> launcher = TestSupport.launcherActivity();
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        System.out.println("== " + launcher.getSimpleName() + " (server " + System.getProperty("wddj.host") + ")");
        System.out.print(TestSupport.describe(activity.getWindow().getDecorView()));
        server.stop();
    }
}
