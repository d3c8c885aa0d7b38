/*
 * Drives the shop-details page of the store-management screen against a fresh stub server. Each
 * test opens shop 1's management screen through EditShopBasicInfoTest.manageShop1(), taps the
 * details button, edits the introduction, photo grid or team list, and taps save. It then reads
 * the shop back from the server's "shops" table. Picking and previewing photos go through the
 * photo-picker library's activities: each is built from the intent the screen starts, and handBack
 * returns its result. A save ends when its progress dialog stops showing, and a failure is checked
 * through the latest toast.
 */
package com.jalsaria.views.fragment;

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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.StoreManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditShopDetailsTest {

    /**
     * Stub backend, new for each test; its tables are where the effect of a save is checked.
     */
    private StubServer server;

    /**
     * Every test starts signed in, with a fresh server, deviceStorage() and gallery reads granted;
     * the permission test below revokes the grant itself.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
        deviceStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void editedIntroductionPhotosAndTeamAreSaved() throws Exception {
        // Three solid-colour gallery pictures. colourOf reads an uploaded file back, and its
        // colour shows which picture it came from. Only face's Uri is kept, for the new member's
        // head.
        picture("garden.png", Color.GREEN);
        picture("lobby.png", Color.BLUE);
        Uri face = picture("face.png", Color.YELLOW);
        StoreManagementActivity manage = EditShopBasicInfoTest.manageShop1();
        tap(manage.findViewById(R.id.btn_detail_message));
        RecyclerView photos = (RecyclerView) manage.findViewById(R.id.recyclerView);
        ListView members = (ListView) manage.findViewById(R.id.listView);
        // The page opens filled from the seed: the introduction, three shop photos plus the add
        // tile (four children) and two members.
        assertEquals("专注面部与身体护理十年，环境安静舒适，提供免费停车和无线网络。", text(manage.findViewById(R.id.add_content)));
        assertEquals(4, photos.getChildCount());
        assertEquals("王丽 美容师|刘敏 店长|", shown(members));

        ((EditText) manage.findViewById(R.id.add_content)).setText("新装修的店面，欢迎光临。");
        // Two photos from the gallery, then the first shop photo deleted in the preview.
        tap(photos.getChildAt(3).findViewById(R.id.iv_add_shop_picture));
        // The add tile starts the picker for a result. The test builds that picker from the same
        // intent, ticks the first two grid cells and confirms, and handBack delivers the picker's
        // result to the screen.
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        find(picker.getWindow().getDecorView(), Button.class, "完成").performClick();
        handBack(manage, picker);
        // Tapping a photo rather than the add tile opens the pager preview on it. Deleting there
        // and going back hands the shortened list back.
        tap(photos.getChildAt(0).findViewById(R.id.iv_add_shop_picture));
        Intent preview = shadowOf(manage).getNextStartedActivityForResult().intent;
        ActivityController<PhotoPagerActivity> pager = Robolectric.buildActivity(PhotoPagerActivity.class, preview).setup();
        find(pager.get().getWindow().getDecorView(), Button.class, "删除").performClick();
        pager.get().onBackPressed();
        handBack(manage, pager.get());
        // 3 seeded + 2 picked − 1 deleted = 4 photos, plus the add tile = 5 children.
        assertEquals(5, photos.getChildCount());

        // Member 2 deleted, member 1 edited, a new member with a head photo from the gallery.
        tap(members.getChildAt(1).findViewById(R.id.ib_delete));
        ((EditText) members.getChildAt(0).findViewById(R.id.et_team_name)).setText("王丽丽");
        ((EditText) members.getChildAt(0).findViewById(R.id.et_team_job)).setText("高级美容师");
        // The new member row appears at index 1 because member 2's row was just removed, so the
        // next lines edit child 1.
        tap(manage.findViewById(R.id.iv_add_employee));
        ((EditText) members.getChildAt(1).findViewById(R.id.et_team_name)).setText("赵雪");
        ((EditText) members.getChildAt(1).findViewById(R.id.et_team_job)).setText("美甲师");
        // Uses face's Uri, so the saved head must come out yellow.
        pickFromGallery(manage, members.getChildAt(1).findViewById(R.id.iv_team_head), face);

        // Saving shows a progress dialog, and the save is over, whether it succeeded or failed,
        // once the dialog stops showing.
        tap(manage.findViewById(R.id.bt_next));
        Dialog saving = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !saving.isShowing());
        JsonObject shop = server.table("shops").get(0).getAsJsonObject();
        assertEquals("新装修的店面，欢迎光临。", shop.get("introduce").getAsString());
        // The name is not edited on this page, and the save must keep it.
        assertEquals("悦美美容会所", shop.get("name").getAsString());
        JsonArray team = shop.getAsJsonArray("shopTeams");
        assertEquals(2, team.size());
        assertEquals("王丽丽 高级美容师", values(team.get(0).getAsJsonObject(), "name", "job"));
        assertEquals("赵雪 美甲师", values(team.get(1).getAsJsonObject(), "name", "job"));
        assertEquals(Color.YELLOW, colourOf(team.get(1).getAsJsonObject().get("head").getAsString()));
        // Saved order: the two seeded photos left after deleting the first, then the picked
        // pictures, yellow before green.
        JsonArray saved = shop.getAsJsonArray("shopImgs");
        assertEquals(4, saved.size());
        assertEquals(colourOf("seed/shop1_photo2.png"), colourOf(url(saved, 0)));
        assertEquals(colourOf("seed/shop1_photo3.png"), colourOf(url(saved, 1)));
        assertEquals(Color.YELLOW, colourOf(url(saved, 2)));
        assertEquals(Color.GREEN, colourOf(url(saved, 3)));
    }

    @Test
    public void editsOfSeveralMembersACameraHeadAndAMemberWithoutAHeadPhotoAreSaved() throws Exception {
        StoreManagementActivity manage = EditShopBasicInfoTest.manageShop1();
        tap(manage.findViewById(R.id.btn_detail_message));
        ListView team = (ListView) manage.findViewById(R.id.listView);
        ((EditText) team.getChildAt(0).findViewById(R.id.et_team_job)).setText("高级美容师");
        // The camera head replaces member 1's seeded head. takePhoto supplies a cyan picture so
        // the upload can be told apart.
        takePhoto(manage, team.getChildAt(0).findViewById(R.id.iv_team_head), Color.CYAN);
        ((EditText) team.getChildAt(1).findViewById(R.id.et_team_name)).setText("刘敏敏");
        // The third row gets no head. The save must still go through and store an empty head
        // string for it.
        tap(manage.findViewById(R.id.iv_add_employee));
        ((EditText) team.getChildAt(2).findViewById(R.id.et_team_name)).setText("赵雪");
        ((EditText) team.getChildAt(2).findViewById(R.id.et_team_job)).setText("美甲师");

        tap(manage.findViewById(R.id.bt_next));
        Dialog saving = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !saving.isShowing());
        JsonArray saved = server.table("shops").get(0).getAsJsonObject().getAsJsonArray("shopTeams");
        assertEquals(3, saved.size());
        assertEquals("王丽 高级美容师", values(saved.get(0).getAsJsonObject(), "name", "job"));
        assertEquals(Color.CYAN, colourOf(saved.get(0).getAsJsonObject().get("head").getAsString()));
        // Member 2's job was not touched and is saved as seeded.
        assertEquals("刘敏敏 店长", values(saved.get(1).getAsJsonObject(), "name", "job"));
        assertEquals("赵雪 美甲师", values(saved.get(2).getAsJsonObject(), "name", "job"));
        assertEquals("", saved.get(2).getAsJsonObject().get("head").getAsString());
    }

    @Test
    public void theAddTileAsksForTheGalleryAndOpensItOnTheGrant() {
        // Gallery reads are denied first, so tapping the add tile must ask for the permission
        // instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StoreManagementActivity manage = EditShopBasicInfoTest.manageShop1();
        tap(manage.findViewById(R.id.btn_detail_message));
        tap(((RecyclerView) manage.findViewById(R.id.recyclerView)).getChildAt(3).findViewById(R.id.iv_add_shop_picture));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is handed straight to the fragment in fl_content, with the request code the
        // fragment must recognise for the picker to start.
        manage.getFragmentManager().findFragmentById(R.id.fl_content).onRequestPermissionsResult(12346,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPictureThatCannotBeFetchedEndsTheSaveWithAWord() throws Exception {
        StoreManagementActivity manage = EditShopBasicInfoTest.manageShop1();
        tap(manage.findViewById(R.id.btn_detail_message));
        RecyclerView photos = (RecyclerView) manage.findViewById(R.id.recyclerView);
        // With the server stopped, every picture the save has to fetch fails to load.
        server.stop();
        // The shop's photos cannot be fetched, then (with the photos removed) the team's heads.
        for (int round = 0; round < 2; round++) {
            tap(manage.findViewById(R.id.bt_next));
            Dialog saving = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(() -> !saving.isShowing());
            assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
            // Only after the first round: the shop photos are deleted one by one through the
            // preview until only the add tile is left. The second save then gets past the photos
            // and fails on the team heads instead.
            while (round == 0 && photos.getChildCount() > 1) {
                tap(photos.getChildAt(0).findViewById(R.id.iv_add_shop_picture));
                ActivityController<PhotoPagerActivity> pager = Robolectric.buildActivity(PhotoPagerActivity.class,
                        shadowOf(manage).getNextStartedActivityForResult().intent).setup();
                find(pager.get().getWindow().getDecorView(), Button.class, "删除").performClick();
                pager.get().onBackPressed();
                handBack(manage, pager.get());
            }
        }
    }

    @Test
    public void aRefusedSaveEndsTheWaitWithTheServersWord() throws Exception {
        StoreManagementActivity manage = EditShopBasicInfoTest.manageShop1();
        tap(manage.findViewById(R.id.btn_detail_message));
        // Meanwhile the shop is deleted on another phone.
        new URL(System.getProperty("wddj.host") + "/shop/delShop?id=1").openStream().close();
        tap(manage.findViewById(R.id.bt_next));
        Dialog saving = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !saving.isShowing());
        // The toast carries the server's own refusal text.
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The url field of the i-th saved shop photo.
     */
    private static String url(JsonArray photos, int i) {
        return photos.get(i).getAsJsonObject().get("url").getAsString();
    }

    /**
     * One "name job|" entry per laid-out row, for example "王丽 美容师|刘敏 店长|" for the seeded team.
     * Only rows that currently have child views are included.
     */
    private static String shown(ListView team) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < team.getChildCount(); i++) {
            out.append(text(team.getChildAt(i).findViewById(R.id.et_team_name))).append(' ')
                    .append(text(team.getChildAt(i).findViewById(R.id.et_team_job))).append('|');
        }
        return out.toString();
    }

    /**
     * Text of a TextView or EditText that is passed as a plain View.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
