/*
 * Robolectric tests that drive the wallet, deposit refund and transaction list screens against the
 * StandInServer from TestSupport.server(), which is fetched again before each test. wallet() logs
 * a user in, builds WalletActivity and waits until its models have loaded; fromWallet() taps one
 * of its entries, checks which activity the started intent names and builds that activity with the
 * same intent. The transaction test seeds the server over OkHttp through post(), which sends the
 * logged-in user's token, so TestSupport.loginAs must run before any post(). field() reads private
 * fields by reflection, both for the activity's models and for the refund stage views.
 */
package com.priroria.power.shudian.wallet;

import static com.priroria.power.shudian.TestSupport.latestToast;
import static com.priroria.power.shudian.TestSupport.nextStarted;
import static com.priroria.power.shudian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.wallet.WalletActivity;
import com.priroria.power.shudian.ui.wallet.deposit.ReturnDepositActivity;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeActivity;
import com.priroria.power.shudian.ui.wallet.transaction.TransactionDetailActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Wallet, transactions, deposit refund: from the screens to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Refreshed by setUp for each test; the refund test reads the user's deposit from it and
     * rechargeAtServer confirms payments through it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /** A tap, then the main looper runs as it would after it. */
    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Logs in, opens the wallet and waits for its balance, deposit and pay models. */
    static WalletActivity wallet(String mobile) {
        TestSupport.loginAs(mobile);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance text counts as loaded only when it is longer than one character; a loaded
        // balance such as "¥50.0" is.
        waitFor(() -> field(wallet, "payModelDto") != null && text(wallet, R.id.tv_wallet_recharge_value).length() > 1);
        return wallet;
    }

    /** The screen an entry of the wallet opens, opened. */
    static <T extends Activity> ActivityController<T> fromWallet(String mobile, int entry, Class<T> type) {
        WalletActivity wallet = wallet(mobile);
        click(wallet.findViewById(entry));
        Intent intent = nextStarted(wallet);
        // Fails with both class names if the entry opened another screen, before any activity is
        // built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity with the intent, so its extras reach
        // the screen just as the wallet sent them.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only in the object's own runtime class, not its superclasses,
            // so each field named in these tests must be declared there.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test instead of surfacing a checked
            // exception to every caller.
            throw new AssertionError(e);
        }
    }

    @Test
    public void walletShowsBalanceAndDepositAndOpensItsScreens() {
        WalletActivity wallet = wallet("13800000001");
        assertEquals("¥50.0", text(wallet, R.id.tv_wallet_recharge_value));
        assertEquals("¥99.0", text(wallet, R.id.tv_wallet_deposit_value));
        assertEquals(string(R.string.wallet_deposit_pay_true), text(wallet, R.id.tv_wallet_deposit_entry));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_wallet_recharge_entry).getVisibility());

        click(wallet.findViewById(R.id.tv_wallet_recharge_entry));
        Intent recharge = nextStarted(wallet);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen is handed the pay model that wallet() waited for.
        assertNotNull(recharge.getSerializableExtra("payModelDto"));
        click(wallet.findViewById(R.id.tv_wallet_transaction));
        assertEquals(TransactionDetailActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.tv_wallet_deposit_entry));
        assertEquals(ReturnDepositActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        click(wallet.findViewById(R.id.tv_wallet_free_entry));
        // The free entry starts no activity; it only shows this toast.
        assertEquals(string(R.string.toast_wallet_free_authorize), latestToast());

        // A second login in the same test; this user has no deposit, so the wallet shows the pay
        // tip and the unpaid entry label.
        WalletActivity newUser = wallet("13800000002");
        assertEquals(string(R.string.wallet_deposit_pay_tip), text(newUser, R.id.tv_wallet_deposit_value));
        assertEquals(string(R.string.wallet_deposit_pay_false), text(newUser, R.id.tv_wallet_deposit_entry));
        assertEquals(View.VISIBLE, newUser.findViewById(R.id.tv_wallet_recharge_entry).getVisibility());
    }

    @Test
    public void refundOfTheDepositGoesThroughItsStagesAndTheWalletShowsNoDeposit() {
        ReturnDepositActivity refund = fromWallet("13800000001", R.id.tv_wallet_deposit_entry, ReturnDepositActivity.class).get();
        assertEquals("99.0", text(refund, R.id.tv_return_amount));
        waitFor(() -> text(refund, R.id.tv_return_agreement_third_value).equals("0"));

        click(refund.findViewById(R.id.tv_return_entry));
        // The refund counts as done once the entry button is disabled; only then are the stage
        // views read.
        waitFor(() -> !refund.findViewById(R.id.tv_return_entry).isEnabled());
        View first = refund.findViewById(R.id.av_return_first), second = refund.findViewById(R.id.av_return_second),
                third = refund.findViewById(R.id.av_return_third);
        // Stage states come from private fields of the step views, so renaming isCurrentComplete
        // or isNextComplete fails here through field().
        assertEquals(2, field(first, "isCurrentComplete"));
        assertEquals(true, field(first, "isNextComplete"));
        assertEquals(2, field(second, "isCurrentComplete"));
        assertEquals(true, field(second, "isNextComplete"));
        assertEquals(1, field(third, "isCurrentComplete"));
        // signum() is 0 exactly when the server's deposit for this user is zero.
        assertEquals(0, server.user("13800000001").deposit.signum());

        // A fresh wallet is built so the deposit is read from the server again after the refund.
        WalletActivity wallet = wallet("13800000001");
        assertEquals(string(R.string.wallet_deposit_pay_tip), text(wallet, R.id.tv_wallet_deposit_value));
        assertEquals(string(R.string.wallet_deposit_pay_false), text(wallet, R.id.tv_wallet_deposit_entry));
    }

    @Test
    public void transactionsArePagedWithTypeSignAndChannel() throws Exception {
        // Login first, so post() sends this user's token.
        TestSupport.loginAs("13800000001");
        // Recharges of 1 to 11 plus the line order make 12 transactions: a first page of 10 rows,
        // then 2 more once the list scrolls.
        for (int i = 1; i <= 11; i++) rechargeAtServer(i);
        String line = post("order/api/v1/rentOrder/createOrder", "{deviceSn:LINE0001}").get("orderSn").getAsString();
        post("order/api/v1/rentOrder/payLineOrderByAmount", "{orderSn:" + line + ",amount:4.5}"); // a line order paid from the balance
        TransactionDetailActivity list = fromWallet("13800000001", R.id.tv_wallet_transaction, TransactionDetailActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rv_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        // The balance payment of the line order is the newest, so it takes row 0, and the recharge
        // of 11 takes row 1.
        View consumption = rows.getChildAt(0);
        assertEquals(string(R.string.transaction_consume), ((TextView) consumption.findViewById(R.id.item_order_state)).getText().toString());
        assertEquals("-4.5" + string(R.string.company_describe), ((TextView) consumption.findViewById(R.id.item_order_amount)).getText().toString());
        assertEquals(string(R.string.wallet_balance), ((TextView) consumption.findViewById(R.id.tv_item_payment_type)).getText().toString());
        // getCreatedFromResId gives the drawable resource the icon was loaded from, which marks
        // the payment channel.
        assertEquals(R.drawable.ic_pay_amount, shadowOf(((ImageView) consumption.findViewById(R.id.iv_item_payment_image)).getDrawable()).getCreatedFromResId());
        View newest = rows.getChildAt(1);
        assertEquals(string(R.string.transaction_recharge), ((TextView) newest.findViewById(R.id.item_order_state)).getText().toString());
        assertEquals("+11.0" + string(R.string.company_describe), ((TextView) newest.findViewById(R.id.item_order_amount)).getText().toString());
        assertEquals(R.drawable.ic_alipay_pay, shadowOf(((ImageView) newest.findViewById(R.id.iv_item_payment_image)).getDrawable()).getCreatedFromResId());

        // The test expects that reaching the last row of the first page loads the next one: 10 + 2
        // = 12 rows.
        rows.smoothScrollToPosition(9);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        // Now there are 13 transactions, but a refresh reloads only the first page, so the count
        // drops back to 10.
        rechargeAtServer(12); // a newer Alipay recharge takes the first row on a refresh
        // Robolectric makes no swipe gesture, so the private refresh listener is read and called
        // directly.
        java.lang.reflect.Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.findViewById(R.id.sl_swipe))).onRefresh();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The first row may not be laid out after the reload; scrolling to it and waiting for its
        // holder makes itemView available.
        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+12.0" + string(R.string.company_describe), ((TextView) first.findViewById(R.id.item_order_amount)).getText().toString());
        // An Alipay recharge row leaves the payment type empty, unlike the balance payment row,
        // which shows wallet_balance.
        assertEquals("", ((TextView) first.findViewById(R.id.tv_item_payment_type)).getText().toString());
    }

    /** A recharge of `amount` paid by Alipay, as the app's recharge makes it and a test confirms it. */
    private void rechargeAtServer(int amount) throws Exception {
        String sn = post("order/api/v1/rechargeOrder/createOrder", "{amount:" + amount + ",orderType:RG,phoneModel:ANDROID,deviceSn:''}").get("orderSn").getAsString();
        post("order/api/v1/pay", "{amount:" + amount + ",orderSn:" + sn + ",payModel:ALIPAY_APP}");
        server.confirmPayment(sn);
    }

    private JsonObject post(String path, String json) throws Exception {
        // JsonParser parses leniently, so bodies with unquoted keys such as {deviceSn:LINE0001}
        // are sent as standard JSON with quoted names and strings.
        Request request = new Request.Builder().url(server.url(path)).header("Authorization", Preferences.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), new JsonParser().parse(json).toString())).build();
        // try-with-resources closes the response body; the result is the response's "data" object,
        // which callers read orderSn from.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
