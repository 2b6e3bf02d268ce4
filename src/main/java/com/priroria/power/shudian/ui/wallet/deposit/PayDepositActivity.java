/*
 * Lets the user pay a deposit by loading the deposit amount from a config lookup, showing two
 * PayFragment lists of payment options, creating a deposit order on submit, then asking the server
 * for a payment that it hands to the Alipay or WeChat SDK. Control runs from initViews to
 * showDepositConfig, then from the submit click through createDepositOrder, showDepositOrder and
 * payDeposit to showDepositPayResult. The submit click records payChannel, and the two later
 * callbacks switch on it again. Both later steps parse depositAmount, so the config reply must
 * arrive before submit. Alipay results come back through payHandler, and WeChat success is picked
 * up in onResume from the shared AppConfig flag.
 */
package com.priroria.power.shudian.ui.wallet.deposit;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.helper.NumberUtils;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.DepositContract;
import com.priroria.power.shudian.presenter.PayDepositPresenter;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.request.user.order.CreateDepositOrderRequestDto;
import com.priroria.power.shudian.model.http.request.user.wallet.CreatePayOrderRequestDto;
import com.priroria.power.shudian.model.http.response.order.CreateDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.ui.wallet.alipay.PayResult;
import com.priroria.power.shudian.ui.wallet.fragments.pay.PayFragment;
import com.priroria.power.shudian.util.ToastHelper;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 支付押金
 */

