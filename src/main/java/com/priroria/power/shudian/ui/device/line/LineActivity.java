/*
 * Drives checkout for renting a line from a device, with the device info and price tiers passed in
 * as intent extras. The flow runs through presenter callbacks: `loadPayChannels`, then
 * `showPayChannels`, which creates the rent order; then `showRentOrderResult`, which opens the
 * socket; and then the socket messages. The dialog's submit callback sets `payModel`, and
 * `showRechargeOrder` and `showPayResult` branch on it later, so it must be set before either
 * runs. `alipayPaying` is shared by the socket listener and `payHandler`, so that only one of them
 * opens the success page during an Alipay payment. A balance payment gets its confirmation only
 * through `showLineOrderPaid` and then the socket password message.
 */
package com.priroria.power.shudian.ui.device.line;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.api.ApiConfig;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.ArithUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.PaymentContract;
import com.priroria.power.shudian.presenter.RentPayPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.request.user.order.CreateOrderRequestDto;
import com.priroria.power.shudian.model.http.request.user.order.PayLineOrderByAmountRequestDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreatePayOrderRequestDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreateRechargeOrderRequestDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.model.tcp.WsManager;
import com.priroria.power.shudian.model.tcp.WsStatusListener;
import com.priroria.power.shudian.ui.wallet.alipay.PayResult;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeDialog;
import com.priroria.power.shudian.ui.web.WebActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.ByteString;

/**
 * Line-rental checkout screen. Tapping tvEntry asks the presenter for payment status.
 * showPayChannels keeps the pay config and creates a DEPOSIT order, and showRentOrderResult opens
 * the socket. A HAND_SHAKE_RESULT opens the pay dialog. A LINE_PASSWORD_RESULT stores the password
 * and closes this screen.
 */
public class LineActivity extends BaseActivity<RentPayPresenter> implements PaymentContract.View {


