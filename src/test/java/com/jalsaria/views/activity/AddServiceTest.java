/*
 * Robolectric tests of the add-service form that opens from the store's service list. They cover a
 * full add stored on the stub server, the order in which the checks block an add, and the
 * permission retry on the image. setUp reseeds the server for each test, so the services table
 * starts with four rows and a new row gets id 5.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.follow;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps rows added by one test out of the next, and it points the
        // app's host property at the new server.
        server = TestSupport.freshServer();
    }

    @Test
    public void addingAServiceWithPhotoTypePriceAndCommissionStoresItOnTheShop() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        tap(store.findViewById(R.id.btn_add_item));
        AddServiceActivity add = follow(store, AddServiceActivity.class);
        assertEquals("添加新项目", text(add, R.id.tv_title));

        ServiceItems.pickPhoto(add, R.id.iv_add_img);
        // The upload reply comes on a server thread, so the looper runs until the form holds an
        // image URL; pressing next earlier would still see no photo.
        TestSupport.waitFor(() -> add.getImgUrl() != null);
        // These column indexes choose the type that the next line expects to read 女士烫发.
        ServiceItems.chooseType(add, R.id.rly_server_type, 1, 0);
        assertEquals("女士烫发", text(add, R.id.tv_service_type));
        ((EditText) add.findViewById(R.id.add_introduce)).setText("含洗剪吹");
        ((EditText) add.findViewById(R.id.et_service_price)).setText("120");
        ((Spinner) add.findViewById(R.id.commission_scale)).setSelection(1);
        tap(add.findViewById(R.id.bt_next));

        // The form finishes only after the server accepts the add, so the table is read after that
        // point.
        TestSupport.waitFor(add::isFinishing);
        JsonArray services = server.table("services");
        // The new service is appended last, under shop 1 of the seeded merchant.
        JsonObject added = services.get(services.size() - 1).getAsJsonObject();
        assertEquals(5, added.get("id").getAsInt());
        assertEquals(1, added.get("sid").getAsInt());
        assertEquals("女士烫发", added.get("name").getAsString());
        assertEquals("含洗剪吹", added.get("introduce").getAsString());
        assertEquals(120, added.get("price").getAsInt());
        // The delta is 0, so the stored value must be exactly 0.15, not a percent such as 15.
        assertEquals(0.15, added.get("commission").getAsDouble(), 0);
        // Seed images live under seed/, so an upload/ path proves that the picked photo was
        // stored.
        assertTrue(added.get("imgUrl").getAsString(), added.get("imgUrl").getAsString().startsWith("upload/"));
    }

    @Test
    public void aMissingOrDeletedPhotoNoTypeOrAZeroPriceStopsTheAdd() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        tap(store.findViewById(R.id.btn_add_item));
        AddServiceActivity add = follow(store, AddServiceActivity.class);
        ((EditText) add.findViewById(R.id.et_service_price)).setText("0");

        tap(add.findViewById(R.id.bt_next));
        // The photo is checked first: with nothing filled in, only its message shows.
        assertEquals("请上传一张图片", ShadowToast.getTextOfLatestToast());

        ServiceItems.pickPhoto(add, R.id.iv_add_img);
        TestSupport.waitFor(() -> add.getImgUrl() != null);
        tap(add.findViewById(R.id.bt_next));
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());

        ServiceItems.chooseType(add, R.id.rly_server_type, 0, 1);
        tap(add.findViewById(R.id.bt_next));
        assertEquals("请输入项目价格", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_service_price)).setText("120");
        // Deleting the photo after a valid price shows that the check looks at the current image,
        // not at whether one was ever uploaded.
        ServiceItems.deletePhoto(add, R.id.iv_add_img);
        tap(add.findViewById(R.id.bt_next));
        assertEquals("请上传一张图片", ShadowToast.getTextOfLatestToast());

        // Four presses give four toasts: each press stopped at one failed check, and none reached
        // the server.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(4, server.table("services").size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void anEmptyPriceStopsTheAdd() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        tap(store.findViewById(R.id.btn_add_item));
        AddServiceActivity add = follow(store, AddServiceActivity.class);
        ServiceItems.pickPhoto(add, R.id.iv_add_img);
        TestSupport.waitFor(() -> add.getImgUrl() != null);
        ServiceItems.chooseType(add, R.id.rly_server_type, 0, 1);
        // An empty price field takes a different path from 0 but must give the same message.
        tap(add.findViewById(R.id.bt_next));

        assertEquals("请输入项目价格", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.table("services").size());
    }

    @Test
    public void afterADenialATapOnTheImageAsksAgainAndTheGrantOpensTheGallery() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        tap(store.findViewById(R.id.btn_add_item));
        AddServiceActivity add = follow(store, AddServiceActivity.class);

        // The helper returns the intent that the image tap started once permission is granted, and
        // that intent must target the photo picker.
        assertEquals(PhotoPickerActivity.class.getName(), ServiceItems.grantAfterDenial(add, R.id.iv_add_img).getComponent().getClassName());
    }

}
