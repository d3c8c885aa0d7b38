/*
 * Deletes a service from shop 1's list by swiping a row left to uncover its delete action and
 * tapping it. It then checks both the visible rows and the server's services table. swipeLeft
 * feeds a sequence of touch events through the ListView, so the row's own gesture handling runs as
 * it would for a finger. rows() and serviceIds() reduce the list and the table to strings for
 * comparison.
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.ServiceItems;
import com.jalsaria.views.activity.StoreManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeleteServiceBySwipeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
    }

    @Test
    public void swipingARowAndTappingDeleteRemovesTheServiceFromListAndServer() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        ListView list = ServiceItems.serviceList(store);
        // Three rows show for shop 1; serviceIds keeps only table rows with sid 1 because the
        // table may also hold other shops' services.
        assertEquals("眼部护理 168|保湿护水 238|全身SPA 398|", rows(list));

        View row = list.getChildAt(1);
        swipeLeft(list, row);
        // A full swipe leaves the row scrolled by exactly the width of its delete panel,
        // uncovering the delete action.
        assertEquals(row.findViewById(R.id.include_server_delete).getWidth(), row.getScrollX());
        tap(row.findViewById(R.id.tv_delete_service));

        // Deletion is asynchronous, so the test waits until the list shows the two remaining rows.
        TestSupport.waitFor(() -> rows(list).equals("眼部护理 168|全身SPA 398|"));
        assertEquals("[1, 3]", serviceIds());
    }

    private String serviceIds() {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement s : server.table("services")) {
            if (s.getAsJsonObject().get("sid").getAsInt() == 1) {
                ids.add(s.getAsJsonObject().get("id").getAsInt());
            }
        }
        return ids.toString();
    }

    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.tv_service_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_service_price)).getText()).append('|');
        }
        return out.toString();
    }

    /** A finger drawn from the right of the row to its left, through the list as a person's swipe. */
    private static void swipeLeft(ListView list, View row) {
        long t = SystemClock.uptimeMillis();
        // The vertical centre of the row in the list's coordinates, so the events land on that
        // row.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of width/20 each carry the finger half the row's width to the left, 10 ms
        // apart; on a 400 px row x goes from 390 to 190 in steps of 20.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 20f, y, 0));
        }
        // The up event ends where the last move did, 120 ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - row.getWidth() / 2f, y, 0));
    }
}
