/*
 * Robolectric tests of recharging, paying the deposit, the pay channel list and WeChat pay
 * answers. They are driven from the wallet through WalletTest helpers and checked against the
 * StandInServer's pay orders, balances and deposits. Payments fail unless a test makes them
 * succeed: setting PayTask.paid makes Alipay succeed, and weChatAnswers feeds WeChat results to
 * WXPayEntryActivity. Money reaches the server's user only after server.confirmPayment on a pay
 * order; a pause and resume then makes the screen load the new values. tearDown resets the static
 * pay flags, so one test's success does not carry into the next.
 */
package com.priroria.power.shudian.wallet;

import static com.priroria.power.shudian.TestSupport.latestToast;
import static com.priroria.power.shudian.TestSupport.waitFor;
import static com.priroria.power.shudian.wallet.WalletTest.click;
import static com.priroria.power.shudian.wallet.WalletTest.fromWallet;
import static com.priroria.power.shudian.wallet.WalletTest.string;
import static com.priroria.power.shudian.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.ui.wallet.deposit.PayDepositActivity;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeActivity;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeDialog;
import com.priroria.power.shudian.wxapi.WXPayEntryActivity;
import com.priroria.stub.server.StandInServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Recharge, deposit, channel list, Alipay / WeChat Pay: unpaid unless a test pays. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        PayTask.paid = false;
        AppConfig.isWxPaySuccess = false;
    }

    /** The pay channel rows of the given list, once they are there. */
    private static RecyclerView rows(View list, int count) {
        RecyclerView rows = list.findViewById(R.id.rc_deposit_pay_type);
        // Waiting for the laid-out child count as well as the adapter count makes sure
        // getChildAt(position) returns a row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.pay_name)).getText().toString();
    }

    private static RechargeDialog openDialog(RechargeActivity recharge) {
        // Resetting toasts first means that latestToast after the click reflects only this
        // attempt.
        ShadowToast.reset();
        click(recharge.findViewById(R.id.tv_recharge_entry));
        // A refused amount shows no dialog, so the lookup under the tag "test" yields null.
        return (RechargeDialog) recharge.getSupportFragmentManager().findFragmentByTag("test");
    }

    private void waitForToast(String expected) {
        waitFor(() -> expected.equals(latestToast()));
    }

    @Test
    public void rechargeRefusesZeroAndStaysUnpaidThroughAlipayAndWeChat() {
        RechargeActivity recharge = fromWallet("13800000002", R.id.tv_wallet_recharge_entry, RechargeActivity.class).get();
        // With the amount field empty, opening the dialog is refused with toast_recharge; "0" is
        // refused the same way.
        assertNull(openDialog(recharge));
        assertEquals(string(R.string.toast_recharge), latestToast());
        ((EditText) recharge.findViewById(R.id.et_recharge_value)).setText("0");
        assertNull(openDialog(recharge));
        assertEquals(string(R.string.toast_recharge), latestToast());

        // The twenty preset writes "20" into the amount field.
        click(recharge.findViewById(R.id.ll_recharge_twenty));
        assertEquals("20", text(recharge, R.id.et_recharge_value));
        RechargeDialog alipay = openDialog(recharge);
        // Two channel rows are offered, and the first one is used unless another row is tapped.
        RecyclerView rows = rows(alipay.getView(), 2);
        assertEquals("支付宝支付", name(rows, 0));
        click(alipay.getView().findViewById(R.id.ll_dialog_recharge_submit));
        // PayTask.paid is false here, so the first channel's attempt shows pay_fail and the dialog
        // is dismissed.
        waitForToast(string(R.string.pay_fail));
        assertFalse(alipay.isAdded());

        RechargeDialog weChat = openDialog(recharge);
        // Choosing the second row switches the channel, and its submit ends with
        // toast_recharge_pay_model.
        click(rows(weChat.getView(), 2).getChildAt(1));
        click(weChat.getView().findViewById(R.id.ll_dialog_recharge_submit));
        waitForToast(string(R.string.toast_recharge_pay_model));

        // Both attempts created a pay order on the server, yet the balance stays zero because
        // neither was confirmed.
        assertEquals(2, server.payOrdersOf("13800000002").size());
        assertEquals(0, server.user("13800000002").balance.signum());
    }

    @Test
    public void rechargePaidByAlipayInATestRaisesTheBalance() {
        ActivityController<RechargeActivity> controller = fromWallet("13800000002", R.id.tv_wallet_recharge_entry, RechargeActivity.class);
        RechargeActivity recharge = controller.get();
        ((EditText) recharge.findViewById(R.id.et_recharge_value)).setText("35");
        RechargeDialog dialog = openDialog(recharge);
        rows(dialog.getView(), 2);
        // Setting paid before submitting makes the Alipay call report success.
        PayTask.paid = true;
        click(dialog.getView().findViewById(R.id.ll_dialog_recharge_submit));
        waitForToast(string(R.string.pay_successful));
        // The server credits the 35 only when this pay order is confirmed; pausing and resuming
        // then reloads the balance as "35.0".
        server.confirmPayment(server.payOrdersOf("13800000002").get(0));

        controller.pause().resume();
        waitFor(() -> text(recharge, R.id.tv_recharge_value).equals("35.0"));
    }

    @Test
    public void depositStaysUnpaidUntilATestPaysItThenTheWalletShowsIt() {
        ActivityController<PayDepositActivity> controller = fromWallet("13800000002", R.id.tv_wallet_deposit_entry, PayDepositActivity.class);
        PayDepositActivity deposit = controller.get();
        // Waiting for the amount 99 makes sure the deposit data has loaded before the channel
        // lists are read.
        waitFor(() -> text(deposit, R.id.tv_pay_amount).equals("99"));
        RecyclerView channels = rows(deposit.findViewById(R.id.ll_deposit_top_list), 2);
        assertEquals("微信支付", name(channels, 1));
        // The top list has two channels and the bottom list none.
        rows(deposit.findViewById(R.id.ll_deposit_bot_list), 0);

        // The first submit uses the default first channel while unpaid, so it fails with pay_fail.
        // WeChat then fails to start, the screen stays open and the server deposit is still zero.
        click(deposit.findViewById(R.id.tv_deposit_submit));
        waitForToast(string(R.string.pay_fail));
        click(channels.getChildAt(1));
        click(deposit.findViewById(R.id.tv_deposit_submit));
        waitForToast("发起支付失败，请选择其他方式充值");
        assertFalse(deposit.isFinishing());
        assertEquals(0, server.user("13800000002").deposit.signum());

        // With paid set and channel 0 chosen, the submit succeeds and finishes the screen.
        // Confirming the newest pay order then shows ¥99.0 in a freshly opened wallet.
        PayTask.paid = true;
        click(channels.getChildAt(0));
        click(deposit.findViewById(R.id.tv_deposit_submit));
        waitForToast(string(R.string.pay_successful));
        assertTrue(deposit.isFinishing());
        List<String> orders = server.payOrdersOf("13800000002");
        server.confirmPayment(orders.get(orders.size() - 1));
        assertEquals("¥99.0", text(WalletTest.wallet("13800000002"), R.id.tv_wallet_deposit_value));
    }

    @Test
    public void weChatAnswersAreShownAndOnlyAPaidOneClosesThePayScreen() {
        ActivityController<PayDepositActivity> controller = fromWallet("13800000002", R.id.tv_wallet_deposit_entry, PayDepositActivity.class);
        PayDepositActivity deposit = controller.get();
        waitFor(() -> text(deposit, R.id.tv_pay_amount).equals("99"));
        click(rows(deposit.findViewById(R.id.ll_deposit_top_list), 2).getChildAt(1));
        click(deposit.findViewById(R.id.tv_deposit_submit));
        waitForToast("发起支付失败，请选择其他方式充值");

        // Cancel and communication-error answers each close WXPayEntryActivity with their own
        // toast, and the deposit screen is still open after resuming.
        assertTrue(weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertEquals("已取消", latestToast());
        assertTrue(weChatAnswers(PayResp.ErrCode.ERR_COMM).isFinishing());
        assertEquals("支付失败", latestToast());
        controller.pause().resume();
        assertFalse(deposit.isFinishing());

        // Once the server has a confirmed payment, an ERR_OK answer followed by a resume closes
        // the deposit screen, and the deposit is then 99.
        server.confirmPayment(server.payOrdersOf("13800000002").get(0));
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        assertEquals("支付成功", latestToast());
        controller.pause().resume();
        assertTrue(deposit.isFinishing());
        assertEquals(99, server.user("13800000002").deposit.intValue());
    }

    /** WeChat hands its pay answer to the app's WXPayEntryActivity the way the WeChat app does. */
    private static Activity weChatAnswers(int errCode) {
        // The answer is carried as a PayResp written into a Bundle, in the form the WeChat SDK
        // reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // MMessageActV2.send starts the target activity. The test takes that started intent from
        // the shadow application and adds the token extra before building WXPayEntryActivity with
        // it.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void channelListAddsTheBalanceRowWhereAskedAndHandsOnTheChoice() {
        RechargeActivity host = fromWallet("13800000001", R.id.tv_wallet_recharge_entry, RechargeActivity.class).get();
        // The dialog is built directly with amount 5 and the flag true, which gives three rows:
        // the balance row first, showing user 13800000001's 50.0, then Alipay. The amount field
        // reads "5.0".
        RechargeDialog dialog = new RechargeDialog(PayFragment.ARG_PAY_MODEL, 5, true);
        dialog.setPayModelDto((CommonResultDtoOfListOfGlobalConfigPayModelResponseDto) host.getIntent().getSerializableExtra("payModelDto"));
        String[] chosen = new String[2];
        // Each callback writes into the array, so the assertions can see what the dialog passed on
        // for a row tap and for submit.
        dialog.setPayCallback((model, type) -> chosen[0] = model.getPayModel());
        dialog.setSubmitCallback((model, type) -> chosen[1] = model.getPayModel() + "/" + type);
        dialog.show(host.getSupportFragmentManager(), "line");
        waitFor(() -> dialog.getView() != null);
        RecyclerView rows = rows(dialog.getView(), 3);
        assertEquals("余额支付 (50.0)", name(rows, 0));
        assertEquals("支付宝支付", name(rows, 1));
        assertEquals("5.0", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_recharge_amount)).getText().toString());

        // Tapping the third row reports WXPAY_APP at once; submit then reports the same model with
        // the type "payModel".
        click(rows.getChildAt(2));
        assertEquals("WXPAY_APP", chosen[0]);
        click(dialog.getView().findViewById(R.id.ll_dialog_recharge_submit));
        assertEquals("WXPAY_APP/payModel", chosen[1]);
    }
}
