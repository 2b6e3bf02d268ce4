/*
 * Runs the screen shown while a power bank is rented from a device. It opens a WebSocket, keeps it
 * alive with a ping/pong heartbeat, and answers the handshake message by creating a deposit rent
 * order for the device serial passed in the intent. The int extra "slot" is read as the device's
 * slot count and picks a looping frame animation. A RENT_RESULT message stops that animation and
 * shows either the still frame for the ejected slot or an error image and dialog. The slot and
 * bank serial from that message are kept, so tapping the device image can ask for the power bank
 * to be ejected again.
 */
package com.priroria.power.shudian.ui.device.battery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.CreateOrderContract;
import com.priroria.power.shudian.presenter.RentPresenter;
import com.priroria.power.shudian.model.http.request.user.order.CreateOrderRequestDto;
import com.priroria.power.shudian.model.http.request.user.order.ReRentPowerBankRequestDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.other.BannerBean;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.tcp.WsManager;
import com.priroria.power.shudian.model.tcp.WsStatusListener;
import com.priroria.power.shudian.ui.main.banner.BannerImageLoader;
import com.priroria.power.shudian.util.ToastHelper;
import com.youth.banner.Banner;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.ByteString;

public class BatterySuccessfulActivity extends BaseActivity<RentPresenter> implements CreateOrderContract.View {

    @BindView(R.id.tv_battery_successful_service_mobile)
    TextView tvMobile;

    @BindView(R.id.banners)
    Banner banner;
    @BindView(R.id.tv_battery_successful_tip_one_center)
    TextView tvTipOneCenter;
    @BindView(R.id.iv_battery_successful)
    ImageView ivDevice;
    @BindView(R.id.tv_battery_successful_back)
    TextView tvBack;
    @BindView(R.id.tv_battery_successful_number)
    TextView tvNumber;
    @BindView(R.id.tv_battery_successful_tip_two)
    TextView tvTipTwo;
    @BindView(R.id.tv_battery_successful_tip_three)
    TextView tvTipThree;
    @BindView(R.id.rl_battery_successful_number)
    RelativeLayout rlNumber;
    @BindView(R.id.ll_battery_successful_tip_one)
    LinearLayout llTipOne;

    // 是否出错
    private boolean batteryError = false;
    /**
     * Slot count of the device, read from the intent extra "slot" with a default of 3. It selects
     * both the looping animation and the still-frame array, and only 3, 6, 9 and 12 have images.
     */
    private int batteryCount;
    /**
     * Set only from a RENT_RESULT message and sent back in the re-eject request.
     */
    private String bankSn;
    /**
     * Stays null until a RENT_RESULT arrives; the device-image click handler checks this before
     * building a re-eject request.
     */
    private Integer slot;
    /**
     * Read from the intent extra "deviceDto"; its device serial goes into both the rent order and
     * the re-eject request.
     */
    CreateAdvanceOrderResponseDto.DeviceInfo deviceInfo;

    /**
     * Still frames indexed by slot - 1, so on a 3-slot device slot 3 maps to threeFrames[2].
     */
    private int[] threeFrames = new int[]{R.drawable.ic_rent_three_1, R.drawable.ic_rent_three_2, R.drawable.ic_rent_three_3};
    private int[] sixFrames = new int[]{R.drawable.ic_rent_six_1, R.drawable.ic_rent_six_2, R.drawable.ic_rent_six_3, R.drawable.ic_rent_six_4
            , R.drawable.ic_rent_six_5, R.drawable.ic_rent_six_6};
    private int[] nineFrames = new int[]{R.drawable.ic_rent_nine_1, R.drawable.ic_rent_nine_2, R.drawable.ic_rent_nine_3, R.drawable.ic_rent_nine_4
            , R.drawable.ic_rent_nine_5, R.drawable.ic_rent_nine_6, R.drawable.ic_rent_nine_7, R.drawable.ic_rent_nine_8, R.drawable.ic_rent_nine_9};
    private int[] twelveFrames = new int[]{R.drawable.ic_rent_twelve_1, R.drawable.ic_rent_twelve_2, R.drawable.ic_rent_twelve_3, R.drawable.ic_rent_twelve_4
            , R.drawable.ic_rent_twelve_5, R.drawable.ic_rent_twelve_6, R.drawable.ic_rent_twelve_7, R.drawable.ic_rent_twelve_8, R.drawable.ic_rent_twelve_9
            , R.drawable.ic_rent_twelve_10, R.drawable.ic_rent_twelve_11, R.drawable.ic_rent_twelve_12};

