package com.priroria.power.shudian.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.device.line.LineActivity;
import com.priroria.power.shudian.ui.device.line.LineSuccessfulActivity;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeDialog;
import com.priroria.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Buy a charging-line password by balance (Alipay before it), show / refresh it and end the line order. */
@RunWith(RobolectricTestRunner.class)
public class LineTest {

    private final StandInServer server = TestSupport.server();
    /**
     * Filled by lineScreen and open. tearDown takes each entry through pause, stop and destroy, in
     * that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void payByBalanceShowsThePasswordThenRefreshAndEnd() throws Exception {
        LineActivity line = payByBalance("13800000001");
        // A balance payment ends with the line screen finishing, so this wait makes sure the pay
        // request has returned before the server state is read.
        TestSupport.waitFor(line::isFinishing);
        StandInServer.Order order = server.ordersOf("13800000001").get(0);
        assertEquals("USING", order.status);
        // compareTo rather than equals, so a balance such as 44.00 still matches 44 whatever its
        // BigDecimal scale.
        assertEquals(0, new BigDecimal("44").compareTo(server.user("13800000001").balance));
        Intent next = TestSupport.nextStarted(line);
        assertEquals(LineSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is not run by Robolectric, so the test builds the success screen
        // itself from that intent.
        LineSuccessfulActivity shown = open(LineSuccessfulActivity.class, next);
        // digits joins the six single-digit views in order, so this compares the whole password
        // with the server's.
        assertEquals(order.password, digits(shown));
        // Only the hours and minutes prefix is checked, because the seconds may already have moved
        // on.
        assertTrue(((TextView) shown.findViewById(R.id.dt_line_successful_digital)).getText().toString().startsWith("00:00:"));

        // from the order (a scan while it is in progress passes lineAgain, orderSn, createTime): refresh the password, end the order
        LineSuccessfulActivity again = open(LineSuccessfulActivity.class, new Intent().putExtra("url", "").putExtra("orderSn", order.orderSn)
                .putExtra("lineAgain", true).putExtra("deviceSn", "LINE0001").putExtra("createTime", order.createTime));
        // Kept before the click so the wait below can tell when the shown digits have changed.
        String before = order.password;
        again.findViewById(R.id.tv_line_successful_password_again).performClick();
        TestSupport.waitFor(() -> !digits(again).equals(before));
        assertEquals(order.password, digits(again));
        // The refreshed password is also written to Preferences, not just shown.
        assertEquals(order.password, Preferences.getLinePass());
        // On this screen the tv_store_detail_entry view ends the line order; the screen finishes
        // once the server has marked the order FINISH.
        again.findViewById(R.id.tv_store_detail_entry).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertEquals("FINISH", order.status);
        assertEquals(again.getString(R.string.toast_device_line_return), TestSupport.latestToast());
    }

    @Test
    public void balanceTooLowPaysNothing() throws Exception {
        // This user's balance is too low for the line price, so the balance payment is refused
        // with a toast.
        LineActivity line = payByBalance("13800000002");
        TestSupport.waitFor(() -> line.getString(R.string.amount_insufficient).equals(TestSupport.latestToast()));
        // The order exists but stays WAITING, and no screen is started after the refusal.
        assertEquals("WAITING", server.ordersOf("13800000002").get(0).status);
        assertNull(TestSupport.nextStarted(line));
    }

    @Test
    public void afterAFailedAlipayPaymentTheBalanceStillOpensThePassword() throws Exception {
        LineActivity line = payDialog(lineScreen("13800000001").get());
        RecyclerView rows = dialog(line).getView().findViewById(R.id.rc_deposit_pay_type);
        // The dialog lists three pay methods once loaded. Per the comments below, row 0 is the
        // balance and row 1 is Alipay.
        TestSupport.waitFor(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick(); // Alipay, which answers unpaid
        dialog(line).getView().findViewById(R.id.ll_dialog_recharge_submit).performClick();
        TestSupport.waitFor(() -> line.getString(R.string.pay_fail).equals(TestSupport.latestToast()));
        rows.getChildAt(0).performClick(); // then the balance
        dialog(line).getView().findViewById(R.id.ll_dialog_recharge_submit).performClick();
        TestSupport.waitFor(line::isFinishing);
        assertEquals(LineSuccessfulActivity.class.getName(), TestSupport.nextStarted(line).getComponent().getClassName());
    }

    @Test
    public void thePayScreenOutlivesAWeChatPaymentAndARotation() throws Exception {
        // The flag is set only while the screen is built and resumed. The finally block puts it
        // back even if setup throws, so other tests see false.
        AppConfig.isWxPaySuccess = true;
        ActivityController<LineActivity> controller;
        try {
            controller = lineScreen("13800000001"); // resumed before any pay dialog exists
        } finally {
            AppConfig.isWxPaySuccess = false;
        }
        payDialog(controller.get());
        // recreate destroys and rebuilds the activity. The wait checks that the restored fragment
        // manager holds the pay dialog again under the same tag.
        controller.recreate(); // the shown pay dialog is made again by the system
        TestSupport.waitFor(() -> dialog(controller.get()) != null);
    }

    /** Scans LINE0001 as the given user, agrees, pays by balance (the first pay model) once the device answers. */
    private LineActivity payByBalance(String mobile) throws Exception {
        // No row is clicked, so the dialog submits with its first pay method, the balance.
        LineActivity line = payDialog(lineScreen(mobile).get());
        dialog(line).getView().findViewById(R.id.ll_dialog_recharge_submit).performClick();
        return line;
    }

