/*
 * Edits shop 1's basic information on StoreManagementActivity, reached through MyManageActivity as
 * a signed-in owner, and checks what the server stores in row 0 of its shops table. Changes come
 * from typing, the type picker (whose result the test hands back itself), TestSupport.pickAddress
 * for the region, the wifi checkbox, and a simulated GPS fix read through a shadowed geocoder.
 * Each save is confirmed by waiting for the success toast. Selected fields are then compared
 * through TestSupport.values, and untouched fields, or a whole row after a refused save, must
 * match a snapshot.
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.tap;
import static com.jalsaria.TestSupport.values;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.pickAddress;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.ManageTypeActivity;
import com.jalsaria.views.activity.MyManageActivity;
import com.jalsaria.views.activity.StoreManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditShopBasicInfoTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        // Must come before manageShop1, whose MyManageActivity loads the signed-in owner's shops.
        TestSupport.signIn();
    }

    @Test
    public void editedBasicInformationIsSavedAndTheDetailsAreKept() {
        // Snapshot taken before editing, so fields the form never shows can be compared
        // afterwards.
        JsonObject before = shop1();
        StoreManagementActivity manage = manageShop1();
        assertEquals("悦美美容会所", text(manage, R.id.et_store_name));
        assertEquals("美容", text(manage, R.id.tv_manager_type));
        assertEquals("浙江杭州西湖", text(manage, R.id.tv_address));

        ((EditText) manage.findViewById(R.id.et_store_name)).setText("悦美美容会所宁波店");
        tap(manage, R.id.rl_store_category);
        // The type row starts ManageTypeActivity for a result; the test builds that activity from
        // the intent, picks an option, and delivers its result back to the screen by hand.
        Intent pickType = shadowOf(manage).getNextStartedActivityForResult().intent;
        ManageTypeActivity types = Robolectric.buildActivity(ManageTypeActivity.class, pickType).setup().get();
        tap(types, R.id.rb_meifa);
        tap(types, R.id.btn_confirm);
        shadowOf(manage).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("美发", text(manage, R.id.tv_manager_type));

        tap(manage, R.id.ll_address);
        // The three indices pick a province, city and area in the address picker; here they give
        // 浙江宁波鄞州区.
        pickAddress(2, 1, 2);
        assertEquals("浙江宁波鄞州区", text(manage, R.id.tv_address));
        ((EditText) manage.findViewById(R.id.et_address)).setText("中山东路1号");
        ((EditText) manage.findViewById(R.id.et_phonenumber)).setText("13900001111");
        // Ticking the box turns wifi off, with a toast, and the saved wifi value becomes 0.
        tap(manage, R.id.cb_wifi);
        assertEquals("不提供WIFI", ShadowToast.getTextOfLatestToast());

        tap(manage, R.id.btn_save_shop);
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject after = shop1();
        // The area is stored as 鄞州 although the screen shows 鄞州区.
        assertEquals("悦美美容会所宁波店 美发 浙江 宁波 鄞州 中山东路1号 13900001111 0 1 1",
                values(after, "name", "type", "province", "city", "area", "detailed_address", "tel", "wifi", "stopCart", "status"));
        // Fields the form does not edit must come back identical to the snapshot, so a save cannot
        // blank them.
        for (String kept : new String[]{"introduce", "shopImgs", "shopTeams", "longitude", "latitude"}) {
            assertEquals(before.get(kept), after.get(kept));
        }
    }

    @Test
    public void anEmptyNameDetailAddressOrPhoneIsAskedForAndNothingIsSaved() {
        JsonObject before = shop1();
        StoreManagementActivity manage = manageShop1();
        int[] fields = {R.id.et_store_name, R.id.et_address, R.id.et_phonenumber};
        String[] asks = {"请输入店铺名称", "请输入店铺详细地址", "请输入电话号码"};
        // Each field in turn is blanked with spaces while the others keep their values, so only
        // its own check can fire; the original text is restored before the next round.
        for (int i = 0; i < fields.length; i++) {
            EditText field = (EditText) manage.findViewById(fields[i]);
            String kept = field.getText().toString();
            field.setText("  ");
            tap(manage, R.id.btn_save_shop);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            field.setText(kept);
        }
        TestSupport.waitFor(() -> true);
        // No save got through, so the whole row still equals the snapshot.
        assertEquals(before, shop1());
    }

    @Test
    public void aMunicipalityIsSavedWithoutTheOldProvince() {
        StoreManagementActivity manage = manageShop1();
        tap(manage, R.id.ll_address);
        // These indices pick a municipality, shown as 北京朝阳 with no separate province name.
        pickAddress(0, 0, 2);
        assertEquals("北京朝阳", text(manage, R.id.tv_address));
        tap(manage, R.id.btn_save_shop);
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The province is stored empty, so the joined values start with a space before 北京 and 朝阳.
        assertEquals(" 北京 朝阳", values(shop1(), "province", "city", "area"));
    }

    @Test
    @Config(shadows = TestSupport.DeviceGeocoder.class)
    public void locatingFillsTheAddressAndSavesTheLocatedPlace() {
        // The permission, an enabled GPS provider and a simulated fix must all be in place before
        // the screen asks for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2084);
        here.setLongitude(120.2119);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        // The shadowed geocoder answers the fix with this place.
        TestSupport.DeviceGeocoder.place("浙江省", "杭州市", "滨江区", "杭州市滨江区江南大道88号");

        StoreManagementActivity manage = manageShop1();
        tap(manage, R.id.btn_loc);
        // The label shows city plus area, with the province dropped and 市 removed from the city.
        TestSupport.waitFor(() -> text(manage, R.id.tv_address).equals("杭州滨江区"));
        assertEquals("江南大道88号", text(manage, R.id.et_address));
        tap(manage, R.id.btn_save_shop);
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored province and city lose their 省 and 市 suffixes, the detail keeps only the
        // street part, and longitude and latitude come from the simulated fix.
        assertEquals("浙江 杭州 滨江区 江南大道88号 120.2119 30.2084",
                values(shop1(), "province", "city", "area", "detailed_address", "longitude", "latitude"));

        // An address picked after locating is the one saved next.
        tap(manage, R.id.ll_address);
        pickAddress(2, 1, 2);
        tap(manage, R.id.btn_save_shop);
        // This waits on the stored values rather than the toast, because the toast from the first
        // save would already match.
        TestSupport.waitFor(() -> values(shop1(), "province", "city", "area").equals("浙江 宁波 鄞州"));
    }

    /** Opens 我的店铺 and taps the approved shop 1, as the owner does. */
    static StoreManagementActivity manageShop1() {
        MyManageActivity list = Robolectric.buildActivity(MyManageActivity.class).setup().get();
        ListView shops = (ListView) list.findViewById(R.id.lv_my_manage);
        // Shops arrive asynchronously; the first row is taken to be shop 1.
        TestSupport.waitFor(() -> shops.getChildCount() > 0);
        // The click goes to the row's include_shop_content view, which starts
        // StoreManagementActivity with the shop in its intent.
        shops.getChildAt(0).findViewById(R.id.include_shop_content).performClick();
        return Robolectric.buildActivity(StoreManagementActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private JsonObject shop1() {
        // Row 0 of the shops table is shop 1.
        return server.table("shops").get(0).getAsJsonObject();
    }
}
