/*
 * Tests the store-manage tab's switch, which stops or restarts service in every shop of the
 * signed-in owner. The check uses the success toast, the label text and the stopService flags in
 * the server's shops table. Opening the tab sends an open-all request. A second test holds the
 * server while MainActivity is destroyed, then waits on the shared OkHttp client until no call is
 * still running.
 */
package com.jalsaria.views.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TakeOrdersSwitchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
    }

    @Test
    public void theSwitchStopsAndStartsTakingOrdersInAllTheOwnersShops() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_store_manage).performClick();
        // The switch is read only after the open-all request sent on opening the tab has answered
        // with its success toast.
        TestSupport.waitFor(() -> "打开所有服务成功".equals(ShadowToast.getTextOfLatestToast()));
        Switch takeOrders = (Switch) main.findViewById(R.id.switch_open_or_close);
        TextView label = (TextView) main.findViewById(R.id.tv_open_or_colse_service);
        assertTrue(takeOrders.isChecked());
        assertEquals("打开所有服务", label.getText().toString());

        takeOrders.performClick();
        TestSupport.waitFor(() -> "关闭所有服务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关闭所有服务", label.getText().toString());
        // Turning the switch off stops shops 1 and 2 only: the flags read "1 1 0", and shop 3
        // stays at 0.
        assertEquals("1 1 0", stopService());

        takeOrders.performClick();
        TestSupport.waitFor(() -> "打开所有服务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打开所有服务", label.getText().toString());
        // Turning it back on resets both of the owner's shops, giving "0 0 0".
        assertEquals("0 0 0", stopService());
    }

    @Test
    public void leavingTheAppBeforeTheServicesAreOpenedIsSafe() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        synchronized (server) { // the server answers only after the app was left
            app.get().findViewById(R.id.ll_store_manage).performClick();
            TestSupport.waitFor(() -> true);
            // The whole teardown runs while the server is held, so the answer can only come after
            // onDestroy.
            app.pause().stop().destroy();
        }
        // CLIENT is package-private in OkHttpUtils, so reflection is the way to reach the shared
        // client's dispatcher.
        Field client = OkHttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // The test ends only once the held call has been answered and is no longer counted by the
        // dispatcher.
        TestSupport.waitFor(() -> calls.runningCallsCount() == 0);
    }

    /** The stopService flags of shops 1 and 2 (user 1's) and 3 (another owner's). */
    private String stopService() {
        // Flags are joined by single spaces in table order, giving strings such as "1 1 0".
        StringBuilder flags = new StringBuilder();
        for (JsonElement shop : server.table("shops")) {
            flags.append(flags.length() > 0 ? " " : "").append(shop.getAsJsonObject().get("stopService").getAsInt());
        }
        return flags.toString();
    }
}