    /** The line screen of LINE0001 for the given user, as a scan opens it. */
    private ActivityController<LineActivity> lineScreen(String mobile) throws Exception {
        // Logs in first so the token read from Preferences below belongs to this user.
        TestSupport.loginAs(mobile);
        // Fetches the advance order over HTTP with the user's token, takes the "data" member of
        // the JSON answer and maps it to the DTO.
        CreateAdvanceOrderResponseDto advance = new Gson().fromJson(new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(server.url("order/api/v1/rentOrder/createAdvanceOrder/LINE0001")).header("Authorization", Preferences.getUserToken()).build())
                .execute().body().string()).getAsJsonObject().get("data"), CreateAdvanceOrderResponseDto.class);
        // setup takes the activity through create, start and resume. lineAgain false marks a first
        // purchase rather than a scan during an order in progress.
        ActivityController<LineActivity> c = Robolectric.buildActivity(LineActivity.class, new Intent().putExtra("lineAgain", false)
                .putExtra("deviceDto", advance.getDeviceInfo()).putExtra("deviceLinePrice", advance.getDeviceLinePrice())).setup();
        opened.add(c);
        return c;
    }

    /** Agrees and waits for the pay dialog, which opens once the device answers. */
    private static LineActivity payDialog(LineActivity line) {
        ((CheckBox) line.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement must be ticked first. This view is the screen's submit button.
        line.findViewById(R.id.tv_store_detail_entry).performClick();
        // Both checks are needed: the fragment is found by its tag before its view has been
        // created.
        TestSupport.waitFor(() -> dialog(line) != null && dialog(line).getView() != null);
        return line;
    }

    private static RechargeDialog dialog(LineActivity line) {
        // The line screen adds its pay dialog under the tag "test", so a null result means no
        // dialog is shown yet.
        return (RechargeDialog) line.getSupportFragmentManager().findFragmentByTag("test");
    }

    private static String digits(Activity a) {
        StringBuilder s = new StringBuilder();
        // The order of the ids fixes the order of the digits: one to six, left to right.
        for (int id : new int[]{R.id.tv_line_successful_pass_one, R.id.tv_line_successful_pass_two, R.id.tv_line_successful_pass_three,
                R.id.tv_line_successful_pass_four, R.id.tv_line_successful_pass_five, R.id.tv_line_successful_pass_six}) {
            s.append(((TextView) a.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * Builds and resumes a screen from an intent, then registers its controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }
}
