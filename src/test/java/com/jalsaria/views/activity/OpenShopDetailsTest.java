/*
 * Tests the second shop-opening form, EditTeamActivity, opened directly with sid 2 against the
 * stub server from freshServer, after signIn and deviceStorage, with gallery reading granted. Shop
 * photos go through the photo picker and its preview pager, each returned with handBack. Team
 * members are added as rows of lv_team and filled through typeInRow. submit clicks bt_next and
 * waits for the review notice. Shop 2 in the server's shops table is then compared field by field,
 * with colourOf telling the uploaded pictures apart.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.colourOf;
import static com.jalsaria.TestSupport.deviceStorage;
import static com.jalsaria.TestSupport.find;
import static com.jalsaria.TestSupport.handBack;
import static com.jalsaria.TestSupport.pickFromGallery;
import static com.jalsaria.TestSupport.picture;
import static com.jalsaria.TestSupport.takePhoto;
import static com.jalsaria.TestSupport.tap;
import static com.jalsaria.TestSupport.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

/** Opening a shop, step 2: introduction, shop photos and team (EditTeamActivity) up to the review notice. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopDetailsTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn();
        deviceStorage();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void detailsPutTheIntroductionPhotosAndTeamOnTheShopUnderReview() throws Exception {
        // Four one-colour pictures are put on the device: three for the gallery grid, and the
        // yellow one, whose Uri is used later for a head photo.
        picture("shop_a.png", Color.RED);
        picture("shop_b.png", Color.GREEN);
        picture("shop_c.png", Color.BLUE);
        Uri portrait = picture("staff.png", Color.YELLOW);
        // Shop 2 of the seed stands under review, as addAnShop leaves a new shop; its sid as RegisterStoreActivity passes it.
        EditTeamActivity details = Robolectric.buildActivity(EditTeamActivity.class,
                new Intent(app, EditTeamActivity.class).putExtra("sid", "2")).setup().get();
        assertEquals("详细信息", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) details.findViewById(R.id.add_content)).setText("十年老店，环境优雅");

        // The add tile opens the gallery: three photos, 完成. A thumbnail opens the preview: 删除 the second.
        tap(photoTile(details, 0));
        PhotoPickerActivity gallery = Robolectric.buildActivity(PhotoPickerActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        AdapterView<?> grid = find(gallery.getWindow().getDecorView(), AdapterView.class, null);
        for (int i = 0; i < 3; i++) {
            // Positions 0, 1 and 2 of the picker grid are clicked with a null view, so only
            // position and id are given.
            grid.performItemClick(null, i, i);
        }
        tap(find(gallery.getWindow().getDecorView(), Button.class, "完成"));
        handBack(details, gallery);
        // Tile 1 opens the preview of a picked photo. Deleting it there and handing the preview
        // back leaves two photos, stored later as red and blue.
        tap(photoTile(details, 1));
        PhotoPagerActivity preview = Robolectric.buildActivity(PhotoPagerActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        tap(find(preview.getWindow().getDecorView(), Button.class, "删除"));
        preview.finish();
        handBack(details, preview);
        // Three children remain: the two photos left after the delete plus one more tile.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recyclerView)).getChildCount());

        // 添加 three members: the first with name, job and a head photo from the gallery, the second
        // with a name and a head photo by 拍照, the third deleted again.
        tap(details.findViewById(R.id.iv_add_employee));
        typeInRow(details, 0, R.id.et_team_name, "李娜");
        typeInRow(details, 0, R.id.et_team_job, "美发师");
        pickFromGallery(details, teamRow(details, 0).findViewById(R.id.iv_team_head), portrait);
        tap(details.findViewById(R.id.iv_add_employee));
        typeInRow(details, 1, R.id.et_team_name, "王芳");
        takePhoto(details, teamRow(details, 1).findViewById(R.id.iv_team_head), Color.MAGENTA);
        tap(details.findViewById(R.id.iv_add_employee));
        typeInRow(details, 2, R.id.et_team_name, "赵敏");
        // The third row is deleted right after typing, so only two members should reach the
        // server.
        tap(teamRow(details, 2).findViewById(R.id.ib_delete));

        submit(details);
        // Confirming the review notice must start MainActivity and finish this screen.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());

        // Index 1 of the shops table is shop 2, the one whose sid was passed.
        JsonObject shop = server.table("shops").get(1).getAsJsonObject();
        assertEquals("2 0 十年老店，环境优雅", values(shop, "id", "status", "introduce"));
        JsonArray photos = shop.getAsJsonArray("shopImgs");
        assertEquals(2, photos.size());
        assertEquals(Color.RED, colourOf(photos.get(0).getAsJsonObject().get("url").getAsString()));
        assertEquals(Color.BLUE, colourOf(photos.get(1).getAsJsonObject().get("url").getAsString()));
        JsonArray team = shop.getAsJsonArray("shopTeams");
        assertEquals(2, team.size());
        assertEquals("李娜 美发师", values(team.get(0).getAsJsonObject(), "name", "job"));
        assertEquals(Color.YELLOW, colourOf(team.get(0).getAsJsonObject().get("head").getAsString()));
        // The second member has no job, so values joins an empty job and the text ends in a space.
        assertEquals("王芳 ", values(team.get(1).getAsJsonObject(), "name", "job"));
        assertEquals(Color.MAGENTA, colourOf(team.get(1).getAsJsonObject().get("head").getAsString()));
    }

    @Test
    public void removingAMemberKeepsTheOthersAsTyped() throws Exception {
        EditTeamActivity details = Robolectric.buildActivity(EditTeamActivity.class,
                new Intent(app, EditTeamActivity.class).putExtra("sid", "2")).setup().get();
        String[] names = {"李娜", "王芳", "赵敏"};
        for (int i = 0; i < names.length; i++) {
            tap(details.findViewById(R.id.iv_add_employee));
            typeInRow(details, i, R.id.et_team_name, names[i]);
        }
        typeInRow(details, 1, R.id.et_team_name, "王芳芳");
        // Deleting row 0 moves 王芳芳 and 赵敏 up to rows 0 and 1. The new member's row is therefore
        // index 2, and the job typed into row 0 goes to 王芳芳.
        tap(teamRow(details, 0).findViewById(R.id.ib_delete));
        tap(details.findViewById(R.id.iv_add_employee));
        typeInRow(details, 2, R.id.et_team_name, "周婷");
        typeInRow(details, 0, R.id.et_team_job, "店长");

        submit(details);
        StringBuilder team = new StringBuilder();
        for (JsonElement member : server.table("shops").get(1).getAsJsonObject().getAsJsonArray("shopTeams")) {
            team.append(member.getAsJsonObject().get("name").getAsString()).append(' ');
        }
        // Names come back in row order with the rename kept. Each is followed by a space, so the
        // expected text ends with one.
        assertEquals("王芳芳 赵敏 周婷 ", team.toString());
    }

    @Test
    public void theAddTileAsksForTheGalleryAndOpensItOnTheGrant() {
        // The denial overrides the grant from setUp, so tapping the add tile must ask for the
        // permission first.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditTeamActivity details = Robolectric.buildActivity(EditTeamActivity.class,
                new Intent(app, EditTeamActivity.class).putExtra("sid", "2")).setup().get();
        tap(photoTile(details, 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric records the request without answering it. The test therefore grants the
        // permission and delivers the result itself, using the recorded request code.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedUploadEndsTheWaitWithTheServersWord() throws Exception {
        EditTeamActivity details = Robolectric.buildActivity(EditTeamActivity.class,
                new Intent(app, EditTeamActivity.class).putExtra("sid", "2")).setup().get();
        // Meanwhile the shop is deleted on another phone.
        new URL(System.getProperty("wddj.host") + "/shop/delShop?id=2").openStream().close();
        // The shop was removed on the server just before this tap, so the save is sent for a shop
        // that no longer exists.
        tap(details.findViewById(R.id.bt_next));
        // The wait ends only on the server's message, and the dialog shown while saving must be
        // closed by then.
        TestSupport.waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 完成: the photos are encoded, sent, and the review notice comes. */
    private static void submit(EditTeamActivity details) {
        tap(details.findViewById(R.id.bt_next));
        // Only the review notice ends the wait; an alert dialog with other text does not.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提交成功，工作人员会在两个工作日内给出反馈".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private static View photoTile(EditTeamActivity details, int position) {
        // Idling the main looper runs pending layout and adapter work, so getChildAt sees tiles
        // added by the last tap.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) details.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out children, so the position matches the adapter position only
        // while the grid is not scrolled.
        return grid.getChildAt(position).findViewById(R.id.iv_add_shop_picture);
    }

    private static View teamRow(EditTeamActivity details, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) details.findViewById(R.id.lv_team)).getChildAt(position);
    }

    private static void typeInRow(EditTeamActivity details, int row, int field, String text) {
        ((EditText) teamRow(details, row).findViewById(field)).setText(text);
    }
}
