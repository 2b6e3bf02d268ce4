/*
 * Lets the user pick or type a recharge amount, then runs a two-step payment with the server. The
 * submit callback of a RechargeDialog asks the presenter to create a recharge order.
 * showRechargeOrder passes the returned order number to createPayOrder, which asks the presenter
 * to pay it on the chosen channel, and showPayResult hands that response to the Alipay or WeChat
 * SDK. selectedAmount, payChannel and rechargeDialog are shared across these steps, so the dialog
 * must be shown and submitted before either presenter result arrives. onResume reloads the balance
 * each time, and showRechargeAsset caches it in Preferences and shows it.
 */
package com.priroria.power.shudian.ui.wallet.recharge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.helper.NumberUtils;
import com.priroria.commons.widget.BaseGridView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.RechargeContract;
import com.priroria.power.shudian.presenter.WalletPayPresenter;
import com.priroria.power.shudian.ui.wallet.alipay.PayResult;
import com.priroria.power.shudian.ui.wallet.recharge.adapter.RechargeAdapter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreatePayOrderRequestDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreateRechargeOrderRequestDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements RechargeContract.View, so showRechargeAsset, showRechargeOrder and showPayResult are
 * the points where presenter results re-enter the activity.
 */
public class RechargeActivity extends BaseActivity<WalletPayPresenter> implements RechargeContract.View {

    @BindView(R.id.tv_recharge_value)
    TextView tvRechargeValue;
    @BindView(R.id.tv_recharge_company)
    TextView tvRechargeCompany;
    @BindView(R.id.toolbar)
    CommonToolbar commonToolbar;
    @BindView(R.id.tv_recharge_entry)
    TextView tvEntry;
    /**
     * The entry click re-reads this field into selectedAmount, so grid and preset choices only
     * count through the text they write here, and a typed amount replaces them.
     */
    @BindView(R.id.et_recharge_value)
    EditText etRechargeAmount;
    /**
     * After a preset click exactly one of these four rows gets the enabled background; they are
     * separate from the grid's highlighted position.
     */
    @BindView(R.id.ll_recharge_ten)
    LinearLayout llRechargeTen;
    @BindView(R.id.ll_recharge_twenty)
    LinearLayout llRechargeTwenty;
    @BindView(R.id.ll_recharge_fifty)
    LinearLayout llRechargeFifty;
    @BindView(R.id.ll_recharge_hundred)
    LinearLayout llRechargeHundred;

    // 充值金额列表(GridView)
    @BindView(R.id.gv_recharge_recyclerview)
    BaseGridView gvRecharge;

    // 支付金额列表
    List<String> amountLabels;

    /**
     * 0 means nothing chosen and blocks the dialog in onClick; the value is sent unchanged in both
     * the recharge order and the pay order requests.
     */
    private double selectedAmount = 0;
    /**
     * Read from the intent extra "payModelDto" in initViews and passed as is to each new dialog,
     * so it is null when the extra is absent.
     */
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payModelDto;
    /**
     * Set only when the dialog's submit callback fires. createPayOrder and showPayResult both
     * switch on it, so they rely on a submit having happened first.
     */
    private String payChannel = null;
    /**
     * Replaced on every entry click that passes the amount check; payHandler and showPayResult
     * dismiss whichever dialog was shown last.
     */
    RechargeDialog rechargeDialog;

