package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.find;
import static com.jalsaria.TestSupport.handBack;
import static com.jalsaria.TestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared by the service-item job tests: shop 1's 服务项目 tab, the gallery and the type picker. */
public final class ServiceItems {

    private ServiceItems() {
    }

    /** StoreManagementActivity with shop 1 as MyManageActivity passes it (the server's findMyShop for user 1), on the 服务项目 tab. */
    public static StoreManagementActivity openServiceList() throws IOException {
        Request request = new Request.Builder().url(System.getProperty("wddj.host") + "/shop/findMyShop")
                .post(new FormBody.Builder().add("uid", "1").build()).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreManagementActivity.class);
        for (FindShopResult.ShopsBean shop : new Gson().fromJson(json, FindShopResult.class).getShops()) {
            if (shop.getId() == 1) {
                intent.putExtra("shop", shop);
            }
        }
        StoreManagementActivity store = Robolectric.buildActivity(StoreManagementActivity.class, intent).setup().get();
        tap(store.findViewById(R.id.btn_service_item));
        return store;
    }

    public static ListView serviceList(Activity store) {
        return (ListView) store.findViewById(R.id.lv_service_item);
    }

    /**
     * With a photo in the device's Pictures folder and the storage permission granted, taps the
     * screen's image, ticks the first photo in the gallery, taps 完成 and hands the result back.
     */
    public static void pickPhoto(Activity screen, int imageId) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "service.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        tap(screen.findViewById(imageId));
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, forResult.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class, null);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        find(root, Button.class, "完成").performClick();
        handBack(screen, picker);
    }

    /**
     * With the storage permission denied once (a rationale is due), taps the screen's image, grants
     * the request it makes and returns what the screen starts then.
     */
    public static Intent grantAfterDenial(Activity screen, int imageId) {
        String storage = Manifest.permission.READ_EXTERNAL_STORAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        tap(screen.findViewById(imageId));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{storage}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return shadowOf(screen).getNextStartedActivity();
    }

    /** With a photo chosen, taps the screen's image, taps 删除 in the preview and hands the result back. */
    public static void deletePhoto(Activity screen, int imageId) {
        tap(screen.findViewById(imageId));
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, forResult.intent).setup().get();
        find(pager.getWindow().getDecorView(), Button.class, "删除").performClick();
        handBack(screen, pager);
    }

    /** Taps the screen's type row, then a category and an item in SelectServiceTypeActivity, and hands the result back. */
    public static void chooseType(Activity screen, int typeRowId, int category, int item) {
        tap(screen.findViewById(typeRowId));
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        SelectServiceTypeActivity select = Robolectric.buildActivity(SelectServiceTypeActivity.class, forResult.intent).setup().get();
        ListView first = (ListView) select.findViewById(R.id.lv_service_first);
        first.performItemClick(first.getChildAt(category), category, category);
        shadowOf(Looper.getMainLooper()).idle();
        ListView second = (ListView) select.findViewById(R.id.lv_service_second);
        second.performItemClick(second.getChildAt(item), item, item);
        handBack(screen, select);
    }
}
