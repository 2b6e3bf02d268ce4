/*
 * Robolectric tests of the order list, the order details screen and paying from the balance.
 * Orders are created and moved through their states by direct API calls and StandInServer hooks,
 * not through the UI. setUp logs in a user with a balance of 50.0 and opens the home screen first,
 * so that Preferences holds that balance. The helpers build on one another: order creates an order
 * on a device, rent also confirms it so it is in use, open starts OrderDetailsActivity for one
 * order and waits for its data, and payFromBalance taps a button, submits the dialog tagged "test"
 * with its first channel and waits for the resulting toast.
 */
package com.priroria.power.shudian.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.order.OrderActivity;
import com.priroria.power.shudian.ui.order.OrderDetailsActivity;
import com.priroria.power.shudian.wallet.WalletTest;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The order list, an order's details and paying it from the balance, buying the rented power bank. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static final String USER = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs(USER);
        Robolectric.setupActivity(MainAMapActivity.class); // every path to Orders passes the home screen, which keeps the balance
        // The balance string "50.0" in Preferences shows that the home screen's request has
        // finished; the expected balances below are all worked out from 50.
        TestSupport.waitFor(() -> "50.0".equals(Preferences.getUserAmount()));
    }

    @Test
    public void orderListTabsPagingAndRowOpensDetails() {
        // There are 12 orders in all: one in-use cabinet order plus 11 line orders.
        String cabinet = rent("CAB0001");
        for (int i = 0; i < 11; i++) order("LINE0001");
        OrderActivity screen = Robolectric.setupActivity(OrderActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_recycler);
        // The first page holds 10 rows; scrolling to its last row loads the remaining 2, giving
        // 12.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9); // the last row comes into view: the next page is appended
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The charge tab keeps only the cabinet order, so the list shrinks to that single row.
        screen.findViewById(R.id.tv_charge).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView status = row.findViewWithTag("status");
        assertEquals(string(R.string.order_use), status.getText().toString());
        // An order in use shows order_use in color_00AE6D, and tapping its row opens the details
        // screen for that orderSn.
        assertEquals(screen.getResources().getColor(R.color.color_00AE6D), status.getCurrentTextColor());
        row.findViewWithTag("item").performClick();
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cabinet, next.getStringExtra("orderSn"));

        // The line tab filters to the 11 line orders, of which the first page shows 10; its first
        // row carries the order_deduction status.
        screen.findViewById(R.id.tv_line).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10
                && string(R.string.order_deduction).contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewWithTag("status")).getText()));
    }

    @Test
    public void pendingOrderIsPaidFromTheBalance() {
        String sn = rent("CAB0001");
        server.order(sn).startTime -= 2 * 3600_000L; // two hours of use: 5 free minutes, then 2.0 an hour
        // Returning the power bank ends the use, so the details screen shows the order_paid status
        // for an order awaiting payment.
        server.returnPowerBank(server.order(sn).bankSn, "CAB0001");
        OrderDetailsActivity screen = open(sn);
        assertEquals(string(R.string.order_paid), text(screen, R.id.tv_order_status));
        // The expected pricing text is assembled from the same resource pieces the screen uses: 5
        // free minutes, then 2.0 an hour, capped at 20.0.
        assertEquals(string(R.string.order_before) + 5 + string(R.string.order_cost_free) + 2.0 + string(R.string.order_hour) + 20.0 + string(R.string.order_capping),
                text(screen, R.id.tv_order_amount_type));
        // Moving startTime back by exactly two hours gives a use time of 2 h 0 min 0 s.
        assertEquals(2 + string(R.string.hour) + 0 + string(R.string.minute) + 0 + string(R.string.second), text(screen, R.id.tv_order_use_time));
        payFromBalance(screen, R.id.tv_order_entry);
        assertEquals(string(R.string.pay_successful), TestSupport.latestToast());
        assertTrue(screen.isFinishing());
        assertEquals("FINISH", server.order(sn).status);
        // Paying 2 hours at 2.0 takes 4.00, so 50.00 − 4.00 = 46.00. compareTo is used so that the
        // BigDecimal's scale does not affect the check.
        assertEquals(0, new BigDecimal("46.00").compareTo(server.user(USER).balance));
        assertEquals(string(R.string.order_complete), text(open(sn), R.id.tv_order_status));

        String line = order("LINE0001"); // a line order left unpaid owes the line's upper price, 6.0
        payFromBalance(open(line), R.id.tv_order_entry);
        // Paying a line order leaves it USING, unlike the cabinet order, and takes 6.00 more:
        // 46.00 − 6.00 = 40.00.
        assertEquals("USING", server.order(line).status);
        assertEquals(0, new BigDecimal("40.00").compareTo(server.user(USER).balance));
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        String sn = rent("CAB0001");
        server.order(sn).startTime -= 3 * 24 * 3600_000L; // three days: 60.0, more than the balance of 50
        server.returnPowerBank(server.order(sn).bankSn, "CAB0001");
        OrderDetailsActivity screen = open(sn);
        // The charge of 60.0 exceeds the balance of 50, so payment is refused with
        // amount_insufficient and the order stays PENDING.
        payFromBalance(screen, R.id.tv_order_entry);
        assertEquals(string(R.string.amount_insufficient), TestSupport.latestToast());
        assertEquals("PENDING", server.order(sn).status);

        String using = rent("CAB0001"); // a power bank costs 99 (config deposit), more than the balance: the app refuses
        OrderDetailsActivity buy = open(using);
        AlertDialog ask = askToBuy(buy);
        // This payment starts from the dialog's positive button, not from a view on the screen,
        // hence the Runnable overload.
        payFromBalance(buy, () -> ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(string(R.string.amount_insufficient), TestSupport.latestToast());
        assertEquals("USING", server.order(using).status);
    }

    @Test
    public void rentedPowerBankIsBought() {
        // With deposit set to 30, the purchase price is 30.0, which is below the balance, so the
        // balance after buying is 50.00 − 30.00 = 20.00.
        server.setConfig("deposit", "30");
        String sn = rent("CAB0001");
        OrderDetailsActivity screen = open(sn);
        AlertDialog ask = askToBuy(screen);
        assertEquals(string(R.string.order_dialog_tip_start) + 30.0 + string(R.string.order_dialog_tip_end), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        payFromBalance(screen, () -> ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("FINISH", server.order(sn).status);
        // After buying, the order is FINISH and is marked bought.
        assertTrue(server.order(sn).bought);
        assertEquals(0, new BigDecimal("20.00").compareTo(server.user(USER).balance));
    }

    @Test
    public void purchaseButtonOnlyForACabinetOrderInUseWhenBuyingIsOn() {
        String using = rent("CAB0001");
        // A line order's details hide the purchase button.
        assertEquals(View.GONE, open(order("LINE0001")).findViewById(R.id.tv_order_purchase).getVisibility());
        // With buyPowerBank set to "1", the button is hidden even for the cabinet order in use;
        // once the bank is returned, it is also hidden with "0".
        server.setConfig("buyPowerBank", "1");
        assertEquals(View.GONE, open(using).findViewById(R.id.tv_order_purchase).getVisibility());
        server.returnPowerBank(server.order(using).bankSn, "CAB0001");
        server.setConfig("buyPowerBank", "0");
        assertEquals(View.GONE, open(using).findViewById(R.id.tv_order_purchase).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Creates an order on a device through the API, as renting a power bank or buying a line password does. */
    private String order(String deviceSn) {
        // Reads data.orderSn out of the createOrder response; if the field is missing, an
        // exception fails the test.
        return new JsonParser().parse(post("order/api/v1/rentOrder/createOrder", "{\"deviceSn\":\"" + deviceSn + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("orderSn").getAsString();
    }

    /** Takes a power bank out of a cabinet: the order is in use. */
    private String rent(String deviceSn) {
        String sn = order(deviceSn);
        // Confirming is what puts the order in use; the line tests use orders that are only
        // created.
        post("order/api/v1/rentOrder/confirmRentOrder/" + sn, "{}");
        return sn;
    }

    /** The purchase button is visible; tapping it asks first. */
    private static AlertDialog askToBuy(OrderDetailsActivity screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_order_purchase).getVisibility());
        // Waiting for a positive buyAmount, read through WalletTest.field, keeps the tap from
        // racing the separate price request.
        TestSupport.waitFor(() -> (double) WalletTest.field(screen, "buyAmount") > 0); // the price arrives apart from the details
        screen.findViewById(R.id.tv_order_purchase).performClick();
        // The latest dialog is the confirmation that the tap just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private OrderDetailsActivity open(String orderSn) {
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderSn", orderSn)).setup().get();
        // Waiting until the order number text equals orderSn makes sure the details request has
        // filled the screen before any assertion runs.
        TestSupport.waitFor(() -> text(screen, R.id.tv_order_order_sn).equals(orderSn));
        return screen;
    }

    /** Taps the button, waits for the payment dialog, keeps its first channel (the balance) and submits. */
    private void payFromBalance(OrderDetailsActivity screen, int button) {
        payFromBalance(screen, () -> screen.findViewById(button).performClick());
    }

    private void payFromBalance(OrderDetailsActivity screen, Runnable start) {
        start.run();
        // The dialog fragment must both exist and have its view before its submit button can be
        // found.
        TestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("test") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("test")).getView() != null);
        // Counting toasts before submitting means the wait below ends only on a toast shown after
        // this payment, not an earlier one.
        int toasts = ShadowToast.shownToastCount();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("test")).getView()
                .findViewById(R.id.ll_dialog_recharge_submit).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String post(String path, String json) {
        try {
            // Each request carries the current Preferences token in Authorization, so it acts as
            // the logged-in user.
            Request request = new Request.Builder().url(server.url(path)).header("Authorization", Preferences.getUserToken())
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so callers need no throws clause and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }
}
