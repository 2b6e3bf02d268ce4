/*
 * Receives the outcome of a WeChat Pay request and records it. initViews passes the launching
 * intent to the SDK, which calls onResp. For pay responses, onResp shows a toast, stores the
 * result in AppConfig.isWxPaySuccess and closes the screen. Responses of any other type change
 * nothing and leave the screen open.
 */
package com.priroria.power.shudian.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.SimpleBaseActivity;
import com.priroria.power.shudian.util.ToastHelper;

public class WXPayEntryActivity extends SimpleBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void initViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent that getIntent() returns; this method does not pass it to
        // handleIntent.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // An errCode of 0 counts as success and -1 as failure. Every other code, such as a
            // user cancel, shows the cancelled message and also stores false.
            if (resp.errCode == 0){
                AppConfig.isWxPaySuccess = true;
                ToastHelper.showShortToast("支付成功");
            } else if (resp.errCode == -1){
                ToastHelper.showShortToast("支付失败");
                AppConfig.isWxPaySuccess = false;
            } else {
                ToastHelper.showShortToast("已取消");
                AppConfig.isWxPaySuccess = false;
            }
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_result;
    }
}
