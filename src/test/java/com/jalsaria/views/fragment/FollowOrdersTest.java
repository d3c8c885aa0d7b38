/*
 * Follows the orders tab of the main screen against a fresh stub server. The test opens the tab
 * and checks the in-service and finished lists. It then opens one order's details activity from
 * the intent the list starts, and deletes a finished order. The deletion is checked twice: at once
 * in the list, and later in the server's "tasks" table, read through taskIds().
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.row;
import static com.jalsaria.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.MainActivity;
import com.jalsaria.views.activity.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Issue 9: the seeded merchant's orders in service and finished, one order's details, deleting a finished order. */
@RunWith(RobolectricTestRunner.class)
public class FollowOrdersTest {

    private StubServer server;
    private MainActivity main;

    /**
     * Each test starts signed in, with the main screen built before any tab is opened.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void ordersListedByStateShownInDetailAndFinishedOneDeleted() {
        main.findViewById(R.id.ll_order).performClick();
        // The orders tab is shown and filled asynchronously, so the test waits until the
        // in-service list exists and has an adapter.
        TestSupport.waitFor(() -> main.findViewById(R.id.lv_in_service) != null
                && ((ListView) main.findViewById(R.id.lv_in_service)).getAdapter() != null);
        ListView inService = main.findViewById(R.id.lv_in_service);
        ListView finished = main.findViewById(R.id.lv_success);

        // 服务中: the orders of the merchant's shops in state 6, not those of another merchant's shop (105).
        assertEquals(2, inService.getAdapter().getCount());
        View first = row(inService, 0);
        assertEquals("101", text(first, R.id.tv_order_numbers));
        assertEquals("李娜", text(first, R.id.tv_user_name));
        assertEquals("13700000002", text(first, R.id.tv_user_phone));
        assertEquals("168", text(first, R.id.tv_prince));
        assertEquals("悦美美容会所", text(first, R.id.tv_shop_name));
        assertEquals("眼部护理", text(first, R.id.tv_service_type));
        assertEquals("2016-06-12 14:00", text(first, R.id.tv_date));
        assertEquals("102", text(row(inService, 1), R.id.tv_order_numbers));

        // 已完成: states 8 and 9.
        main.findViewById(R.id.btn_success).performClick();
        // Switching tabs hides the in-service list and shows the finished one. The finished count
        // is checked with no wait, so that list must already have been filled when the tab first
        // loaded.
        assertEquals(View.GONE, inService.getVisibility());
        assertEquals(View.VISIBLE, finished.getVisibility());
        assertEquals(2, finished.getAdapter().getCount());
        assertEquals("103", text(row(finished, 0), R.id.tv_order_numbers));
        assertEquals("陈静", text(row(finished, 0), R.id.tv_user_name));
        assertEquals("104", text(row(finished, 1), R.id.tv_order_numbers));

        // Details of order 101: wifi asked for, parking not.
        row(inService, 0).findViewById(R.id.include_order_content).performClick();
        // The row click only starts OrderDetailsActivity. The test builds that activity from the
        // started intent, so the details come from what the intent carries.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals("订单详情", text(screen, R.id.tv_title));
        assertEquals("李娜", text(screen, R.id.tv_user_name));
        assertEquals("13700000002", text(screen, R.id.tv_user_phone));
        assertEquals("眼部护理", text(screen, R.id.tv_server_type));
        assertEquals("杭州市西湖区文一路58号", text(screen, R.id.tv_customer_location));
        assertEquals("2016-06-12 14:00", text(screen, R.id.tv_booking_date));
        assertEquals("168", text(screen, R.id.tv_consumer_price));
        assertEquals("悦美美容会所", text(screen, R.id.tv_server_manager));
        assertEquals("刘洋美容工作室", text(screen, R.id.tv_agent));
        // Each extra the order asked for is a line that is visible or gone, here wifi shown and
        // parking hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_need_wifi).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_need_parking).getVisibility());

        // Swipe 删除 on finished order 103: the row goes and the server no longer has it.
        row(finished, 0).findViewById(R.id.tv_delete_order).performClick();
        // The row leaves the list at once, before the server has answered.
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals("104", text(row(finished, 0), R.id.tv_order_numbers));
        // The server's copy is polled until 103 is gone. Order 104 must survive, which shows only
        // the tapped order was deleted.
        TestSupport.waitFor(() -> !taskIds().contains(103));
        assertTrue(taskIds().contains(104));
    }

    /**
     * taskId of every row in the server's "tasks" table, in table order.
     */
    private List<Integer> taskIds() {
        List<Integer> ids = new ArrayList<Integer>();
        for (JsonElement task : server.table("tasks")) {
            ids.add(task.getAsJsonObject().get("taskId").getAsInt());
        }
        return ids;
    }
}