    /**
     * Holds the running animation so RENT_RESULT can stop it before swapping the background.
     */
    AnimationDrawable frameAnimation;

    // webSocket
    WsManager wsManager;

    /**
     * Drives the rent flow from socket messages: handshake leads to order creation, and the rent
     * result updates the slot views.
     */
    WsStatusListener wsListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);

            // The first ping starts the heartbeat; every later ping is scheduled only in reply to
            // a pong.
            wsManager.sendMessage("ping");
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            Log.e("ws", text);
            // Heartbeat: each pong schedules exactly one ping 3 s later on a fresh Timer, so pings
            // stop as soon as pongs stop. The Timer is cancelled once its ping is sent, which ends
            // its thread.
            if (text.equals("pong")) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        wsManager.sendMessage("ping");
                        timer.cancel();
                    }
                }, 3 * 1000);
            } else {
                // Any text other than "pong" is parsed as a JSON object carrying an int "code"
                // and, when code is 0, a "data" object with a string "type".
                JsonObject element = (JsonObject) new JsonParser().parse(text);
                Integer code = element.get("code").getAsInt();

                // A non-zero code skips the type switch entirely and goes straight to the error
                // image and dialog.
                if (code == 0) {
                    JsonObject data = (JsonObject) element.get("data");
                    String type = data.get("type").getAsString();
                    switch (type) {
                        case "HAND_SHAKE_RESULT":

                            // The handshake result triggers the deposit order for this device with
                            // platform "ANDROID"; the JSON body is posted through the presenter.
                            CreateOrderRequestDto requestDto = new CreateOrderRequestDto("DEPOSIT", deviceInfo.getDeviceSn(), "ANDROID");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));

                            presenter.createRentOrder(body);
                            break;

                        case "RENT_RESULT":
                            // Enables the back button as soon as a result is known, ahead of the
                            // 30 s fallback set in initViews.
                            tvBack.setEnabled(true);
                            // The rent outcome is nested one level deeper, under data.data, which
                            // carries slot, bankSn and the result code.
                            slot = data.get("data").getAsJsonObject().get("slot").getAsInt();
                            bankSn = data.get("data").getAsJsonObject().get("bankSn").getAsString();
                            int resultCode = data.get("data").getAsJsonObject().get("code").getAsInt();

                            // Replaces the "?" placeholders set in initViews with the actual slot
                            // number.
                            tvTipOneCenter.setText(String.valueOf(slot) + "");
                            tvNumber.setText(String.valueOf(slot) + "");

                            // frameAnimation is assigned only in startFrameAnimation, and only for
                            // counts 3, 6, 9 or 12; other counts show the error image unanimated.
                            if (frameAnimation != null) {
                                frameAnimation.stop();
                            }
                            // 0 shows the ejected slot and its tips; 1 and 2/3 both switch to the
                            // error view and hide the tips, with 1 showing a toast and 2/3 showing
                            // a dialog instead; any other code changes nothing after the animation
                            // stops.
                            switch (resultCode) {
                                case 0:
                                    // For example, slot 4 on a 6-slot device draws sixFrames[3].
                                    showSlotFrame(slot);
                                    llTipOne.setVisibility(View.VISIBLE);
                                    rlNumber.setVisibility(View.VISIBLE);
                                    tvTipThree.setVisibility(View.VISIBLE);
                                    break;

                                case 1:

                                    batteryError = true;
                                    ivDevice.setBackgroundResource(R.drawable.ic_rent_err);
                                    tvTipTwo.setText(R.string.toast_device_battery_err);
                                    tvTipTwo.setTextColor(getResources().getColor(R.color.color_767D87));

                                    ToastHelper.showShortToast("设备通道已关闭");

                                    llTipOne.setVisibility(View.GONE);
                                    rlNumber.setVisibility(View.GONE);
                                    tvTipThree.setVisibility(View.GONE);
                                    tvMobile.setVisibility(View.GONE);

                                    break;
                                case 2:
                                case 3:

                                    batteryError = true;
                                    ivDevice.setBackgroundResource(R.drawable.ic_rent_err);
                                    tvTipTwo.setText(R.string.toast_device_battery_err);
                                    tvTipTwo.setTextColor(getResources().getColor(R.color.color_767D87));
                                    llTipOne.setVisibility(View.GONE);
                                    rlNumber.setVisibility(View.GONE);
                                    tvTipThree.setVisibility(View.GONE);
                                    tvMobile.setVisibility(View.GONE);

                                    // The dialog's only button returns to the main screen and
                                    // closes this one.
                                    showDialog(getString(R.string.toast_device_is_use));

                                    break;
                            }

                            break;

                        default:
                            break;
                    }
                } else {
                    // Unlike result codes 1 to 3, this path leaves the tip views visible and does
                    // not set batteryError.
                    ivDevice.setBackgroundResource(R.drawable.ic_rent_err);
                    tvTipTwo.setText(R.string.toast_device_battery_err);

                    showDialog(getString(R.string.toast_device_is_use));
                }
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

    @Override
    public void showReRentResult(Object payload) {
        // Sent after a re-eject request succeeds; closing the screen is the only follow-up.
        ToastHelper.showShortToast("请求重弹成功");
        finish();
    }

    @Override
    public void showConfirmResult(Object payload) {
        Log.e("ws", "确认订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_successful;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {

        // Fallback so the user can leave after 30 s even when no RENT_RESULT arrives; onDestroy
        // removes this callback.
        findViewById(android.R.id.content).postDelayed(() -> tvBack.setEnabled(true), 30000);

        // Both extras must be read before connectWs and startFrameAnimation, because the listener
        // uses deviceInfo and the animation choice depends on batteryCount.
        batteryCount = getIntent().getIntExtra("slot", 3);
        deviceInfo = (CreateAdvanceOrderResponseDto.DeviceInfo) getIntent().getSerializableExtra("deviceDto");

        // Placeholders shown until showRentOrder or RENT_RESULT supplies a slot.
        tvTipOneCenter.setText("?");
        tvNumber.setText("?");

        connectWs();

        presenter.loadServicePhone("mobile", "basis");
        presenter.loadBanner("userBannerPic", "operation");

        startFrameAnimation();

        // throttleFirst drops any further taps within 2 s of the first one, so main is opened once
        // per burst of taps.
        RxView.clicks(tvBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(view -> {
            navigateToMain();
            finish();
        });

        RxView.clicks(ivDevice).throttleFirst(2, TimeUnit.SECONDS).subscribe(view -> {
            // Before a RENT_RESULT there is no slot to eject from again, so the tap does nothing.
            if (slot == null) {
                return;
            }
            // Re-ejects the same bank from the same slot on this device.
            ReRentPowerBankRequestDto requestDto = new ReRentPowerBankRequestDto(bankSn, deviceInfo.getDeviceSn(), slot);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(requestDto));

            presenter.reRentPowerBank(body);

        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes both the down and the up event of the back key, so this screen can be left only
        // through tvBack or the dialog button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectBatterySuccessfulActivity(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRentOrder(CreateRentOrderResponseDto data) {
        // A slot of 0 is treated as "device in use"; any other slot is shown and the order is
        // confirmed by its order serial.
        if (data.getSlot() != 0) {
            tvTipOneCenter.setText(data.getSlot() + "");
            tvNumber.setText(data.getSlot() + "");

            presenter.confirmRentOrder(data.getOrderSn());
        } else {
            showDialog(getString(R.string.toast_device_is_use));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showBanner(GlobalConfigResponseDto config) {

        if (config != null) {
            // The config value is a JSON array of BannerBean, and only each entry's pic is handed
            // to the banner, which rotates every 3000 ms. The stream call is why the method
            // requires API 24 (N).
            List<BannerBean> beans = Arrays.asList(new Gson().fromJson(config.getParamValue(), BannerBean[].class));

            List<String> images = beans.stream().map(BannerBean::getPic).collect(Collectors.toList());
            banner.setImages(images)
                    .setImageLoader(new BannerImageLoader())
                    .setIndicatorGravity(6)
                    .setDelayTime(3000)
                    .start();

        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showServicePhone(GlobalConfigResponseDto config) {
        // With no config, the number keeps its layout text and gets no click handler.
        if (config != null) {
            tvMobile.setText(config.getParamValue());

            RxView.clicks(tvMobile).throttleFirst(2, TimeUnit.SECONDS).subscribe(view -> {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                dialPhone(config.getParamValue());
            });

        }
    }

    public void dialPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // Stops the socket so no further messages reach the listener after the views are gone.
        super.onDestroy();

        // wsManager is null if the screen is destroyed before initViews ran.
        if (null != wsManager) {
            wsManager.stopConnect();
        }

        // Clears every pending callback and message on that handler, including the 30 s enable
        // posted in initViews.
        findViewById(android.R.id.content).getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Shared by every error path; the single button leaves for the main screen.
     */
    private void showDialog(String content) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(getString(R.string.check_security_confirm), (dialog, which) -> {
                    navigateToMain();
                    finish();
                })
                .create()
                .show();
    }

    private void showSlotFrame(int slot) {
        // Counts without a frame array show the error image instead. The slot must lie in the
        // range 1 to count for the index slot - 1 to be valid.
        switch (batteryCount) {
            case 3:
                ivDevice.setBackgroundResource(threeFrames[slot - 1]);
                break;
            case 6:
                ivDevice.setBackgroundResource(sixFrames[slot - 1]);
                break;
            case 9:
                ivDevice.setBackgroundResource(nineFrames[slot - 1]);
                break;
            case 12:
                ivDevice.setBackgroundResource(twelveFrames[slot - 1]);
                break;
            default:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_err);
                break;
        }
    }

    private void connectWs() {
        // Builds a socket client with reconnect turned off and the URL taken from ApiConfig. The
        // listener is set before startConnect so that onOpen is delivered to it.
        wsManager = new WsManager.Builder(getBaseContext())
                .client(
                        new OkHttpClient().newBuilder()
                                .build()
                )
                .needReconnect(false)
                .wsUrl(ApiConfig.getSocketUrl())
                .build();
        wsManager.setWsStatusListener(wsListener);
        wsManager.startConnect();
    }

    public void startFrameAnimation() {
        // setOneShot(false) makes the animation loop. Stopping it if it is already running and
        // then starting it again restarts it from the first frame.
        switch (batteryCount) {
            case 3:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_three);
                (frameAnimation = (AnimationDrawable) ivDevice.getBackground()).setOneShot(false);
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.start();
                break;
            case 6:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_six);
                (frameAnimation = (AnimationDrawable) ivDevice.getBackground()).setOneShot(false);
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.start();
                break;
            case 9:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_nine);
                (frameAnimation = (AnimationDrawable) ivDevice.getBackground()).setOneShot(false);
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.start();
                break;
            case 12:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_twelve);
                (frameAnimation = (AnimationDrawable) ivDevice.getBackground()).setOneShot(false);
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.start();
                break;
            default:
                ivDevice.setBackgroundResource(R.drawable.ic_rent_err);
                break;
        }

    }
}