    /**
     * Tag used by the Alipay worker thread when it posts its result map back to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:

                    // msg.obj is the map returned by PayTask.payV2 in showPayResult; PayResult
                    // reads the status out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // "支付成功"
                        ToastHelper.showShortToast(getString(R.string.pay_successful));
                    } else {
                        // "支付失败"
                        ToastHelper.showShortToast(getString(R.string.pay_fail));
                    }
                    // Dismissed on success and on failure alike.
                    rechargeDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 初始化充值金额
     */
    private void initAmountOptions() {
        // 设置支付金额
        amountLabels = new ArrayList<>();
        // The switch in the item listener compares these exact strings, so a changed label needs a
        // matching case, or clicking it only moves the highlight.
        amountLabels.add("10元");
        amountLabels.add("20元");
        amountLabels.add("50元");
        amountLabels.add("100元");

        RechargeAdapter adapter = new RechargeAdapter(activity);
        adapter.setItems(amountLabels);
        gvRecharge.setAdapter(adapter);
        // Example: tapping position 2 highlights it, finds "50元", sets selectedAmount to 50 and
        // writes "50.0" into the field.
        gvRecharge.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            String selectedText = amountLabels.get(position);
            switch (selectedText) {
                case "10元":
                    selectedAmount = 10;
                    // Concatenation prints the double, so the field shows "10.0", while the preset
                    // rows in onClick write "10".
                    etRechargeAmount.setText("" + selectedAmount);
                    break;
                case "20元":
                    selectedAmount = 20;
                    etRechargeAmount.setText("" + selectedAmount);
                    break;
                case "50元":
                    selectedAmount = 50;
                    etRechargeAmount.setText("" + selectedAmount);
                    break;
                case "100元":
                    selectedAmount = 100;
                    etRechargeAmount.setText("" + selectedAmount);
                    break;
            }
        });
    }

    /**
     * Second server step, called from showRechargeOrder with the order number. Only ALIPAY_APP and
     * WXPAY_APP send a pay request, built from selectedAmount, the order number and the channel
     * name; the other listed channels just toast their own name, and an unlisted channel does
     * nothing.
     */
    private void createPayOrder(String orderNo) {
        switch (this.payChannel) {
            case "IPAY88":
                ToastHelper.showShortToast("IPAY88");
                break;
            case "ALIPAY_APP":
                CreatePayOrderRequestDto alipayRequest = new CreatePayOrderRequestDto(this.selectedAmount, orderNo, "ALIPAY_APP");
                // Serialised with gson into a JSON body with the same content type as the recharge
                // order request.
                RequestBody alipayBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(alipayRequest));
                presenter.payRechargeOrder(alipayBody);
                break;
            case "WXPAY_APP":
                CreatePayOrderRequestDto wxRequest = new CreatePayOrderRequestDto(this.selectedAmount, orderNo, "WXPAY_APP");
                RequestBody wxBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(wxRequest));
                presenter.payRechargeOrder(wxBody);
                break;

            case "LINE_PAY":
                ToastHelper.showShortToast("LINE_PAY");
                break;
            case "VISA":
                ToastHelper.showShortToast("VISA");
                break;
            case "MASTERCARD":
                ToastHelper.showShortToast("MASTERCARD");
                break;
            case "APPLE_PAY":
                ToastHelper.showShortToast("APPLE_PAY");
                break;

        }
    }

    /**
     * Builds a fresh dialog with the current amount and the pay method list hidden, gives it the
     * pay models and the submit callback, then shows it.
     */
    private void showRechargeDialog(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payModelDto) {
        rechargeDialog = new RechargeDialog(PayFragment.ARG_PAY_MODEL, this.selectedAmount, false);
        rechargeDialog.setPayModelDto(payModelDto);
        rechargeDialog.setSubmitCallback((dto, payModelType) -> {
            // Stored before submitting because showRechargeOrder and showPayResult read it
            // later to choose their branch.
            this.payChannel = dto.getPayModel();
            // Only selectedAmount varies here; the other three arguments are fixed strings sent
            // with every recharge order.
            CreateRechargeOrderRequestDto request = new CreateRechargeOrderRequestDto(this.selectedAmount, "RG", "ANDROID", "");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request));
            // The server's answer comes back through showRechargeOrder, which starts the pay step.
            presenter.createRechargeOrder(body);
        });
        rechargeDialog.show(getSupportFragmentManager(), "test");
    }


    @OnClick({R.id.tv_recharge_entry, R.id.ll_recharge_ten, R.id.ll_recharge_twenty, R.id.ll_recharge_fifty, R.id.ll_recharge_hundred})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_entry:
                // A typed amount wins over any earlier preset because the field is parsed again
                // here; if the parsed amount is 0 the toast replaces the dialog.
                this.selectedAmount = NumberUtils.toDouble(etRechargeAmount.getText().toString().trim());
                if (this.selectedAmount != 0) {
                    showRechargeDialog(this.payModelDto);
                } else {
                    ToastHelper.showShortToast(getString(R.string.toast_recharge));
                }
                break;
            case R.id.ll_recharge_ten:
                // Preset rows write whole numbers such as "10" and leave the grid's highlight as
                // it was.
                etRechargeAmount.setText("10");
                this.selectedAmount = 10;
                llRechargeTen.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_enable));
                llRechargeTwenty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeFifty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeHundred.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                break;
            case R.id.ll_recharge_twenty:
                etRechargeAmount.setText("20");
                this.selectedAmount = 20;
                llRechargeTen.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeTwenty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_enable));
                llRechargeFifty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeHundred.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                break;
            case R.id.ll_recharge_fifty:
                etRechargeAmount.setText("50");
                this.selectedAmount = 50;
                llRechargeTen.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeTwenty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeFifty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_enable));
                llRechargeHundred.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                break;
            case R.id.ll_recharge_hundred:
                etRechargeAmount.setText("100");
                this.selectedAmount = 100;
                llRechargeTen.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeTwenty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeFifty.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_disable));
                llRechargeHundred.setBackground(getResources().getDrawable(R.drawable.bg_recharge_item_enable));
                break;
            default:
                break;
        }
    }

    @Override
    public void showRechargeAsset(QuerySysUserAssetResponseDto dto) {
        // Both values are cached as strings of their double form; for example an amount of 12.5 is
        // stored as "12.5" and a whole 20 as "20.0".
        Preferences.saveUserAmount(dto.getAmount().doubleValue() + "");
        Preferences.saveUserDeposit(dto.getDeposit().doubleValue() + "");
        tvRechargeValue.setText(dto.getAmount().doubleValue() + "");
    }

    @Override
    public void showPayResult(PayResponseDto dto) {
        // A null response shows the failure toast and leaves the dialog open.
        if (dto != null) {
            switch (this.payChannel) {
                case "ALIPAY_APP":
                    // payV2 runs on a separate thread, and its result map reaches the UI only
                    // through payHandler with MSG_PAY_RESULT.
                    Runnable payRunnable = () -> {
                        String orderStr = dto.getOrderStr();
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderStr, true);

                        Message msg = new Message();
                        msg.what = MSG_PAY_RESULT;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;

                case "WXPAY_APP":
                    // sendReq runs only if registerApp succeeds; every PayReq field is copied one
                    // to one from the pay response.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID_PLACEHOLDER");
                    boolean registerApp = api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                    if (registerApp == true) {
                        PayReq request = new PayReq();
                        request.appId = dto.getAppId();
                        request.partnerId = dto.getPartnerId();
                        request.prepayId = dto.getPrepayId();
                        request.packageValue = dto.getPackageValue();
                        request.nonceStr = dto.getNonceStr();
                        request.timeStamp = dto.getTimeStamp();
                        request.sign = dto.getSign();
                        api.sendReq(request);
                    } else {
                        ToastHelper.showShortToast(getString(R.string.toast_recharge_pay_model));
                    }
                    break;
            }
            // Runs as soon as the hand-off to either SDK has started; for Alipay the handler calls
            // dismiss again once the result arrives.
            rechargeDialog.dismiss();
        } else {
            ToastHelper.showShortToast(getString(R.string.pay_fail));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        commonToolbar.setNavigationOnClickListener(v -> finish());
        // Shows the cached balance until the loadRechargeAsset call in onResume refreshes it.
        tvRechargeValue.setText(Preferences.getUserAmount() + "");

        this.payModelDto = (CommonResultDtoOfListOfGlobalConfigPayModelResponseDto) getIntent().getSerializableExtra("payModelDto");
        // 初始化支付金额
        initAmountOptions();
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectRechargeActivity(this);
    }

    @Override
    public void showRechargeOrder(CreateRechargeOrderResponseDto dto) {
        // Links the two server steps: the order number of the new recharge order becomes the input
        // of the pay order.
        createPayOrder(dto.getOrderSn());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from a payment app, so the
        // shown balance is refreshed each time.
        presenter.loadRechargeAsset();
    }
}
