/*
 * Decides where the app goes at launch by chaining presenter requests through view callbacks.
 * initViews asks for the user. showUserInfo either sends a missing user to login or stores the
 * profile and asks for the map type. showMapType then asks for the service time, and that callback
 * opens the main screen. Each request starts only from the callback of the one before, so the
 * preferences and AppConfig.mapTypeCode are set before the main screen opens.
 */
package com.priroria.power.shudian.ui.decide;

import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.priroria.commons.helper.DateUtils;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.DecideContract;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.UserDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.presenter.DecidePresenter;

/**
 * Pulls login state and config in sequence. Only showServiceTime (main screen) or a null user
 * (login screen) leaves this screen.
 */
public class DecideActivity extends BaseActivity<DecidePresenter> implements DecideContract.View  {
    private PushAgent pushAgent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decide;
    }
    /**
     * Registers the stored user id as a push alias. It runs after saveUserId in showUserInfo, so
     * the id read back is the one just saved. The callback logs the outcome whether or not
     * registration succeeded.
     */
    private void registerPushAlias(){
        pushAgent=PushAgent.getInstance(this);
        pushAgent.onAppStart();
        pushAgent.setAlias(""+Preferences.getUserId(), "kUMessageAliasTypePower", (isSuccess, message) -> {
            Log.e("pushlog", "别名推送注册成功" +isSuccess+"String:"+message);
        });
    }
    @Override
    public void showServiceTime(GlobalConfigResponseDto data) {
        if(data!=null){
            // paramValue holds the start and end time separated by a comma
            String[] paramValues=data.getParamValue().split(",");
            Preferences.saveServiceTime(DateUtils.formatTimeRange(paramValues[0],paramValues[1],"HH:mm"));
            navigateToMain();
        }

    }

    @Override
    public void showMapType(GlobalConfigResponseDto data) {
        if(data!=null){
            AppConfig.mapTypeCode=data.getParamValue();
        }
        // This runs even when data is null, so a missing map type leaves mapTypeCode unchanged but
        // still moves the chain on.
        presenter.loadServiceTime("serviceTime", "basis");
    }

    @Override
    protected void initViews() {
        presenter.loadUserInfo();
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectDecideActivity(this);
    }

    @Override
    public void showUserInfo(UserDto data) {
        if (data!=null){
            //保存当前登录的账号
            Preferences.saveLogged(true);
            Preferences.saveUserAvatar(data.getImg());
            // An empty or null nickname or mobile is replaced by the not_set string, so the stored
            // value is not left blank.
            Preferences.saveUserName(TextUtils.isEmpty(data.getNickName()) ? getString(R.string.not_set) : data.getNickName());
            Preferences.saveUserId(data.getUserId());
            Preferences.saveUserPhone(TextUtils.isEmpty(data.getMobile()) ? getString(R.string.not_set) : data.getMobile());
            Preferences.saveUserType(data.getUserType());

            presenter.loadMapType("mapType","basis");

            registerPushAlias();

         }else {
            navigateToLogin();
        }

    }


}
