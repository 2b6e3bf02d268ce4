/*
 * Shows one order's details and lets the user pay for it or buy the rented item from this screen.
 * initViews takes the order number from the intent and asks the presenter for two config values.
 * The purchase flag reply is the only place that starts the details load, and the buy amount reply
 * switches payMode to buy. The two throttled buttons load pay channel lists that open a
 * RechargeDialog. The chosen channel goes through payByModel to a presenter request, and the
 * presenter callbacks either hand off to a payment SDK or toast and close the page. The fields
 * amount, buyAmount, deviceType, status and payMode are filled by those callbacks and read when
 * paying.
 */
package com.priroria.power.shudian.ui.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.glide.GlideHelper;
import com.priroria.commons.helper.DateUtils;
import com.priroria.commons.helper.crypto.AesUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.presenter.OrderPayPresenter;
import com.priroria.power.shudian.mvp.contract.OrderPaymentContract;
import com.priroria.power.shudian.ui.wallet.alipay.PayResult;
import com.priroria.power.shudian.ui.wallet.recharge.RechargeDialog;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.request.user.order.OrderManuallyEndDetailsRequestDto;
import com.priroria.power.shudian.model.http.request.user.order.OrderManuallyEndRequestDto;
import com.priroria.power.shudian.model.http.request.user.order.PayLineOrderByAmountRequestDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreatePayOrderRequestDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @ClassName OrderDetailsActivity
 * @Description 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity<OrderPayPresenter> implements OrderPaymentContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    /**
     * 门店名称
     */
    @BindView(R.id.tv_order_store_name)
    TextView tvStoreName;
    /**
     * 门店图片
     */
    @BindView(R.id.iv_order_url)
    ImageView tvStoreUrl;
    /**
     * 金额
     */
    @BindView(R.id.iv_order_amount)
    TextView tvAmount;
    /**
     * 订单状态
     */
    @BindView(R.id.tv_order_status)
    TextView tvStatus;
    /**
     * 订单类型
     */
    @BindView(R.id.tv_order_type)
    TextView tvType;
    /**
     * 订单流水号
     */
    @BindView(R.id.tv_order_order_sn)
    TextView tvOrderSn;
    /**
     * Shows the coupon deduction time as whole hours with an H suffix, or 0 when the order has
     * none.
     */
    @BindView(R.id.tv_order_coupon_deduction_time)
    TextView tvCouponDeductionTime;
    /**
     * 设备类型
     */
    @BindView(R.id.tv_order_device_type)
    TextView tvDeviceType;
    /**
     * 创建时间
     */
    @BindView(R.id.tv_order_create_time)
    TextView tvCreateTime;
    /**
     * 完成时间
     */
    @BindView(R.id.tv_order_complete_time)
    TextView tvCompleteTime;
    /**
     * 总金额
     */
    @BindView(R.id.tv_order_total_amount)
    TextView tvTotalAmount;
    /**
     * 费用
     */
    @BindView(R.id.tv_order_amount_type)
    TextView tvAmountType;
    /**
     * 使用时间
     */
    @BindView(R.id.tv_order_use_time)
    TextView tvUseTime;
    /**
     * 设备序列号
     */
    @BindView(R.id.tv_order_device_sn)
    TextView tvDeviceSn;
    /**
     * 充电宝编号
     */
    @BindView(R.id.tv_order_bank_sn)
    TextView tvBankSn;
    /**
     * 设备地址
     */
    @BindView(R.id.tv_order_address)
    TextView tvAddress;
    /**
     * 支付入口
     */
    @BindView(R.id.tv_order_entry)
    TextView tvEntry;
    /**
     * 购买入口
     */
    @BindView(R.id.tv_order_purchase)
    TextView tvPurchase;
    /**
     * Channel list from the latest channel load; each new RechargeDialog is given it.
     */
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payConfig;
    /**
     * Replaced on every showPayDialog call; payHandler dismisses whichever dialog is current when
     * the payment result arrives.
     */
    RechargeDialog payDialog;
    /**
     * Order status from the last details load; it picks the status label and is sent in manual-end
     * requests.
     */
    private String status;
    /**
     * Read from the orderSn intent extra; identifies the order in every details and payment
     * request.
     */
    private String orderSn;
    /**
     * Order amount from the details; this is the price charged in pay mode.
     */
    private double amount;
    /**
     * Value of the buyPowerBank config; the buy button can appear for a USING order only when it
     * equals 0.
     */
    private String purchaseFlag;
    /**
     * Parsed from the deposit config; this is the price charged in buy mode.
     */
    private double buyAmount;
    /**
     * 0 for a power bank and 1 for a line charger, per the details; it picks the wallet branch in
     * payByModel.
     */
    private int deviceType;
    /**
     * Channel picked in the dialog; showPayResult switches on it, so it must be set before the
     * payOrder reply arrives.
     */
    private String payModel;
    /**
     * Either pay or buy; it chooses the price, the dialog amount and which wallet request is sent.
     */
    private String payMode = "pay";
    private static final int PAY_RESULT_WHAT = 1;
    /**
     * Created on the UI thread, so the payment result that the worker thread posts is handled
     * here, where toasts, finish and dismiss are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                // The message object is the raw result map returned by payV2 in showPayResult.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only this exact status string counts as success and closes the page; any other
                // value, including null, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastHelper.showShortToast(getString(R.string.pay_successful));
                    OrderDetailsActivity.this.finish();
                    //支付成功操作
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    ToastHelper.showShortToast(getString(R.string.pay_fail));
                }
                // Runs after either outcome, so the channel dialog closes whether or not the
                // payment succeeded.
                payDialog.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * The reply lands in showBuyPayChannels, which opens the dialog without touching payMode, so
     * the buy price comes from the earlier showBuyAmount.
     */
    private void requestEntry() {
        presenter.loadBuyPayChannels();
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderDetails(UserOrderDetailsResponseDto responseDto) {
        tvStoreName.setText(responseDto.getStoreName());
        GlideHelper.withActivity(activity)
                .load(responseDto.getUrl())
                .placeholder(R.mipmap.ic_store_detail_default)
                .error(R.mipmap.ic_store_detail_default)
                .into(tvStoreUrl);
        tvAmount.setText("" + responseDto.getAmount());
        tvOrderSn.setText(responseDto.getOrderSn());
        //设备类型 0充电宝，1线充
        if (responseDto.getDeviceType() == 0) {
            // For a power bank this joins the free time, a price per hour when priceType is 0 or
            // per half hour otherwise, and the daily cap, each followed by its label string.
            tvAmountType.setText(getString(R.string.order_before) + responseDto.getFreeTime() + getString(R.string.order_cost_free) + (responseDto.getPriceType() == 0 ? responseDto.getPriceHour() + getString(R.string.order_hour) : responseDto.getPriceHour() + getString(R.string.order_half_hour)) + responseDto.getPriceDay() + getString(R.string.order_capping));
        } else {
            tvAmountType.setText(getString(R.string.order_before_line) + responseDto.getFreeTime() + getString(R.string.order_hour_line) + responseDto.getAmountLower() + getString(R.string.order_cost_free_line) + responseDto.getAmountUpper()
                    + getString(R.string.order_capping_line));
        }
        // intValue truncates, so a deduction of 2.7 is shown as 2H.
        tvCouponDeductionTime.setText(responseDto.getCouponDeductionTime() == null ? "0" : (responseDto.getCouponDeductionTime().intValue() + "H"));
        tvDeviceType.setText(getString(responseDto.getDeviceType() == 0 ? R.string.order_title_charge : R.string.order_title_line));
        tvCreateTime.setText("" + responseDto.getCreateTime());
        tvCompleteTime.setText(TextUtils.isEmpty(responseDto.getCompleteTime()) ? "" : responseDto.getCompleteTime());
        // The total is prefixed with the company string, and a null total shows that prefix
        // followed by 0.
        tvTotalAmount.setText(responseDto.getTotalAmount() == null ? (getString(R.string.company) + "0") : (getString(R.string.company) + responseDto.getTotalAmount().doubleValue() + ""));
        tvUseTime.setText(DateUtils.formatHourMinuteSecond(responseDto.getActualUseTime(), getString(R.string.hour), getString(R.string.minute), getString(R.string.second)));
        // When the device serial is empty, the bank serial is shown here instead. payByModel later
        // reads both serials back from these views.
        tvDeviceSn.setText(responseDto.getDeviceSn().isEmpty() ? responseDto.getBankSn() : responseDto.getDeviceSn());
        tvBankSn.setText(responseDto.getBankSn().isEmpty() ? "" : responseDto.getBankSn());
        tvAddress.setText(responseDto.getAddress().isEmpty() ? "" : responseDto.getAddress());
        status = responseDto.getStatus();
        // WAITING and PENDING reveal the pay entry, and USING may reveal the buy button. The other
        // listed statuses only set the label, and an unlisted status changes no view.
        switch (status) {
            case "WAITING":
                tvStatus.setText(getString(R.string.order_deduction));
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF454A));
                tvEntry.setVisibility(View.VISIBLE);
                break;
            case "USING":
                tvStatus.setText(getString(R.string.order_use));
                tvStatus.setTextColor(getResources().getColor(R.color.color_00AE6D));
                // purchaseFlag is already set at this point, because the details load that leads
                // here starts only after showPurchaseFlag stores it.
                if (purchaseFlag.equals("0"))
                    tvPurchase.setVisibility(responseDto.getDeviceType() == 0 ? View.VISIBLE : View.GONE);
                break;
            case "PENDING":
                tvStatus.setText(getString(R.string.order_paid));
                tvStatus.setTextColor(getResources().getColor(R.color.color_FF454A));
                tvEntry.setVisibility(View.VISIBLE);
                break;
            case "REFUND":
                tvStatus.setText(getString(R.string.order_refund));
                tvStatus.setTextColor(getResources().getColor(R.color.color_00AE6D));
                break;
            case "REFUND_AUDIT":
                tvStatus.setText(getString(R.string.order_refund_audit));
                tvStatus.setTextColor(getResources().getColor(R.color.color_00AE6D));
                break;
            case "FINISH":
                tvStatus.setText(getString(R.string.order_complete));
                tvStatus.setTextColor(getResources().getColor(R.color.color_0C7FDE));
                break;
            case "CLOSED":
                tvStatus.setText(getString(R.string.order_close));
                tvStatus.setTextColor(getResources().getColor(R.color.color_0C7FDE));
                break;
        }
    }

    /**
     * Asks the user to confirm buying at buyAmount; confirming loads the buy channels and the
     * neutral button just closes the dialog.
     */
    private void showEntryTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.order_dialog_tip_start) + buyAmount + getString(R.string.order_dialog_tip_end));
        builder.setPositiveButton(getString(R.string.entry), (dialogInterface, i) -> requestEntry());
        builder.setNeutralButton(getString(R.string.finish), (dialogInterface, i) -> dialogInterface.dismiss());
        Dialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // 调用getWindowManager() 得到windowManager
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置宽度
        lp.width = (int) (d.getWidth() * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Sends the request that matches the chosen channel. Only ALIPAY_APP, WXPAY_APP and AMOUNT
     * reach the server; the other listed channels just toast their name, and an unlisted one does
     * nothing.
     */
    private void payByModel(String model) {
        // 购买模式按购买价支付
        double payAmount = payMode.equals("buy") ? buyAmount : amount;
        switch (model) {
            case "ALIPAY_APP": {
                CreatePayOrderRequestDto requestDto =
                        new CreatePayOrderRequestDto(payAmount, orderSn, "ALIPAY_APP");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                // The reply comes back in showPayResult, which uses payModel to start the matching
                // SDK.
                presenter.payOrder(body);
            }
            break;
            case "IPAY88": {
                ToastHelper.showShortToast("IPAY88");
            }
            break;
            case "LINE_PAY": {
                ToastHelper.showShortToast("LINE_PAY");
            }
            break;
            case "APPLE_PAY": {
                ToastHelper.showShortToast("APPLE_PAY");
            }
            break;
            case "WXPAY_APP": {
                CreatePayOrderRequestDto requestDto =
                        new CreatePayOrderRequestDto(payAmount, orderSn, "WXPAY_APP");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                presenter.payOrder(body);
            }
            break;
            case "MASTERCARD": {
                ToastHelper.showShortToast("MASTERCARD");
            }
            break;
            case "VISA": {
                ToastHelper.showShortToast("VISA");
            }
            break;
            case "AMOUNT": {
                // The wallet balance is stored as a string and parsed here, and a balance equal to
                // the price is enough: a price of 5.0 against 5.00 passes.
                if (payAmount <= Double.parseDouble(Preferences.getUserAmount())) {
                    if (payMode.equals("buy")) {
                        // Buying ends the order with CLIENT_BUY_BANK and no completion time; both
                        // serials are read from the text views, so the details must be bound
                        // first.
                        OrderManuallyEndDetailsRequestDto detailsRequestDto = new OrderManuallyEndDetailsRequestDto(orderSn, tvBankSn.getText().toString(),
                                tvDeviceSn.getText().toString(), deviceType, null, status, "CLIENT_BUY_BANK", "AES");
                        try {
                            // The request JSON is encrypted into the wrapper. If encryption
                            // throws, the stack trace is printed and no request or toast follows.
                            OrderManuallyEndRequestDto requestDto = new OrderManuallyEndRequestDto(AesUtils.encrypt(gson.toJson(detailsRequestDto), "AES_KEY_16_BYTES", "AES_KEY_16_BYTES"));
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                            // Success is reported in showOrderEnded, which closes the page.
                            presenter.endOrderManually(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //设备类型 0充电宝，1线充
                        if (deviceType == 0) {
                            // A pending power bank order is ended with CLIENT_ORDER_PENDING and
                            // sends the displayed completion time along.
                            OrderManuallyEndDetailsRequestDto detailsRequestDto = new OrderManuallyEndDetailsRequestDto(orderSn, tvBankSn.getText().toString(),
                                    tvDeviceSn.getText().toString(), deviceType, tvCompleteTime.getText().toString(), status, "CLIENT_ORDER_PENDING", "AES");
                            try {
                                OrderManuallyEndRequestDto requestDto = new OrderManuallyEndRequestDto(AesUtils.encrypt(gson.toJson(detailsRequestDto), "AES_KEY_16_BYTES", "AES_KEY_16_BYTES"));
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                                presenter.endOrderManually(body);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A line charger order is paid from the wallet by amount; the reply
                            // goes to showLineOrderPaid.
                            PayLineOrderByAmountRequestDto requestDto = new PayLineOrderByAmountRequestDto(amount, orderSn);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));
                            presenter.payLineOrderByAmount(body);
                        }
                    }
                } else {
                    ToastHelper.showShortToast(getString(R.string.amount_insufficient));
                }
            }
            break;
        }
    }

    /**
     * Opens the channel picker showing the price for the current payMode; submitting records
     * payModel and then calls payByModel.
     */
    private void showPayDialog() {
        if (payMode.equals("buy")) {
            payDialog = new RechargeDialog(PayFragment.ARG_PAY_MODEL, buyAmount, true);
        } else {
            payDialog = new RechargeDialog(PayFragment.ARG_PAY_MODEL, amount, true);
        }
        payDialog.setPayModelDto(payConfig);
        payDialog.setSubmitCallback((model, b) -> {
            payModel = model.getPayModel();
            payByModel(payModel);
        });
        payDialog.show(getSupportFragmentManager(), "test");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        AppConfig.isWxPaySuccess = false;
        toolbar.setNavigationOnClickListener(v -> finish());
        orderSn = getIntent().getStringExtra("orderSn");
        // The purchase flag reply triggers the details load, so the two config requests may answer
        // in either order.
        presenter.loadPurchaseFlag("buyPowerBank", "sys");
        presenter.loadBuyAmount("deposit", "sys");
        RxView.clicks(tvPurchase)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(throttle -> showEntryTipDialog());
        RxView.clicks(tvEntry)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(throttle -> presenter.loadPayChannels());
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectOrderDetailsActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.isWxPaySuccess) finish();
    }

    @Override
    public void showPurchaseFlag(GlobalConfigResponseDto responseDto) {
        purchaseFlag = responseDto.getParamValue();
        // 详情要用到purchaseFlag, 所以在拿到它之后再查询
        presenter.loadOrderDetails(orderSn);
    }

    @Override
    public void showOrderDetails(UserOrderDetailsResponseDto responseDto) {
        // A null response leaves every field and view as it was.
        if (responseDto != null) {
            amount = responseDto.getAmount().doubleValue();
            deviceType = responseDto.getDeviceType();
            bindOrderDetails(responseDto);
        }
    }

    @Override
    public void showPayResult(PayResponseDto responseDto) {
        if (responseDto != null) {
            switch (payModel) {
                case "ALIPAY_APP":
                    // payV2 blocks, so it runs on a new thread, and its result map is posted to
                    // payHandler for the UI thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(responseDto.getOrderStr(), true);
                        Message msg = new Message();
                        msg.what = PAY_RESULT_WHAT;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case "WXPAY_APP":
                    String appId = "YOUR_WECHAT_APP_ID";
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
                    // The PayReq fields are copied from the server response and sent only when
                    // registration succeeds. The payment outcome is not handled in this method.
                    boolean isSuccess = api.registerApp(appId);
                    if (isSuccess) {
                        PayReq request = new PayReq();
                        request.appId = responseDto.getAppId();
                        request.partnerId = responseDto.getPartnerId();
                        request.prepayId = responseDto.getPrepayId();
                        request.packageValue = responseDto.getPackageValue();
                        request.nonceStr = responseDto.getNonceStr();
                        request.timeStamp = responseDto.getTimeStamp();
                        request.sign = responseDto.getSign();
                        api.sendReq(request);
                    } else {
                        ToastHelper.showShortToast("发起支付失败，请选择其他方式");
                    }
                    break;
            }
        } else ToastHelper.showShortToast(getString(R.string.pay_fail));
    }

    @Override
    public void showLineOrderPaid(Object responseDto) {
        ToastHelper.showShortToast(getString(R.string.pay_successful));
        finish();
    }

    @Override
    public void showOrderEnded(Object responseDto) {
        ToastHelper.showShortToast(getString(R.string.pay_successful));
        finish();
    }

    @Override
    public void showBuyAmount(GlobalConfigResponseDto responseDto) {
        payMode = "buy";
        buyAmount = Integer.parseInt(responseDto.getParamValue());
    }

    @Override
    public void showBuyPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto responseDto) {
        payConfig = responseDto;
        showPayDialog();
    }

    @Override
    public void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto responseDto) {
        payConfig = responseDto;
        payMode = "pay";
        showPayDialog();
    }
}
