/*
 * Robolectric tests of editing a seeded service. Each test reaches 保湿护水, the second service of
 * shop 1, through the store list, its detail screen and 编辑. The tests check that the form is
 * prefilled from the seed, then save changes, or a photo that was picked and then deleted, to a
 * freshly seeded stub server and read the stored row back.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.follow;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
    }

    @Test
    public void editingAServiceChangesPhotoTypePriceIntroductionAndCommissionOnTheServer() throws Exception {
        EditServiceActivity edit = editSecondService();

        // Every prefilled value comes from the seeded row: name, price 238, introduction, and
        // commission 0.15 shown as 15%.
        assertEquals("项目编辑", text(edit, R.id.tv_title));
        assertEquals("保湿护水", text(edit, R.id.tv));
        assertEquals("238", text(edit, R.id.et));
        assertEquals("深层补水，改善干燥肌肤", text(edit, R.id.et_service_introduce));
        Spinner commission = (Spinner) edit.findViewById(R.id.commission_scale);
        assertEquals("15%", commission.getSelectedItem());

        // The old URL is kept because the form already holds one, so waiting for a non-null URL,
        // as the add test does, would pass at once.
        String oldUrl = edit.getImgUrl();
        ServiceItems.pickPhoto(edit, R.id.iv);
        TestSupport.waitFor(() -> !edit.getImgUrl().equals(oldUrl));
        // These column indexes choose the type that the next line expects to read 女士理发.
        ServiceItems.chooseType(edit, R.id.ll, 1, 2);
        assertEquals("女士理发", text(edit, R.id.tv));
        ((EditText) edit.findViewById(R.id.et)).setText("99");
        ((EditText) edit.findViewById(R.id.et_service_introduce)).setText("洗剪吹");
        // Position 2 is one step past the 15% entry and is saved as 0.2.
        commission.setSelection(2);
        tap(edit.findViewById(R.id.btn_save));

        TestSupport.waitFor(edit::isFinishing);
        // Row 1 is the edited service, and its id 2 and shop id 1 must survive the save.
        JsonObject service = server.table("services").get(1).getAsJsonObject();
        assertEquals(2, service.get("id").getAsInt());
        assertEquals(1, service.get("sid").getAsInt());
        assertEquals("女士理发", service.get("name").getAsString());
        assertEquals(99, service.get("price").getAsInt());
        assertEquals("洗剪吹", service.get("introduce").getAsString());
        assertEquals(0.2, service.get("commission").getAsDouble(), 0);
        // Any URL other than the seed's shows that the new upload replaced the image.
        assertNotEquals("seed/service_2.png", service.get("imgUrl").getAsString());
    }

    @Test
    public void aNewPhotoDeletedInThePreviewIsNotSavedAndTheOldOneStays() throws Exception {
        EditServiceActivity edit = editSecondService();

        String oldUrl = edit.getImgUrl();
        ServiceItems.pickPhoto(edit, R.id.iv);
        TestSupport.waitFor(() -> !edit.getImgUrl().equals(oldUrl));
        // Deleting the new photo must bring back the previous URL rather than clear it, so the
        // save keeps seed/service_2.png.
        ServiceItems.deletePhoto(edit, R.id.iv);
        tap(edit.findViewById(R.id.btn_save));

        TestSupport.waitFor(edit::isFinishing);
        assertEquals("seed/service_2.png", server.table("services").get(1).getAsJsonObject().get("imgUrl").getAsString());
    }

    @Test
    public void afterADenialATapOnTheImageAsksAgainAndTheGrantOpensTheGallery() throws Exception {
        EditServiceActivity edit = editSecondService();

        assertEquals(PhotoPickerActivity.class.getName(), ServiceItems.grantAfterDenial(edit, R.id.iv).getComponent().getClassName());
    }

    /** 保湿护水 in shop 1's list, its detail, then 编辑. */
    private static EditServiceActivity editSecondService() throws Exception {
        StoreManagementActivity store = ServiceItems.openServiceList();
        // Child 1 is the second row only while the list shows its top, which holds for a freshly
        // opened list.
        tap(ServiceItems.serviceList(store).getChildAt(1).findViewById(R.id.include_server_content));
        ServiceDetailActivity detail = follow(store, ServiceDetailActivity.class);
        tap(detail.findViewById(R.id.btn_edit_service));
        // follow fails the test if the detail screen started any other screen.
        return follow(detail, EditServiceActivity.class);
    }
}
