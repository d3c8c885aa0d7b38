/*
 * Signs in on a fresh stub server, opens MainActivity and clicks each of the four bottom tabs. For
 * each tab it checks that the matching fragment fills flContent, and that only that tab has a red
 * label and its chosen icon. The five arrays are parallel and indexed by tab position 0 to 3, so
 * TABS[i], TEXTS[i], ICONS[i], CHOSEN[i] and OTHER[i] belong to the same tab.
 */
package com.jalsaria.views.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.fragment.HomeFragment;
import com.jalsaria.views.fragment.MineFragment;
import com.jalsaria.views.fragment.OrderFragment;
import com.jalsaria.views.fragment.StoreManageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static final int[] TABS = {R.id.ll_home, R.id.ll_store_manage, R.id.ll_order, R.id.ll_mine};
    private static final int[] TEXTS = {R.id.tv_home, R.id.tv_store_manage, R.id.tv_order, R.id.tv_mine};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_store_manage, R.id.iv_order, R.id.iv_mine};
    private static final int[] CHOSEN = {R.mipmap.administration, R.mipmap.home_page, R.mipmap.order, R.mipmap.personal};
    private static final int[] OTHER = {R.mipmap.administration_1, R.mipmap.home_page_1, R.mipmap.order_1, R.mipmap.personal_1};

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        TestSupport.signIn();
    }

    @Test
    public void eachTabShowsItsFragmentAndIsTheOnlyOneHighlighted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown(main));

        Class<?>[] fragments = {HomeFragment.class, StoreManageFragment.class, OrderFragment.class, MineFragment.class};
        // Tabs are visited from last to first. Home is shown on launch, so each click moves away
        // from the tab on screen, and the last click returns to Home.
        for (int tab : new int[]{3, 2, 1, 0}) {
            main.findViewById(TABS[tab]).performClick();
            TestSupport.waitFor(() -> true);
            assertEquals(fragments[tab], shown(main));
            for (int i = 0; i < TABS.length; i++) {
                assertEquals(i == tab ? Color.RED : Color.BLACK, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
                // getCreatedFromResId tells which mipmap the icon came from. With tab 2 selected,
                // for example, its icon must be R.mipmap.order and tab 0's must be
                // R.mipmap.administration_1.
                assertEquals(i == tab ? CHOSEN[i] : OTHER[i],
                        shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId());
            }
        }
    }

    private static Class<?> shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.flContent).getClass();
    }
}
