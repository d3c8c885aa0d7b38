/*
 * Tests ServiceDetailActivity both when it is opened from shop 1's service list and when it is
 * built directly from an intent carrying a service bean. The first test follows a row tap to the
 * detail screen, checks the shown fields and the photo load, then deletes the service through the
 * confirmation dialog and reads the remaining ids from the server. The second test pins down how a
 * commission fraction is formatted as a percentage.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.follow;
import static com.jalsaria.TestSupport.tap;
import static com.jalsaria.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.bean.FindShopResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailDeleteTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
    }

    @Test
    public void aTappedServiceShowsItsDetailAndIsDeletedAfterConfirming() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        // Taps the second row; afterwards ids 1, 3 and 4 remain, so the service with id 2 is the
        // one removed.
        tap(ServiceItems.serviceList(store).getChildAt(1).findViewById(R.id.include_server_content));
        ServiceDetailActivity detail = follow(store, ServiceDetailActivity.class);

        assertEquals("服务详情", text(detail, R.id.tv_title));
        assertEquals("深层补水，改善干燥肌肤", text(detail, R.id.tv_service_introduce));
        assertEquals("238", text(detail, R.id.tv_service_price));
        assertEquals("15.0%", text(detail, R.id.tv_commission_scale));
        ImageView photo = (ImageView) detail.findViewById(R.id.iv_add_img);
        // The photo loads asynchronously, so the test waits for a drawable instead of checking at
        // once.
        TestSupport.waitFor(() -> photo.getDrawable() != null);

        tap(detail.findViewById(R.id.tv_preview));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要删除该项目？", shadowOf(ask).getMessage().toString());
        // Four services exist before confirming, so any change in the count comes from the
        // positive button alone.
        assertEquals(4, server.table("services").size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.waitFor(detail::isFinishing);
        assertEquals("[1,3,4]", ids());
    }

    @Test
    public void aCommissionOfSevenPercentShowsAsSevenPercent() {
        FindShopResult.ShopsBean.ShopServicesBean service = new FindShopResult.ShopsBean.ShopServicesBean();
        // The fraction is shown scaled by 100 with one decimal place, so 0.07 gives 7.0%.
        service.commission = 0.07;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("shopservice", service);
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        assertEquals("7.0%", text(detail, R.id.tv_commission_scale));
    }

    private String ids() {
        StringBuilder out = new StringBuilder("[");
        // The builder holds only "[" until the first id is appended, so a length above 1 marks
        // every later id as needing a leading comma.
        server.table("services").forEach(s -> out.append(out.length() > 1 ? "," : "").append(s.getAsJsonObject().get("id")));
        return out.append(']').toString();
    }

}
