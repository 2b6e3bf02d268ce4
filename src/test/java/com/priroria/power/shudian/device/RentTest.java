package com.priroria.power.shudian.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.device.battery.BatteryActivity;
import com.priroria.power.shudian.ui.device.battery.BatterySuccessfulActivity;
import com.priroria.stub.server.StandInServer;

import androidx.appcompat.app.AlertDialog;

import com.priroria.power.shudian.ui.main.MainAMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Rent a power bank, customer service, the device socket. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {

    /**
     * Taken fresh in setUp before each test.
     */
    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // The login comes after the server handle, and rent later sends this user's token with the
        // advance-order request.
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    @After
    public void tearDown() {
        // Closes each controller opened through open, in the order the screens were opened.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void rentEjectsABankAndShowsItsSlot() throws Exception {
        BatterySuccessfulActivity rent = rent("CAB0001");
        TextView number = rent.findViewById(R.id.tv_battery_successful_number);
        // The back button is enabled once the eject answer has been handled, so only then are the
        // slot number and server order read.
        TestSupport.waitFor(() -> rent.findViewById(R.id.tv_battery_successful_back).isEnabled());
        assertEquals("1", number.getText().toString());
        StandInServer.Order order = server.ordersOf("13800000001").get(0);
        assertEquals("USING", order.status);
        // The server records which bank left the cabinet on the order.
        assertEquals("PB00011", order.bankSn);
        // The banner area is shown on a successful rent.
        assertEquals(View.VISIBLE, rent.findViewById(R.id.banners).getVisibility());
        // the service phone from config opens the dialer
        TextView mobile = rent.findViewById(R.id.tv_battery_successful_service_mobile);
        assertEquals("4008001234", mobile.getText().toString());
        // The click must start a dial intent built from the same number, checked in both its
        // action and its tel: data.
        mobile.performClick();
        Intent dial = TestSupport.nextStarted(rent);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // re-eject
        rent.findViewById(R.id.iv_battery_successful).performClick();
        // A re-eject request finishes the screen and shows the server's message as a toast.
        TestSupport.waitFor(rent::isFinishing);
        assertEquals("请求重弹成功", TestSupport.latestToast());
    }

    @Test
    public void noFreeSlotAndAFailedEject() throws Exception {
        BatterySuccessfulActivity empty = rent("CAB0002");
        // CAB0002 has no free slot, so the success screen opens an alert dialog instead of an
        // eject.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(empty.getString(R.string.toast_device_is_use), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No order is created for a cabinet with no free slot.
        assertTrue(server.ordersOf("13800000001").isEmpty());
        // The positive button finishes the screen and goes back to the home map.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(empty::isFinishing);
        assertEquals(MainAMapActivity.class.getName(), TestSupport.nextStarted(empty).getComponent().getClassName());

        // Closes channel 1 of CAB0001 so the next eject fails with the server's message.
        server.closeChannel("CAB0001", 1);
        BatterySuccessfulActivity failed = rent("CAB0001");
        TestSupport.waitFor(() -> "设备通道已关闭".equals(TestSupport.latestToast()));
        // The screen swaps its tip for the error text and hides the slot number.
        assertEquals(failed.getString(R.string.toast_device_battery_err),
                ((TextView) failed.findViewById(R.id.tv_battery_successful_tip_two)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.rl_battery_successful_number).getVisibility());
        // The failed eject leaves the order WAITING.
        assertEquals("WAITING", server.ordersOf("13800000001").get(0).status);
    }

    @Test
    public void aCabinetOfAnotherSizeStillShowsItsSlot() throws Exception {
        // Overrides the slot count the cabinet reports, to cover a cabinet layout with four slots.
        BatterySuccessfulActivity rent = rent("CAB0001", 4); // no animation for four slots
        TextView number = rent.findViewById(R.id.tv_battery_successful_number);
        TestSupport.waitFor(() -> number.getText().toString().equals("1"));
        assertEquals(View.VISIBLE, rent.findViewById(R.id.rl_battery_successful_number).getVisibility());
    }

    private BatterySuccessfulActivity rent(String deviceSn) throws Exception {
        // A null slot count leaves the intent as the battery screen built it.
        return rent(deviceSn, null);
    }

    /** Rents from the cabinet; a slot count given here stands for the one the cabinet reports. */
    private BatterySuccessfulActivity rent(String deviceSn, Integer slots) throws Exception {
        // Same advance-order request a scan makes, sent with the logged-in user's token; only the
        // "data" member of the answer is mapped.
        CreateAdvanceOrderResponseDto advance = new Gson().fromJson(new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(server.url("order/api/v1/rentOrder/createAdvanceOrder/" + deviceSn)).header("Authorization", Preferences.getUserToken()).build())
                .execute().body().string()).getAsJsonObject().get("data"), CreateAdvanceOrderResponseDto.class);
        BatteryActivity battery = open(BatteryActivity.class, new Intent().putExtra("status", advance.getStatus()).putExtra("storeInfo", advance.getStoreInfo())
                .putExtra("deviceDto", advance.getDeviceInfo()).putExtra("devicePriceDto", advance.getDeviceCabinetPrice()));
        ((CheckBox) battery.findViewById(R.id.cb_agreement)).setChecked(true);
        battery.findViewById(R.id.tv_store_detail_entry).performClick();
        // The battery screen's submit starts the success screen; the intent is taken here and not
        // run by Robolectric.
        Intent next = TestSupport.nextStarted(battery);
        // When given, the count replaces the "slot" extra before the success screen reads it.
        if (slots != null) next.putExtra("slot", slots);
        // The success screen is built from the started intent, so it gets exactly the extras the
        // battery screen passed.
        return open(BatterySuccessfulActivity.class, next);
    }

    /**
     * Builds and resumes a screen, keeping its controller for tearDown.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }
}
