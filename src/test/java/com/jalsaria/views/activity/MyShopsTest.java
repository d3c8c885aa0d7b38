/*
 * Follows a signed-in merchant from the store-management tab into MyManageActivity and checks how
 * each shop row looks and reacts. The first shop shows a 管理 link and opens StoreManagementActivity
 * with the shop as a serializable extra. The second shop, under review and later refused, opens
 * nothing. The refusal is made by a direct HTTP post to the stub server between two openings of
 * the list. A left swipe then exposes a delete button, whose effect is checked both in the adapter
 * and in the server's shops table.
 */
package com.jalsaria.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.bean.FindShopResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyShopsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
    }

    @Test
    public void myShopsShowTheirStateOnlyAnApprovedOneOpensAndSwipeDeleteRemovesOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_store_manage).performClick();
        // lly_my_store belongs to the store-management fragment and exists only once the tab
        // switch has taken effect, hence the wait before clicking it.
        TestSupport.waitFor(() -> main.findViewById(R.id.lly_my_store) != null);
        main.findViewById(R.id.lly_my_store).performClick();
        Intent myShops = shadowOf(main).getNextStartedActivity();
        assertEquals(MyManageActivity.class.getName(), myShops.getComponent().getClassName());

        MyManageActivity list = open(myShops);
        assertEquals("TextView tv_apply_name: 悦美美容会所\nTextView iv_go: 管理 >\n", shown(list, 0));
        assertEquals("TextView tv_apply_name: 悦美美甲店\nTextView tv_status: 审核中\n", shown(list, 1));
        row(list, 1).findViewById(R.id.include_shop_content).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());

        // The staff turn shop 2 down; the list shows it when opened again.
        post("shop/updateAndroidShop", "id", "2", "status", "2");
        // A new MyManageActivity is built from the same intent, so the list is loaded again and
        // shows the new status 2.
        list = open(myShops);
        assertEquals("TextView tv_apply_name: 悦美美甲店\nTextView tv_status_chang: 审核未通过\n", shown(list, 1));
        row(list, 1).findViewById(R.id.include_shop_content).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());

        swipeLeft(row(list, 1));
        // A positive scrollX means the row has slid left, which uncovers tv_deletes.
        assertTrue(row(list, 1).getScrollX() > 0);
        row(list, 1).findViewById(R.id.tv_deletes).performClick();
        ListView shops = (ListView) list.findViewById(R.id.lv_my_manage);
        TestSupport.waitFor(() -> shops.getAdapter().getCount() == 1);
        // The seed held three shops, with ids 1, 2 and 3. Deleting shop 2 leaves ids 1 and 3 on
        // the server, while the list drops from its two rows to one.
        assertEquals(2, server.table("shops").size());
        assertEquals(3, server.table("shops").get(1).getAsJsonObject().get("id").getAsInt());

        row(list, 0).findViewById(R.id.include_shop_content).performClick();
        Intent manage = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreManagementActivity.class.getName(), manage.getComponent().getClassName());
        FindShopResult.ShopsBean shop = (FindShopResult.ShopsBean) manage.getSerializableExtra("shop");
        assertEquals(1, shop.getId());
        assertEquals("悦美美容会所", shop.getName());
    }

    private static MyManageActivity open(Intent intent) {
        MyManageActivity list = Robolectric.buildActivity(MyManageActivity.class, intent).setup().get();
        ListView shops = (ListView) list.findViewById(R.id.lv_my_manage);
        TestSupport.waitFor(() -> shops.getChildCount() > 0);
        return list;
    }

    private static View row(MyManageActivity list, int position) {
        // getChildAt counts visible children, so position matches the adapter position only while
        // the first row is at the top.
        return ((ListView) list.findViewById(R.id.lv_my_manage)).getChildAt(position);
    }

    private static String shown(MyManageActivity list, int position) {
        return TestSupport.describe(row(list, position).findViewById(R.id.include_shop_content));
    }

    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // The touch runs from 10 px inside the right edge to the middle and then to x = 10, all at
        // y = 10. For a 400 px row that is 390, 200, 10 and 10, each event 10 ms after the one
        // before.
        int[][] moves = {{MotionEvent.ACTION_DOWN, row.getWidth() - 10}, {MotionEvent.ACTION_MOVE, row.getWidth() / 2},
                {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}};
        for (int[] move : moves) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, move[0], move[1], 10, 0));
        }
    }

    /** A request to the server as its staff would make it. */
    private static void post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Parameters come as name, value pairs, so ("id", "2", "status", "2") sends id=2 and
        // status=2. An odd count ends in an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The call runs synchronously and its response is closed at once, so the change is on the
        // server before the list is opened again.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("wddj.host") + "/" + path)
                .post(form.build()).build()).execute().close();
    }
}
