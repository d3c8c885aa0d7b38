/*
 * Tests the wallet and withdrawal screens against a fresh server with a signed-in user. setUp
 * opens MainActivity on its mine tab, and openWallet and openWithdraw walk from there to
 * WithdrawActivity. The tests compare the shown balance and records with the server's first users
 * row and its cashRecords table. This happens once after a successful withdrawal and once after
 * inputs that the form or the server turns down. The wallet is reopened rather than refreshed, so
 * the second check reads a new reply.
 */
package com.jalsaria.views.activity;

import static com.jalsaria.TestSupport.row;
import static com.jalsaria.TestSupport.text;
import static com.jalsaria.TestSupport.start;
import static com.jalsaria.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalsaria.R;
import com.jalsaria.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 10: my wallet (balance and records) and withdrawing money. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.freshServer();
        TestSupport.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // The wallet entry exists only once the mine tab's content is in place, so setUp waits for
        // it before any test starts from it.
        TestSupport.waitFor(() -> main.findViewById(R.id.ll_my_wallet) != null);
    }

    @Test
    public void walletShowsBalanceAndRecordsAndThenTheWithdrawal() {
        MyWalletActivity wallet = openWallet();
        assertEquals("1280.5", text(wallet, R.id.tv_money));
        ListView records = wallet.findViewById(R.id.lv_record);
        // Three records in the reply, with the latest one at row 0.
        assertEquals(3, records.getAdapter().getCount());
        View latest = row(records, 0);
        assertEquals("200.0", text(latest, R.id.tv_money));
        assertEquals("提现", text(latest, R.id.tv_flag));
        assertEquals("提现到支付宝（zhangwei@example.com）", text(latest, R.id.tv_describe));
        assertEquals("2016-06-09 09:15", text(latest, R.id.tv_date));

        WithdrawActivity withdraw = openWithdraw(wallet);
        assertEquals("1280.5", text(withdraw, R.id.tv_account_recharge));
        tap(withdraw.findViewById(R.id.rb_weixin));
        // Withdrawing 80.5 from 1280.5 leaves 1200, which is checked below on the server's record
        // with zero tolerance.
        confirm(withdraw, "wx_zhangwei", "80.5");
        TestSupport.waitFor(() -> "提现申请已提交，80.5元将转入您的账户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1200, merchant().get("balance").getAsDouble(), 0);

        // Back in the wallet, opened again from 我的钱包: the new balance and the withdrawal on top.
        withdraw.finish();
        // Finishing both screens and reopening from main forces a fresh wallet request instead of
        // reusing the old list.
        wallet.finish();
        wallet = openWallet();
        // The new balance of 1200 is shown as 1200.0.
        assertEquals("1200.0", text(wallet, R.id.tv_money));
        records = wallet.findViewById(R.id.lv_record);
        // The list grows from 3 to 4 rows, with the new withdrawal at row 0.
        assertEquals(4, records.getAdapter().getCount());
        latest = row(records, 0);
        assertEquals("80.5", text(latest, R.id.tv_money));
        assertEquals("提现", text(latest, R.id.tv_flag));
        assertEquals("提现到微信（wx_zhangwei）", text(latest, R.id.tv_describe));
    }

    @Test
    public void withdrawalStoppedByTheFormOrRefusedByTheServer() {
        WithdrawActivity withdraw = openWithdraw(openWallet());

        // A one-space account is refused just like an empty amount, and both toasts are read
        // without waiting, so these two checks answer synchronously.
        confirm(withdraw, " ", "100");
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        confirm(withdraw, "zhangwei@example.com", "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        // These three refusals are awaited: a lone dot, zero, and one cent over the 1280.5
        // balance.
        confirm(withdraw, "zhangwei@example.com", ".");
        TestSupport.waitFor(() -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));
        confirm(withdraw, "zhangwei@example.com", "0");
        TestSupport.waitFor(() -> "提现金额必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        confirm(withdraw, "zhangwei@example.com", "1280.51");
        TestSupport.waitFor(() -> "余额不足，当前余额1280.5元".equals(ShadowToast.getTextOfLatestToast()));

        // The refused attempts changed neither the balance nor the cashRecords table.
        assertEquals(1280.5, merchant().get("balance").getAsDouble(), 0);
        assertEquals(4, server.table("cashRecords").size());
    }

    /** 我的 → 我的钱包, once the wallet's reply has arrived. */
    private MyWalletActivity openWallet() {
        MyWalletActivity wallet = start(main, R.id.ll_my_wallet, MyWalletActivity.class);
        // The adapter is set only after the reply is handled, so a non-null adapter marks the data
        // as loaded.
        TestSupport.waitFor(() -> ((ListView) wallet.findViewById(R.id.lv_record)).getAdapter() != null);
        return wallet;
    }

    /** 提现 on the wallet. */
    private static WithdrawActivity openWithdraw(MyWalletActivity wallet) {
        return start(wallet, R.id.btn_cash, WithdrawActivity.class);
    }

    private static void confirm(WithdrawActivity withdraw, String account, String amount) {
        // Clearing toasts makes the latest toast the one caused by this confirm.
        ShadowToast.reset();
        ((EditText) withdraw.findViewById(R.id.et_account)).setText(account);
        ((EditText) withdraw.findViewById(R.id.et_withdraw_cash)).setText(amount);
        tap(withdraw.findViewById(R.id.btn_confirm));
    }

    private JsonObject merchant() {
        // Row 0 of the users table is the signed-in merchant.
        return server.table("users").get(0).getAsJsonObject();
    }

}