public class PayDepositActivity extends BaseActivity<PayDepositPresenter> implements DepositContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_deposit_submit)
    TextView submit;
    @BindView(R.id.tv_pay_amount)
    TextView tvDeposit;
    @BindView(R.id.tv_deposit_pay_tip)
    TextView tvDepositTip;
    /**
     * The two option lists act as one group: each list's item listener clears the other list's
     * selection, and getSelectedPayModel reads whichever one still has a choice.
     */
    PayFragment payModelFragment;
    PayFragment depositFreeFragment;

    /**
     * The message code the Alipay thread uses to post its result map to payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payModelDto;
    /**
     * Records the list the user last picked from. It starts as "payModel" to match the top list,
     * which is preselected at index 0, and each item listener overwrites it with the type it
     * reports.
     */
    private String selectedPayModelType = "payModel";
    /**
     * The raw paramValue string from the deposit config reply. It stays null until
     * showDepositConfig runs, and is parsed with NumberUtils for both the deposit order and the
     * payment order.
     */
    private String depositAmount;
    /**
     * The channel code read from the selected pay model at submit time. Any value other than
     * "ALIPAY_APP" or "WXPAY_APP" makes showDepositOrder and showDepositPayResult do nothing.
     */
    private String payChannel = "";


    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the Map that the payment thread in showDepositPayResult stores.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" counts as success and closes the screen. Every
                    // other status, including null, shows the failure toast and keeps the screen
                    // open for another try.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastHelper.showShortToast(getString(R.string.pay_successful));
                        finish();
                    } else {
                        ToastHelper.showShortToast(getString(R.string.pay_fail));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hands the pay-model list from the launching intent to both fragments. It is called at the
     * end of initViews, after both fragments are created and added.
     */
    private void bindFragments() {
        payModelFragment.onPayModelReceived(payModelDto);
        depositFreeFragment.onPayModelReceived(payModelDto);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectPayDepositActivity(this);
    }


    /**
     * Prefers the top list's choice and falls back to the bottom list only when the top list has
     * nothing selected.
     */
    private CommonResultDtoOfListOfGlobalConfigPayModelResponseDto.GlobalConfigPayModelResponseDto getSelectedPayModel() {
        if (payModelFragment.getSelectedDto() != null) {
            return payModelFragment.getSelectedDto();
        } else {
            return depositFreeFragment.getSelectedDto();
        }
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> finish());

        // The reply arrives in showDepositConfig, which sets the depositAmount that the submit
        // click later parses.
        presenter.loadDepositConfig("deposit", "sys");


        // Read from the "payModelDto" extra and passed to both lists by bindFragments.
        payModelDto = (CommonResultDtoOfListOfGlobalConfigPayModelResponseDto) getIntent()
                .getSerializableExtra("payModelDto");

        // The top list is preselected at index 0. Its listener records the picked type and clears
        // the bottom list, so a submit uses only one list's choice.
        payModelFragment =
                PayFragment.newInstance("payModel", (model, type) -> {

                }, false)
                        .setTitleVisible(false)
                        .setShowAmount(false)
                        .setSelectedIndex(0)
                        .setItemListener((model, type) -> {
                            selectedPayModelType = type;
                            depositFreeFragment.clearSelection();
                        });
        depositFreeFragment = PayFragment
                .newInstance("depositFreeModel", (model, type) -> {

                }, false)
                .setTitleVisible(false)
                .setShowAmount(false)
                .setItemListener((model, type) -> {
                    selectedPayModelType = type;
                    payModelFragment.clearSelection();
                });


        // Only the "payModel" branch does any work. It captures payChannel, builds a deposit order
        // of type "DE" for the parsed amount, and posts it as JSON; the reply continues in
        // showDepositOrder.
        submit.setOnClickListener(view -> {
            switch (selectedPayModelType) {
                case "payModel":
                    payChannel = getSelectedPayModel().getPayModel();
                    CreateDepositOrderRequestDto createDepositOrderRequestDto =
                            new CreateDepositOrderRequestDto(NumberUtils.parse(depositAmount), "DE", "ANDRIOD");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            gson.toJson(createDepositOrderRequestDto));
                    presenter.createDepositOrder(body);
                    break;
                case "depositFreeModel":

                    break;
            }
        });

        // Two separate transactions place the lists into the top and bottom containers of the
        // layout.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ll_deposit_top_list, payModelFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ll_deposit_bot_list, depositFreeFragment)
                .commit();

        bindFragments();

    }

    @Override
    public void showDepositConfig(GlobalConfigResponseDto dto) {
        // Stored as well as shown, because both order requests parse this string later.
        depositAmount = dto.getParamValue();
        tvDeposit.setText(dto.getParamValue());
        tvDepositTip.setText(getString(R.string.deposit_pay_tip_start)
                + getString(R.string.company) + depositAmount
                + getString(R.string.deposit_pay_tip_end));
    }

    @Override
    public void showDepositOrder(CreateDepositOrderResponseDto dto) {
        switch (payChannel) {
            case "ALIPAY_APP":
                CreatePayOrderRequestDto alipayOrderRequestDto =
                        new CreatePayOrderRequestDto(NumberUtils.parse(depositAmount),
                                dto.getOrderSn(), "ALIPAY_APP");
                RequestBody alipayBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        gson.toJson(alipayOrderRequestDto));
                presenter.payDeposit(alipayBody);
                break;
            case "WXPAY_APP":
                CreatePayOrderRequestDto wxOrderRequestDto =
                        new CreatePayOrderRequestDto(NumberUtils.parse(depositAmount),
                                dto.getOrderSn(), "WXPAY_APP");
                RequestBody wxBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        gson.toJson(wxOrderRequestDto));
                presenter.payDeposit(wxBody);
                break;
        }
    }

    @Override
    public void showDepositPayResult(PayResponseDto dto) {
        if (dto != null) {
            switch (payChannel) {
                case "ALIPAY_APP":
                    // Alipay must not run on the main thread; the result is posted back through the handler
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(context);
                        Map<String, String> result = alipay.payV2(dto.getOrderStr(), true);
                        Message msg = new Message();
                        msg.what = MSG_PAY_RESULT;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    };
                    // A new thread is started for each payment, and its result comes back only
                    // through payHandler.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                case "WXPAY_APP":
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                    // The request is sent only when registration succeeds; otherwise the user is
                    // asked to choose another method and nothing is sent.
                    boolean isAppRegistered = wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    if (isAppRegistered) {
                        PayReq payReq = new PayReq();
                        // Every PayReq field, the signature included, is copied from the server
                        // reply, so no signing happens on the client.
                        payReq.appId = dto.getAppId();
                        payReq.partnerId = dto.getPartnerId();
                        payReq.prepayId = dto.getPrepayId();
                        payReq.packageValue = dto.getPackageValue();
                        payReq.nonceStr = dto.getNonceStr();
                        payReq.timeStamp = dto.getTimeStamp();
                        payReq.sign = dto.getSign();
                        wxApi.sendReq(payReq);
                    } else {
                        ToastHelper.showShortToast("发起支付失败，请选择其他方式充值");
                    }
                    break;
            }
        } else {
            ToastHelper.showShortToast(getString(R.string.pay_fail));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a WeChat payment success closes this screen as soon as it returns to
        // the foreground.
        if (AppConfig.isWxPaySuccess) {
            finish();
        }
    }


}
