/*
 * Exercises the agent screen reached from the store-management tab against a fresh stub server.
 * Applications are accepted or rejected, the shop's agents are listed and one is removed, and an
 * agent's shop is opened in its own activity. openTab() taps a tab and waits for its list. Each
 * action is awaited through its toast or the list count, and the server's "applications" and
 * "agents" tables confirm what the app sent. Two tests change server state directly over HTTP, or
 * hold the server's lock, so that replies are refused or arrive late.
 */
package com.jalsaria.views.fragment;

import static com.jalsaria.TestSupport.row;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.jalsaria.R;
import com.jalsaria.TestSupport;
import com.jalsaria.views.activity.MainActivity;
import com.jalsaria.views.activity.MyAgentActivity;
import com.jalsaria.views.activity.ProxyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Issue 11: agents' new applications, my agents, and an agent's shop. */
@RunWith(RobolectricTestRunner.class)
public class ManageAgentsTest {

    private StubServer server;
    /**
     * The agent screen every test starts from, built in setUp.
     */
    private MyAgentActivity agents;

    /**
     * Signs in and opens the store-management tab. It waits for the agent entry to exist, then
     * uses start() to get the activity that tapping that entry launches.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_store_manage).performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.lly_my_proxy) != null);
        agents = start(main, R.id.lly_my_proxy, MyAgentActivity.class);
    }

    @Test
    public void applicationsAcceptedOrRejectedAgentShopShownAndAgentRemoved() {
        // 新申请: the two applications to the merchant's shop, not the one to another merchant's shop.
        ListView applications = openTab(R.id.btn_new_apply, R.id.lv_new_apply);
        assertEquals(2, applications.getAdapter().getCount());
        assertEquals("孙悦", text(row(applications, 0), R.id.tv_name));
        assertEquals("13600000007", text(row(applications, 0), R.id.tv_tel));
        assertEquals("周婷", text(row(applications, 1), R.id.tv_name));

        // Clears earlier toasts so the wait below ends only on the toast this click produces.
        ShadowToast.reset();
        row(applications, 0).findViewById(R.id.btn_agree).performClick();
        TestSupport.waitFor(() -> "已同意孙悦的代理申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, applications.getAdapter().getCount());
        assertEquals("周婷", text(row(applications, 0), R.id.tv_name));
        row(applications, 0).findViewById(R.id.btn_reject).performClick();
        TestSupport.waitFor(() -> "已拒绝周婷的代理申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, applications.getAdapter().getCount());
        // One application row is left on the server: the one to another merchant's shop, which
        // this list never showed.
        assertEquals(1, server.table("applications").size());

        // 我的代理: the agents of the shop, the accepted applicant among them.
        ListView myAgents = openTab(R.id.btn_my_agent, R.id.lv_my_agent);
        // Three agents: the two seeded ones, then the applicant just accepted, last.
        assertEquals(3, myAgents.getAdapter().getCount());
        assertEquals("刘洋", text(row(myAgents, 0), R.id.tv_agent_name));
        assertEquals("13600000005", text(row(myAgents, 0), R.id.tv_agent_tel));
        assertEquals("赵敏", text(row(myAgents, 1), R.id.tv_agent_name));
        assertEquals("孙悦", text(row(myAgents, 2), R.id.tv_agent_name));
        assertEquals(3, agentsOfShop1().size());

        // The agent's shop: details, two photos with their dots, two comments with the commenter's head.
        row(myAgents, 0).findViewById(R.id.include_agent_content).performClick();
        Intent started = shadowOf(agents).getNextStartedActivity();
        // Built from the intent the row click started, which carries the agent's shop to show.
        ProxyDetailActivity shop = Robolectric.buildActivity(ProxyDetailActivity.class, started).setup().get();
        ListView comments = shop.findViewById(R.id.lv_shop_comment);
        // Shop details and comments arrive asynchronously, and the comment list getting an adapter
        // is the sign they have come.
        TestSupport.waitFor(() -> comments.getAdapter() != null);
        View screen = shop.getWindow().getDecorView();
        assertEquals("刘洋美容工作室", text(screen, R.id.tv_shop_name));
        assertEquals("13600000005", text(screen, R.id.tv_shop_tel));
        assertEquals("杭州西湖", text(screen, R.id.tv_shop_address));
        assertEquals("上门美容护理，预约灵活。", text(screen, R.id.tv_shop_describe));
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.viewPager)).getAdapter().getCount());
        // One dot per banner photo, so both counts are 2.
        assertEquals(2, ((LinearLayout) shop.findViewById(R.id.ll_point_group)).getChildCount());
        assertEquals("店铺评论2", text(screen, R.id.tv_shop_comment));
        View comment = row(comments, 0);
        assertEquals("13700000002", text(comment, R.id.tv_comment_phone));
        assertEquals("服务很细心，下次还来", text(comment, R.id.tv_comment_content));
        assertEquals("2016-06-12 16:10", text(comment, R.id.tv_comment_time));
        ImageView head = comment.findViewById(R.id.iv_comment_head);
        // The commenter's head image loads after the row is shown.
        TestSupport.waitFor(() -> head.getDrawable() != null);

        // Swipe 删除 on 赵敏: the row goes and the shop no longer has that agent.
        row(myAgents, 1).findViewById(R.id.tv_delete).performClick();
        // The swipe delete is awaited through the list count rather than a toast.
        TestSupport.waitFor(() -> myAgents.getAdapter().getCount() == 2);
        assertEquals("孙悦", text(row(myAgents, 1), R.id.tv_agent_name));
        // vuIds left for shop 1, in table order: 赵敏's is gone.
        assertEquals("[5, 7]", agentsOfShop1().toString());
    }

    @Test
    public void anApplicationRefusedByTheServerStaysInTheList() throws Exception {
        ListView applications = openTab(R.id.btn_new_apply, R.id.lv_new_apply);
        // 孙悦's application has been turned down meanwhile, from another phone of the merchant.
        new URL(System.getProperty("wddj.host") + "/proxyshop/cancerProxyShop?vuId=7&uId=1&shopId=1").openStream().close();
        row(applications, 0).findViewById(R.id.btn_agree).performClick();
        TestSupport.waitFor(() -> "没有找到该代理申请".equals(ShadowToast.getTextOfLatestToast()));
        // A refused accept keeps the row, so the list still has both applications.
        assertEquals(2, applications.getAdapter().getCount());
        row(applications, 1).findViewById(R.id.btn_reject).performClick();
        TestSupport.waitFor(() -> "已拒绝周婷的代理申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, applications.getAdapter().getCount());
        // The remaining row is the refused one, still shown.
        assertEquals("孙悦", text(row(applications, 0), R.id.tv_name));
    }

    @Test
    public void tabsLeftBeforeTheirListsArriveLeaveTheScreenWorking() {
        synchronized (server) { // the server answers only after both tabs were left
            agents.findViewById(R.id.btn_new_apply).performClick();
            // Always-true waits, so each tab is left before its reply arrives.
            TestSupport.waitFor(() -> true);
            agents.findViewById(R.id.btn_my_agent).performClick();
            TestSupport.waitFor(() -> true);
        }
        // After the late replies, the applications tab still loads both applications.
        assertEquals(2, openTab(R.id.btn_new_apply, R.id.lv_new_apply).getAdapter().getCount());
    }

    /** Taps a tab of 我的代理人 and waits for its list to be filled. */
    private ListView openTab(int tabId, int listId) {
        agents.findViewById(tabId).performClick();
        // The list view may not exist until the tab's content is created, so both its presence and
        // its adapter are awaited.
        TestSupport.waitFor(() -> agents.findViewById(listId) != null
                && ((ListView) agents.findViewById(listId)).getAdapter() != null);
        return agents.findViewById(listId);
    }

    /** The applicants' user ids of shop 1's agents on the server. */
    private List<Integer> agentsOfShop1() {
        List<Integer> ids = new ArrayList<Integer>();
        for (JsonElement agent : server.table("agents")) {
            // Keeps only agents of shop 1, taking their vuId.
            if (agent.getAsJsonObject().get("shopId").getAsInt() == 1) {
                ids.add(agent.getAsJsonObject().get("vuId").getAsInt());
            }
        }
        return ids;
    }

}