    /**
     * `LineActivity_ViewBinding` fills these view fields by id before `initViews` uses them.
     */
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.iv_line_store)
    ImageView ivStore;
    @BindView(R.id.tv_line_id_value)
    TextView tvId;
    @BindView(R.id.tv_line_amount)
    TextView tvAmount;
    @BindView(R.id.tv_line_tip)
    TextView tvTip;
    @BindView(R.id.tv_store_detail_entry)
    TextView tvEntry;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_line_agreement)
    TextView tvAgreement;
    /**
     * `deviceInfo` and `deviceLinePrice` are read from the "deviceDto" and "deviceLinePrice"
     * extras in `initViews`. Every price text and every order request reads them, so both extras
     * must be present.
     */
    CreateAdvanceOrderResponseDto.DeviceInfo deviceInfo;
    CreateAdvanceOrderResponseDto.DeviceLinePrice deviceLinePrice;
    /**
     * Stored by `showPayChannels` and handed to the pay dialog, which is opened later by the
     * socket handshake.
     */
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payConfig;
    /**
     * Stays null until `showRentOrderResult` runs, and is replaced each time a rent order comes
     * back.
     */
    WsManager wsManager;
    RechargeDialog rechargeDialog;
    /**
     * Set from the rent order response. Only the balance branch of the pay dialog sends it, and a
     * null response leaves the earlier value in place.
     */
    private String rentOrderSn;
    private String pendingOrderSn;
    /**
     * Holds the pay model chosen in the dialog, such as "AMOUNT", "ALIPAY_APP" or "WXPAY_APP".
     */
    private String payModel;
    /**
     * `msg.what` code that links the Alipay worker thread in `showPayResult` to `payHandler`.
     */
    private final static int REQUEST_PAY = 1;
    /**
     * Set to true just before the Alipay thread starts. While it is true, `LINE_PASSWORD_RESULT`
     * does not open the success page, because the handler opens it on status "9000" instead.
     */
    private boolean alipayPaying = false;

    /**
     * The no-arg Handler binds to the looper of the thread that builds this activity, so
     * `handleMessage` runs there and can touch views and start activities that the pay thread
     * can't.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case REQUEST_PAY:
                    // msg.obj is the Map returned by PayTask.payV2 in showPayResult, and only
                    // REQUEST_PAY messages carry it.
                    Map<String, String> alipayResult = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(alipayResult);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showShortToast(getString(R.string.pay_successful));
                        navigateToLineSuccessful();
                        finish();
                    } else {
                        // A failed or cancelled payment shows a toast and clears alipayPaying, so
                        // paying another way still opens the success page on LINE_PASSWORD_RESULT.
                        alipayPaying = false;
                        ToastHelper.showShortToast(getString(R.string.pay_fail));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * `orderSn` is the recharge order number from `showRechargeOrder`. Both app channels post a
     * pay order for `amountUpper` to `payOrder`, and the answer comes back in `showPayResult`. The
     * card and wallet cases only show a toast, and any other channel does nothing.
     */
    private void startPayment(String orderSn, String payChannel) {
        switch (payChannel) {
            case "ALIPAY_APP":
                CreatePayOrderRequestDto aliPayOrderRequestDto = new CreatePayOrderRequestDto(deviceLinePrice.getAmountUpper().doubleValue(), orderSn, "ALIPAY_APP");
                RequestBody aliOrderBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(aliPayOrderRequestDto));
                presenter.payOrder(aliOrderBody);
                break;
            case "WXPAY_APP":
                CreatePayOrderRequestDto wxOrderDto = new CreatePayOrderRequestDto(deviceLinePrice.getAmountUpper().doubleValue(), orderSn, "WXPAY_APP");
                RequestBody wxOrderBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(wxOrderDto));
                presenter.payOrder(wxOrderBody);
                break;
            case "VISA":
                ToastHelper.showShortToast("VISA");
                break;
            case "MASTERCARD":
                ToastHelper.showShortToast("MASTERCARD");
                break;
            case "IPAY88":
                ToastHelper.showShortToast("IPAY88");
                break;
            case "LINE_PAY":
                ToastHelper.showShortToast("LINE_PAY");
                break;
            case "APPLE_PAY":
                ToastHelper.showShortToast("APPLE_PAY");
                break;
            default:
                break;
        }
    }

    /**
     * The dialog charges amountUpper. Paying from balance uses rentOrderSn from showRentOrderResult.
     * Any other model first creates a recharge order, which continues in showRechargeOrder and
     * then startPayment.
     */
    private void showPayDialog() {
        rechargeDialog = new RechargeDialog(PayFragment.ARG_PAY_MODEL, deviceLinePrice.getAmountUpper().doubleValue(), true);
        rechargeDialog.setPayModelDto(payConfig);
        // Runs when the user submits the dialog. It records `payModel` before sending any request,
        // so the later callbacks can branch on it.
        rechargeDialog.setSubmitCallback((dto, s) -> {
            payModel = dto.getPayModel();
            if (payModel.equals("AMOUNT")) {
                // The balance is the string stored by showAsset. For example, "12.5"
                // against an amountUpper of 10 pays from balance, while "8.0" against 10 only
                // shows the insufficient-amount toast.
                if (Double.parseDouble(Preferences.getUserAmount()) >= deviceLinePrice.getAmountUpper().doubleValue()) {
                    PayLineOrderByAmountRequestDto requestDto = new PayLineOrderByAmountRequestDto(deviceLinePrice.getAmountUpper(), rentOrderSn);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                    presenter.payLineOrderByAmount(body);
                } else {
                    ToastHelper.showShortToast(getString(R.string.amount_insufficient));
                }
            } else {
                // Creates a recharge order for `amountUpper` tied to this device. Its response
                // reaches `showRechargeOrder`, which passes the new order number and `payModel` to
                // `startPayment`.
                CreateRechargeOrderRequestDto createRechargeOrderRequestDto = new CreateRechargeOrderRequestDto(deviceLinePrice.getAmountUpper().doubleValue(), "PR", "ANDROID", deviceInfo.getDeviceSn());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(createRechargeOrderRequestDto));
                presenter.createRechargeOrder(body);
            }

        });
        rechargeDialog.show(getSupportFragmentManager(), "test");
    }

    @SuppressLint("CheckResult")
    private void showDeviceInfo() {
        GlideHelper
                .withActivity(activity)
                .load(deviceInfo.getUrl())
                .placeholder(R.mipmap.ic_store_detail_default)
                .error(R.mipmap.ic_store_detail_default)
                .into(ivStore);
        // The amount is appended as the value's own text. For example, an `amountUpper` of 10
        // shows `pay_in_advance`, then "10", then `company_describe`.
        tvAmount.setText(getString(R.string.pay_in_advance) + deviceLinePrice.getAmountUpper() + getString(R.string.company_describe));
        tvId.setText(deviceInfo.getDeviceSn());
        // The tip shows amountLower, then ArithUtils.subtract of amountUpper and amountLower,
        // then amountUpper, each followed by company_describe. For example, upper 10 and lower 2
        // show 2, 8 and 10.
        tvTip.setText(getString(R.string.line_rule_start) + deviceLinePrice.getAmountLower() + getString(R.string.company_describe) +
                getString(R.string.line_rule_center_start) + ArithUtils.subtract(deviceLinePrice.getAmountUpper(), deviceLinePrice.getAmountLower()) + getString(R.string.company_describe) + getString(R.string.line_rule_center_end) + deviceLinePrice.getAmountUpper() + getString(R.string.company_describe) + getString(R.string.line_rule_end));
        // `throttleFirst` ignores taps within 2 seconds of an accepted one, so a double tap does
        // not start two channel loads and two rent orders.
        RxView.clicks(tvEntry)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(y -> {
                    presenter.loadPayChannels();
                });
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // RxBinding's `checkedChanges` also emits the current state on subscribe, so `tvEntry`
        // starts enabled only if the box is already checked.
        RxCompoundButton.checkedChanges(cbAgreement).subscribe(b -> {
            tvEntry.setEnabled(b);
        });
        deviceInfo = (CreateAdvanceOrderResponseDto.DeviceInfo) getIntent().getSerializableExtra("deviceDto");
        deviceLinePrice = (CreateAdvanceOrderResponseDto.DeviceLinePrice) getIntent().getSerializableExtra("deviceLinePrice");
        // Opens the agreement page in `WebActivity`, with "decide" set to "agreement", throttled
        // the same way as the entry tap.
        RxView.clicks(tvAgreement)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(y -> startActivity(new Intent(activity, WebActivity.class).putExtra("decide", "agreement")));
        showDeviceInfo();
        // The balance the pay dialog checks and shows comes from showAsset.
        presenter.loadAsset();
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectLineActivity(this);
    }

    /**
     * The socket protocol sends "ping" on open. Each "pong" from the server schedules the next
     * ping 3 seconds later, which keeps a ping going about every 3 seconds. Any other text is read
     * as JSON.
     */
    WsStatusListener wsListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            wsManager.sendMessage("ping");
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            if (!text.equals("pong")) {
                // A non-pong message must be a JSON object whose "code" is 0. Its "data.type" then
                // picks the action, and any other type or nonzero code is ignored.
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(text);
                if (jsonObject.get("code").getAsInt() == 0) {
                    JsonObject o = (JsonObject) jsonObject.get("data");
                    String type = o.get("type").getAsString();
                    switch (type) {
                        case "LINE_PASSWORD_RESULT":
                            // The password sits at `data.data.password`. Saving it first matters
                            // because `LineSuccessfulActivity` reads it from Preferences when it
                            // starts.
                            Preferences.saveLinePass(o.get("data").getAsJsonObject().get("password").getAsString());
                            // `finish` only marks this screen to close, so the `startActivity`
                            // call below still opens the success page on top.
                            finish();
                            if (!alipayPaying) {
                                navigateToLineSuccessful();
                            }

                            break;
                        case "HAND_SHAKE_RESULT":
                            // The pay dialog reads payConfig, so showPayChannels must already
                            // have run.
                            showPayDialog();
                    }
                }
            } else {
                //延时发送
                Timer timer = new Timer();
                // A new Timer is created per pong, and its thread sends the ping 3000 ms later,
                // off the main thread, then is cancelled so the thread ends.
                timer.schedule(new TimerTask() {
                    public void run() {
                        wsManager.sendMessage("ping");
                        timer.cancel();
                    }
                }, 3000);

            }
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
        }
    };

    private void connectWebSocket() {
        // needReconnect(false) means a dropped or failed connection is not reopened. The closing
        // and failure callbacks above only call super. A socket opened for an earlier rent order is
        // closed first.
        if (wsManager != null) {
            wsManager.stopConnect();
        }
        // Each connection gets a new `OkHttpClient` and the socket URL from `ApiConfig`.
        wsManager = new WsManager.Builder(getBaseContext())
                .client(
                        new OkHttpClient().newBuilder()
                                .build())
                .needReconnect(false)
                .wsUrl(ApiConfig.getSocketUrl())
                .build();

        // The listener is attached before `startConnect`, so `onOpen` and its first ping are not
        // missed.
        wsManager.setWsStatusListener(wsListener);
        wsManager.startConnect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line;
    }

    @Override
    public void showAsset(QuerySysUserAssetResponseDto userAmount) {
        // Both values are stored as text of a double. For example, an amount of 12.5 is saved as
        // "12.5", which `showPayDialog` parses back with `Double.parseDouble`.
        Preferences.saveUserAmount(userAmount.getAmount().doubleValue() + "");
        Preferences.saveUserDeposit(userAmount.getDeposit().doubleValue() + "");
    }

    @Override
    public void navigateToLineSuccessful() {
        // Passes only "url" and "deviceSn", with no "lineAgain" extra, so the success page keeps
        // its entry button hidden.
        startActivity(new Intent(activity, LineSuccessfulActivity.class)
                .putExtra("url", deviceInfo.getUrl())
                .putExtra("deviceSn", deviceInfo.getDeviceSn()));
    }

    @Override
    public void showRechargeOrder(CreateRechargeOrderResponseDto dto) {
        // A null recharge response does nothing, with no toast and no payment.
        if (dto != null) {
            startPayment(dto.getOrderSn(), payModel);
        }
    }

    @Override
    public void showRentOrderResult(CreateRentOrderResponseDto dto) {
        if (dto != null) {
            rentOrderSn = dto.getOrderSn();
        }
        connectWebSocket();
    }

    @Override
    public void showLineOrderPaid(Object result) {
        presenter.loadAsset();
        ToastHelper.showShortToast(getString(R.string.pay_successful));
    }

    @Override
    public void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result) {
        // One accepted tap leads through this request to `showRentOrderResult`, then the socket,
        // and then the handshake that opens the pay dialog.
        payConfig = result;
        CreateOrderRequestDto createOrderRequestDto = new CreateOrderRequestDto("DEPOSIT", deviceInfo.getDeviceSn(), "ANDROID");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(createOrderRequestDto));
        presenter.createRentOrder(body);
    }

    @Override
    public void showPayResult(PayResponseDto resultDto) {
        if (resultDto != null) {
            switch (payModel) {
                case "ALIPAY_APP":
                    // Set before the thread starts, so a password message that arrives while the
                    // Alipay screen is up does not open the success page a second time.
                    alipayPaying = true;
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // `payV2` waits until the user leaves the Alipay screen, so it runs on
                            // this new thread, and its result map goes to `payHandler`.
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(resultDto.getOrderStr(), true);
                            Message msg = new Message();
                            msg.what = REQUEST_PAY;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case "WXPAY_APP":
                    // This screen reads no WeChat pay callback itself. `onResume` only checks
                    // `AppConfig.isWxPaySuccess`.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    // 将该app注册到微信
                    if (api.registerApp("YOUR_WECHAT_APP_ID")) {
                        PayReq req = new PayReq();
                        // Each field of the WeChat request is copied unchanged from the server's
                        // pay response.
                        req.appId = resultDto.getAppId();
                        req.partnerId = resultDto.getPartnerId();
                        req.prepayId = resultDto.getPrepayId();
                        req.packageValue = resultDto.getPackageValue();
                        req.nonceStr = resultDto.getNonceStr();
                        req.timeStamp = resultDto.getTimeStamp();
                        req.sign = resultDto.getSign();
                        api.sendReq(req);
                    } else {
                        ToastHelper.showShortToast("发起支付失败，请选择其他方式");
                    }

                    break;
                default:
                    break;
            }
        } else {
            ToastHelper.showShortToast(getString(R.string.pay_fail));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pay dialog exists only once the handshake has opened it.
        if (AppConfig.isWxPaySuccess && rechargeDialog != null) {
            rechargeDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wsManager is created only once showRentOrderResult has run, so it can still be null here.
        if (wsManager != null) {
            wsManager.stopConnect();
        }
    }
}
