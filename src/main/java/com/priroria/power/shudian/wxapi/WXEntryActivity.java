/*
 * Receives the result of a WeChat sign-in and turns it into stored user details. initViews
 * registers the app and passes the launching intent to handleIntent, which calls onResp. On
 * success, onResp exchanges the returned code for an access token, and fetchUserInfo uses that
 * token and the openid to fetch the profile. The avatar, nickname and openid are saved to
 * Preferences, and AppConfig.isWxLoginPending is set. An error code from WeChat or a network
 * failure closes the screen.
 */
package com.priroria.power.shudian.wxapi;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.SimpleBaseActivity;
import com.priroria.power.shudian.model.http.response.other.WXAccessTokenEntity;
import com.priroria.power.shudian.model.http.response.other.WXBaseRespEntity;
import com.priroria.power.shudian.model.http.response.other.WXUserInfo;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.util.ToastHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXEntryActivity extends SimpleBaseActivity implements IWXAPIEventHandler{

    private IWXAPI api;

    /*****获取用户信息****/
    private void fetchUserInfo(WXAccessTokenEntity wxTokenEntity) {
        // Both query values come from the token response. The request is asynchronous, so the
        // callbacks run on an OkHttp worker thread.
        String url = ApiConfig.getWxApiUrl() + "sns/userinfo?access_token="+wxTokenEntity.getAccess_token()+"&openid="+wxTokenEntity.getOpenid();
        Request request =  new Request.Builder().url(url).get().build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoginFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is parsed straight into WXUserInfo
                // with the inherited gson.
                WXUserInfo wxUserInfo = gson.fromJson(response.body().string(), WXUserInfo.class);
                Preferences.saveUserAvatar(wxUserInfo.getHeadimgurl());
                Preferences.saveUserName(wxUserInfo.getNickname());
                Preferences.saveUserCode(wxUserInfo.getOpenid());
                // The flag is set only after the three profile values are saved, so anything that
                // reads it finds them in Preferences.
                AppConfig.isWxLoginPending = true;
                finish();
            }
        });
    }

    /**
     * A network error ends the sign-in: the user is told and the result screen closes.
     */
    private void showLoginFailure() {
        // The toast is posted to the UI thread because OkHttp calls onFailure on a background
        // thread.
        runOnUiThread(() -> ToastHelper.showShortToast("网络连接异常，请检查您的网络状态"));
        finish();
    }

    @Override
    protected void initViews() {
        // The third argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // handleIntent returns false when the intent is not a WeChat callback, and then the
            // screen closes at once.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result intents are forwarded to the SDK so that onResp also sees them.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest callback before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The SDK response is round-tripped through JSON to read it as WXBaseRespEntity, whose
        // getCode supplies the one-time authorization code.
        WXBaseRespEntity wxBaseRespEntity = gson.fromJson(gson.toJson(resp), WXBaseRespEntity.class);
        if (resp.errCode != BaseResp.ErrCode.ERR_OK){
            finish();
        }else {
            // This is the OAuth authorization-code exchange: the appid, the secret and the code go
            // to sns/oauth2/access_token with grant_type authorization_code.
            String url = ApiConfig.getWxApiUrl() + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+wxBaseRespEntity.getCode()+"&grant_type=authorization_code";
            Request request = new Request.Builder().url(url).get().build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showLoginFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    WXAccessTokenEntity wxAccessTokenEntity = gson.fromJson(response.body().string(), WXAccessTokenEntity.class);
                    // Only a parsed token leads on to the profile request.
                    if (wxAccessTokenEntity != null){
                        fetchUserInfo(wxAccessTokenEntity);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxlogin_result;
    }
}
