package com.jalsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.google.gson.JsonObject;
import com.jalsaria.utils.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/** Shared by the tests: the server's replacement with a fresh seed, waiting for replies, the launcher. */
public final class TestSupport {

    private static StubServer server;
    private static int port;

    private TestSupport() {
    }

    /** Starts the server's replacement anew from its seed, on the same port each time, and points the app at it. */
    public static StubServer freshServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port, "stubs/server/seed.json");
        port = server.getPort();
        System.setProperty("wddj.host", "http://127.0.0.1:" + port + "/wddj");
        allowTaps();
        return server;
    }

    /** The seeded merchant (13800000000), logged in as LoginActivity saves it. */
    public static void signIn() {
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "u_userId", "1");
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "u_phone", "13800000000");
    }

    /**
     * ButterKnife takes one tap a frame: its click listeners share a flag that a posted task sets
     * again. A task dropped with the previous test's looper must not block this test's taps.
     */
    private static void allowTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive from the server's threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** A person's tap: one a frame, so the main looper runs before and after it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the screen has just started, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the view of this id, then starts the screen it opened. */
    public static <T extends Activity> T start(Activity from, int viewId, Class<T> screen) {
        tap(from, viewId);
        return follow(from, screen);
    }

    /** The finished screen's result goes back to the screen that started it. */
    public static void handBack(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type (with the text, when given) on a screen built in code. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The values of these keys, as text, joined by spaces. */
    public static String values(JsonObject o, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(o.get(key).getAsString());
        }
        return String.join(" ", values);
    }

    /** The list laid out on a phone-sized screen, and its row at this position. */
    public static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Chooses a row in each column of the open address picker, then 确定. */
    public static void pickAddress(int... rows) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < rows.length; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, rows[i], rows[i]);
        }
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The colour at the centre of an image the server serves, by its address under /wddj/. */
    public static int colourOf(String address) throws IOException {
        try (InputStream in = new URL(System.getProperty("wddj.host") + "/" + address).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        }
    }

    /** The device's storage: mounted, with the gallery's Pictures folder under its root. */
    public static void deviceStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A picture saved to the device's gallery: its entry in the media store, the file in Pictures. */
    public static Uri picture(String name, int colour) throws IOException {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        String path;
        try (Cursor row = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** A tap that offers 相册/拍照, then 相册: the system chooser hands back the picture's gallery entry. */
    public static void pickFromGallery(Activity screen, View offer, Uri picture) {
        tap(offer);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent wanted = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, wanted.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The same tap, then 拍照: the camera hands back its thumbnail in "data". */
    public static void takePhoto(Activity screen, View offer, int colour) {
        tap(offer);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(colour);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
    }

    /** The activity class of the manifest's MAIN/LAUNCHER filter. */
    public static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** The visible texts of a screen, one view a line, with their ids. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            out.append(view.getClass().getSimpleName()).append(' ').append(id).append(": ").append(text.getText());
            if (text.getText().length() == 0 && text.getHint() != null) {
                out.append('(').append(text.getHint()).append(')');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The device's address service, under a test's @Config(shadows = TestSupport.DeviceGeocoder.class):
     * every location lies at the place set last. (The location stand-in makes a Geocoder of its own,
     * and Robolectric's ShadowGeocoder takes its answer per instance.)
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        private static Address place;

        public static void place(String province, String city, String district, String addressLine) {
            place = new Address(Locale.SIMPLIFIED_CHINESE);
            place.setAdminArea(province);
            place.setLocality(city);
            place.setSubLocality(district);
            place.setAddressLine(0, addressLine);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place);
        }
    }
}
