/*
 * Tests the first shop-opening form, RegisterStoreActivity, against the stub server from
 * freshServer, after signIn and deviceStorage. The helpers type into fields and pick the shop type
 * in ManageTypeActivity, whose result handBack returns to the form. They also choose a province,
 * city and area in the address picker, and supply ID and licence pictures from the gallery or the
 * camera, each in one colour. After 下一步 the tests read the shop the server stored last. They
 * compare its fields, joined by values with single spaces, and the colours of its images with what
 * was entered. Other tests cover locating by GPS, the form's own checks and a refusal by the
 * server.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.colourOf;
import static com.jalsaria.TestSupport.deviceStorage;
import static com.jalsaria.TestSupport.handBack;
import static com.jalsaria.TestSupport.pickFromGallery;
import static com.jalsaria.TestSupport.picture;
import static com.jalsaria.TestSupport.takePhoto;
import static com.jalsaria.TestSupport.tap;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.type;
import static com.jalsaria.TestSupport.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Opening a shop, step 1: the basic information (RegisterStoreActivity) up to 下一步. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopBasicInformationTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn();
        deviceStorage();
    }

    @Test
    public void basicInformationOpensTheShopUnderReviewAndLeadsToTheDetails() throws Exception {
        // Each picture is a single colour, so colourOf can later tell which upload ended in which
        // field of the stored shop.
        Uri front = picture("id_front.png", Color.RED);
        Uri licence = picture("licence.png", Color.BLUE);
        LandingPageActivity landing = Robolectric.setupActivity(LandingPageActivity.class);
        tap(landing.findViewById(R.id.btn_create_store));
        // The form is built from the intent the landing page started, so any extras that page adds
        // reach the form as in the app.
        RegisterStoreActivity form = Robolectric.buildActivity(RegisterStoreActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        assertEquals("基本信息", text(form, R.id.tv_title));

        type(form, R.id.et_store_name, "云裳美发沙龙");
        chooseType(form, R.id.rb_meifa);
        // The rows index the province, city and area columns: 2, 0, 1 picks 浙江, 杭州 and 西湖, shown
        // joined in the next assert.
        pickAddress(form, 2, 0, 1);
        assertEquals("浙江杭州西湖", text(form, R.id.tv_address));
        type(form, R.id.et_address, "文一路55号");
        type(form, R.id.et_phonenumber, "13912345678");
        // One tap ticks the wifi box, which the stored shop shows as wifi 1. The untouched
        // stopCart stays 0.
        tap(form.findViewById(R.id.cb_wifi));
        type(form, R.id.et_owner_name, "张伟");
        pickFromGallery(form, form.findViewById(R.id.iv_phone_positive), front);
        takePhoto(form, form.findViewById(R.id.iv_phone_back), Color.GREEN);
        pickFromGallery(form, form.findViewById(R.id.ll_business_license), licence);
        tap(form.findViewById(R.id.btn_next));
        // The save is answered asynchronously, so the test waits until the next activity has been
        // recorded.
        TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals(EditTeamActivity.class.getName(), details.getComponent().getClassName());
        // The latest dialog, the one shown while saving, must already be closed when the next
        // screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject shop = lastShop();
        // EditTeamActivity receives the new shop's id as the string extra sid, matching the shop
        // the server appended last.
        assertEquals(shop.get("id").getAsString(), details.getStringExtra("sid"));
        // uid 1 is the signed-in user and status 0 is the state the new shop is stored with. The
        // values come in the order the names are given.
        assertEquals("1 0 云裳美发沙龙 美发 浙江 杭州 西湖 文一路55号 13912345678 1 0 张伟",
                values(shop, "uid", "status", "name", "type", "province", "city", "area", "detailed_address", "tel",
                        "wifi", "stopCart", "shopusername"));
        assertEquals(Color.RED, colourOf(shop.get("idA").getAsString()));
        assertEquals(Color.GREEN, colourOf(shop.get("idB").getAsString()));
        assertEquals(Color.BLUE, colourOf(shop.get("licenseA").getAsString()));
    }

    @Test
    @Config(shadows = TestSupport.DeviceGeocoder.class)
    public void locatingFillsTheAddressAndSendsTheLocatedPlace() throws Exception {
        // The geocoder shadow named in @Config answers with this place, so locating fills the form
        // from it.
        TestSupport.DeviceGeocoder.place("浙江省", "杭州市", "西湖区", "浙江省杭州市西湖区文三路100号");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A last known GPS fix is set before the form starts. Its longitude and latitude are what
        // the stored shop must carry.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        RegisterStoreActivity form = Robolectric.setupActivity(RegisterStoreActivity.class);

        tap(form.findViewById(R.id.btn_loc));
        TestSupport.waitFor(() -> !text(form, R.id.tv_address).isEmpty());
        // The form shows city and area, 杭州西湖区, in tv_address, and province plus street in
        // et_address. The stored record instead splits them into province 浙江, city 杭州 and area
        // 西湖区.
        assertEquals("杭州西湖区", text(form, R.id.tv_address));
        assertEquals("浙江省文三路100号", text(form, R.id.et_address));
        type(form, R.id.et_store_name, "西湖美甲");
        chooseType(form, R.id.rb_meijia);
        type(form, R.id.et_phonenumber, "13912345678");
        type(form, R.id.et_owner_name, "张伟");
        takePhoto(form, form.findViewById(R.id.iv_phone_positive), Color.RED);
        takePhoto(form, form.findViewById(R.id.iv_phone_back), Color.GREEN);
        takePhoto(form, form.findViewById(R.id.ll_business_license), Color.BLUE);
        tap(form.findViewById(R.id.btn_next));
        TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        assertEquals("西湖美甲 浙江 杭州 西湖区 浙江省文三路100号 120.1551 30.2741",
                values(lastShop(), "name", "province", "city", "area", "detailed_address", "longitude", "latitude"));
    }

    @Test
    public void theFormChecksStopNextUntilEverythingIsThere() throws Exception {
        RegisterStoreActivity form = Robolectric.setupActivity(RegisterStoreActivity.class);
        // With every field empty the first message concerns the shop name, so the name is checked
        // before the other fields.
        tap(form.findViewById(R.id.btn_next));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_store_name, "云裳美发沙龙");
        chooseType(form, R.id.rb_meirong);
        pickAddress(form, 0, 0, 0);
        assertEquals("北京东城", text(form, R.id.tv_address));
        type(form, R.id.et_address, "东四十条1号");
        type(form, R.id.et_phonenumber, "1391234567");
        type(form, R.id.et_owner_name, "张伟");
        tap(form.findViewById(R.id.btn_next));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        // A 13-digit number starting with 86 passes the phone check, since the next message
        // already asks for the ID front photo.
        type(form, R.id.et_phonenumber, "8613912345678");
        tap(form.findViewById(R.id.btn_next));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        takePhoto(form, form.findViewById(R.id.iv_phone_positive), Color.RED);
        takePhoto(form, form.findViewById(R.id.iv_phone_back), Color.GREEN);
        tap(form.findViewById(R.id.btn_next));
        assertEquals("请上传营业执照照片", ShadowToast.getTextOfLatestToast());

        // No ProgressDialog became the latest dialog, no screen started, and the shops table still
        // holds its three seed rows, so none of the checks let a request through.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertEquals(3, server.table("shops").size());
    }

    @Test
    @Config(shadows = TestSupport.DeviceGeocoder.class)
    public void anAddressPickedAfterLocatingIsTheOneSent() throws Exception {
        TestSupport.DeviceGeocoder.place("浙江省", "杭州市", "西湖区", "浙江省杭州市西湖区文三路100号");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix has no coordinates set; it only has to make locating fill tv_address before
        // fillIn picks an address.
        shadowOf(locations).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        RegisterStoreActivity form = Robolectric.setupActivity(RegisterStoreActivity.class);
        tap(form.findViewById(R.id.btn_loc));
        TestSupport.waitFor(() -> !text(form, R.id.tv_address).isEmpty());

        fillIn(form);
        tap(form.findViewById(R.id.btn_next));
        TestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The stored place comes from the picker rows 2, 1, 2 in fillIn, not from the geocoded
        // 浙江省杭州市西湖区 address.
        assertEquals("浙江 宁波 鄞州 中山东路1号", values(lastShop(), "province", "city", "area", "detailed_address"));
    }

    @Test
    public void aRefusalOfTheServerClosesTheDialogAndIsShown() throws Exception {
        PrefUtils.setString(app, "u_userId", "99"); // a login the server no longer knows
        // The id set above replaces the one signIn saved, so the save is sent for user 99.
        RegisterStoreActivity form = Robolectric.setupActivity(RegisterStoreActivity.class);
        fillIn(form);
        tap(form.findViewById(R.id.btn_next));
        // The wait ends once the dialog has closed. The toast then carries the server's message,
        // and no next screen may have started.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("用户不存在，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Every field of the form, with the address picked: 浙江 宁波 鄞州. */
    private static void fillIn(RegisterStoreActivity form) {
        type(form, R.id.et_store_name, "甬城美发");
        chooseType(form, R.id.rb_meifa);
        pickAddress(form, 2, 1, 2);
        type(form, R.id.et_address, "中山东路1号");
        type(form, R.id.et_phonenumber, "13912345678");
        type(form, R.id.et_owner_name, "张伟");
        takePhoto(form, form.findViewById(R.id.iv_phone_positive), Color.RED);
        takePhoto(form, form.findViewById(R.id.iv_phone_back), Color.GREEN);
        takePhoto(form, form.findViewById(R.id.ll_business_license), Color.BLUE);
    }

    /** 店铺类型: ManageTypeActivity, a radio button, 确定; its result goes back to the form. */
    private static void chooseType(RegisterStoreActivity form, int radio) {
        tap(form.findViewById(R.id.rl_store_category));
        // The tap on the category row starts ManageTypeActivity, and that intent builds the
        // screen, so handBack answers the form's own request.
        Intent request = shadowOf(form).getNextStartedActivity();
        Activity types = Robolectric.buildActivity(ManageTypeActivity.class, request).setup().get();
        tap(types.findViewById(radio));
        tap(types.findViewById(R.id.btn_confirm));
        handBack(form, types);
    }

    /** The address picker: a row in each of its three columns (province, city, area), then 确定. */
    private static void pickAddress(RegisterStoreActivity form, int... rows) {
        tap(form.findViewById(R.id.ll_address));
        TestSupport.pickAddress(rows);
    }

    private JsonObject lastShop() {
        // The shop created by the save is appended last to the shops table, so this reads the
        // newest one.
        return server.table("shops").get(server.table("shops").size() - 1).getAsJsonObject();
    }
}
