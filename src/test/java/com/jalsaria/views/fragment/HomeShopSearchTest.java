/*
 * Checks the home tab's shop search and its photo banner against a fresh stub server. openHome()
 * waits until the owner's shops have arrived and the banner has an adapter. search() types a name
 * and taps the search control. Banner pages are checked by the colour Glide drew in them, compared
 * with the seed photo's colour. Auto-advance is driven by idling the main looper in three-second
 * steps, and after each move the tests wait for every page image so no load is left running.
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.colourOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The tall screen gives the service and team rows room to be laid out together, which the full
 * describe() text in the first test depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeShopSearchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
    }

    @Test
    public void searchingAShopsExactNameShowsItsBannerServicesAndTeam() throws Exception {
        MainActivity main = openHome();
        // Spaces around the name are passed on purpose: the exact name must still match.
        search(main, " 悦美美容会所 ");

        ViewPager banner = (ViewPager) main.findViewById(R.id.viewPager);
        // Three banner pages, one per shop-1 photo. Page 0's image loads asynchronously, hence the
        // wait for its colour.
        assertEquals(3, banner.getAdapter().getCount());
        int photo = colourOf("seed/shop1_photo1.png");
        TestSupport.waitFor(() -> pixel((ImageView) banner.getChildAt(0)) == photo);
        assertTrue(TestSupport.describe(main.getWindow().getDecorView()).contains(
                "TextView tv_shop_name: 店铺名称：悦美美容会所\n"
                + "TextView tv_shop_introduce: 店铺介绍：专注面部与身体护理十年，环境安静舒适，提供免费停车和无线网络。\n"
                + "TextView : 项目服务 | SERVICE\n"
                + "TextView tv_service_name: 服务类型：眼部护理\n"
                + "TextView tv_service_detail: 服务介绍：舒缓眼周疲劳，淡化细纹\n"
                + "TextView tv_service_price: 168\n"
                + "TextView tv_service_name: 服务类型：保湿护水\n"
                + "TextView tv_service_detail: 服务介绍：深层补水，改善干燥肌肤\n"
                + "TextView tv_service_price: 238\n"
                + "TextView tv_service_name: 服务类型：全身SPA\n"
                + "TextView tv_service_detail: 服务介绍：精油全身舒缓护理，约90分钟\n"
                + "TextView tv_service_price: 398\n"
                + "TextView : 团队成员 | TEAM\n"
                + "TextView tv_service_name: 发型师：王丽\n"
                + "TextView tv_service_detail: 职位：美容师\n"
                + "TextView tv_service_name: 发型师：刘敏\n"
                + "TextView tv_service_detail: 职位：店长\n"));
    }

    @Test
    public void onlyAnExactNameOfTheOwnersShopsChangesTheShopAndItsBanner() throws Exception {
        MainActivity main = openHome();
        search(main, "悦美美容会所");
        // A part of the name and a name that is not among the owner's shops both leave the shown
        // shop as it was.
        for (String other : new String[]{"悦美", "丽人美发"}) {
            search(main, other);
            assertEquals("店铺名称：悦美美容会所", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());
        }

        search(main, "悦美美甲店");
        assertEquals("店铺名称：悦美美甲店", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewPager);
        // Shop 2 has one photo, so its banner has one page.
        assertEquals(1, banner.getAdapter().getCount());
        int photo = colourOf("seed/shop2_photo1.png");
        TestSupport.waitFor(() -> banner.getChildCount() == 1 && pixel((ImageView) banner.getChildAt(0)) == photo);
    }

    @Test
    public void aSearchBeforeTheShopsArriveChoosesThatShopAndItsBannerMovesOnceShown() {
        ActivityController<MainActivity> screen;
        synchronized (server) { // the server answers only after the search, with the screen in the background
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            search(screen.get(), "悦美美容会所");
            // Pausing puts the screen in the background before any shop has arrived.
            screen.pause();
        }
        MainActivity main = screen.get();
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewPager);
        TestSupport.waitFor(() -> "店铺名称：悦美美容会所".equals(TestSupport.text(main, R.id.tv_shop_name)) && pictures(banner));
        // Three seconds of idling while paused: the banner must not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, banner.getCurrentItem());

        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once resumed, one three-second step moves it to page 1.
        assertEquals(1, banner.getCurrentItem());
        TestSupport.waitFor(() -> pictures(banner));
    }

    @Test
    public void theBannerMovesOnEveryThreeSecondsWhileTheHomeTabIsShown() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TestSupport.waitFor(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
        search(main, "悦美美容会所");
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewPager);
        // Pages 1, 2, 0, 1: with three pages the banner wraps from the last page back to the
        // first.
        for (int item : new int[]{1, 2, 0, 1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(item, banner.getCurrentItem());
            TestSupport.waitFor(() -> pictures(banner));
        }

        screen.pause();
        // Nine seconds paused, three steps' worth, and the banner stays on page 1. After resuming
        // it goes on from there to 2 and then 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, banner.getCurrentItem());
        screen.resume();
        for (int item : new int[]{2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(item, banner.getCurrentItem());
            TestSupport.waitFor(() -> pictures(banner));
        }
    }

    /** The home tab, once the owner's shops have arrived. */
    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
        return main;
    }

    /**
     * Sets the search field and taps the search control; the caller checks the outcome.
     */
    private static void search(MainActivity main, String name) {
        ((EditText) main.findViewById(R.id.et_search)).setText(name);
        main.findViewById(R.id.ll).performClick();
        // An always-true condition: waitFor is called only for the work it does before its first
        // check, not to wait for a result.
        TestSupport.waitFor(() -> true);
    }

    /** Whether every banner page shows its image: no load is left running at the test's end. */
    private static boolean pictures(ViewPager banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (pixel((ImageView) banner.getChildAt(i)) == 0) {
                return false;
            }
        }
        // An empty pager counts as not yet showing pictures.
        return banner.getChildCount() > 0;
    }

    /** The colour of the image a banner page shows (0 while it shows none). */
    private static int pixel(ImageView page) {
        // Reads pixel (4, 4) of the Glide bitmap; any other drawable, or none, gives 0. A page
        // whose image really is colour 0 at that point therefore reads as empty.
        return page.getDrawable() instanceof GlideBitmapDrawable
                ? ((GlideBitmapDrawable) page.getDrawable()).getBitmap().getPixel(4, 4) : 0;
    }
}
