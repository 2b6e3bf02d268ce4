package com.priroria.power.shudian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.login.CheckSecurityActivity;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.login.LoginByCodeActivity;
import com.priroria.power.shudian.ui.login.PassWordActivity;
import com.priroria.power.shudian.ui.login.RegisterActivity;
import com.priroria.power.shudian.ui.setting.name.UpdateUserNameActivity;
import com.priroria.power.shudian.ui.setting.phone.UpdateUserPhoneActivity;
import com.priroria.power.shudian.wxapi.WXEntryActivity;
import com.priroria.stub.server.StandInServer;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in, registering, passwords, phone, country code and nickname, each from its screen against the stand-in server, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PASS = "abc12345";
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        AppConfig.isWxLoginPending = false;
        AccessToken.setCurrentAccessToken(null);
    }

    // ---------------------------------------------------------------- one test per flow

    @Test
    public void logInWithPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        TestSupport.waitFor(() -> text(login, R.id.tv_agreement_copyright).equals("Copyright © 2026 共享充电"));
        logIn(login, "13800000001", PASS);
        assertEquals(DecideActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(Preferences.getUserToken().length() > 10);
    }

    @Test
    public void logInBySmsCode() {
        LoginByCodeActivity byCode = open(LoginByCodeActivity.class, null);
        type(byCode, R.id.et_login_by_code_phone, "13800000002");
        assertEquals(byCode.getString(R.string.sent_successfully), toastAfterClick(byCode, R.id.tv_login_by_code_get_code));
        type(byCode, R.id.et_login_by_code_code, server.lastCode("13800000002"));
        ((CheckBox) byCode.findViewById(R.id.cb_agreement)).setChecked(true);
        click(byCode, R.id.tv_login_by_code_confirm);
        assertEquals(DecideActivity.class.getName(), next(byCode).getComponent().getClassName());
    }

    @Test
    public void logInWithWeChat() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        click(controller.get(), R.id.iv_login_wechat);          // SendAuth.Req to WeChat (not installed here)
        controller.pause();
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("CODE7")).setup().get();
        TestSupport.waitFor(wx::isFinishing);
        controller.resume();
        assertEquals(DecideActivity.class.getName(), next(controller.get()).getComponent().getClassName());
        StandInServer.User user = server.userByCode("wx-openid-CODE7");
        assertEquals("WX", user.userType);
        assertEquals("微信用户", user.nickName);
    }

    @Test
    public void weChatLoginEndsWhenWeChatCannotBeReached() throws Exception {
        String wxUrl = System.getProperty("shudian.wx.url");
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty("shudian.wx.url", "http://localhost:" + closed.getLocalPort() + "/");
        try {
            WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("CODE8")).setup().get();
            TestSupport.waitFor(wx::isFinishing);
            assertEquals("网络连接异常，请检查您的网络状态", TestSupport.latestToast());
        } finally {
            System.setProperty("shudian.wx.url", wxUrl);
        }
    }

    /**
     * WeChat answers by starting the app's WXEntryActivity with the SendAuth.Resp, the WeChat token and the
     * message checksum (the SDK's own MMessage checksum), which IWXAPI.handleIntent checks.
     */
    private static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_shudian";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void logInWithFacebook() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.iv_login_facebook);
        // Facebook's sign-in answers through onActivityResult with the SDK's login request code
        shadowOf(login).callOnActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb-token").putExtra("user_id", "fb-42")
                .putExtra("me", "{\"id\":\"fb-42\",\"name\":\"Ann Lee\",\"picture\":{\"data\":{\"url\":\"http://p/ann.png\"}}}"));
        assertEquals(DecideActivity.class.getName(), next(login).getComponent().getClassName());
        StandInServer.User user = server.userByCode("fb-42");
        assertEquals("FB", user.userType);
        assertEquals("Ann Lee", user.nickName);
        assertEquals("http://p/ann.png", user.img);
    }

    @Test
    public void registerThenLogIn() { // then a password login with the new account
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, "13900000009");
        assertEquals(register.getString(R.string.sent_successfully), toastAfterClick(register, R.id.tv_register_get_code));
        type(register, R.id.et_register_code, server.lastCode("13900000009"));
        type(register, R.id.et_register_input_password, "newpass1");
        type(register, R.id.et_register_confirm_password, "newpass1");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.tv_register_confirm);
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
        assertTrue(register.isFinishing());

        LoginActivity login = open(LoginActivity.class, null);
        logIn(login, "13900000009", "newpass1");
        assertEquals(DecideActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login_forgot);
        CheckSecurityActivity check = open(CheckSecurityActivity.class, next(login));
        type(check, R.id.et_check_security_phone, "13800000002");
        assertEquals(check.getString(R.string.sent_successfully), toastAfterClick(check, R.id.tv_check_security_get_code));
        type(check, R.id.et_check_security_code, server.lastCode("13800000002"));
        click(check, R.id.tv_check_security_confirm);
        setNewPassword(open(PassWordActivity.class, next(check)), "fresh999");

        assertEquals("密码错误", logIn(login, "13800000002", PASS));
        logIn(login, "13800000002", "fresh999");
        assertEquals(DecideActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void changePasswordLoggedIn() {
        TestSupport.loginAs("13800000001");
        CheckSecurityActivity check = open(CheckSecurityActivity.class, new Intent().putExtra("decide", "setting"));
        assertEquals("13800000001", text(check, R.id.et_check_security_phone));
        assertEquals(check.getString(R.string.sent_successfully), toastAfterClick(check, R.id.tv_check_security_get_code));
        type(check, R.id.et_check_security_code, server.lastCode("13800000001"));
        click(check, R.id.tv_check_security_confirm);
        setNewPassword(open(PassWordActivity.class, next(check)), "other777");
        assertEquals("other777", server.user("13800000001").password);
    }

    @Test
    public void changePhone() {
        TestSupport.loginAs("13800000001");
        CheckSecurityActivity check = open(CheckSecurityActivity.class, new Intent().putExtra("decide", "phone"));
        assertEquals(check.getString(R.string.sent_successfully), toastAfterClick(check, R.id.tv_check_security_get_code));
        type(check, R.id.et_check_security_code, server.lastCode("13800000001"));
        click(check, R.id.tv_check_security_confirm);
        UpdateUserPhoneActivity phone = open(UpdateUserPhoneActivity.class, next(check));
        type(phone, R.id.et_update_user_phone, "13900000012");
        assertEquals(phone.getString(R.string.sent_successfully), toastAfterClick(phone, R.id.tv_update_user_phone_code));
        type(phone, R.id.et_update_user_phone_code, server.lastCode("13900000012"));
        assertEquals(phone.getString(R.string.update_user_true), toastAfterClick(phone, R.id.tv_update_user_phone_entry));
        assertEquals(LoginActivity.class.getName(), next(phone).getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class, null);
        assertEquals("该手机号未注册", logIn(login, "13800000001", PASS));
        logIn(login, "13900000012", PASS);
        assertEquals(DecideActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void chooseCountryCode() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.ll_login_country);
        Intent pick = next(login);
        CountryActivity country = open(CountryActivity.class, pick);
        View side = country.findViewById(R.id.side);
        float u = side.getHeight() * (20.5f / 27);              // "U" on the letter bar
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, u, 0));
        assertEquals("U", text(country, R.id.tv_letter));
        RecyclerView list = country.findViewById(R.id.rv_pick);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.tv_code);
            if (code != null && code.getText().toString().equals("+44")) row = list.getChildAt(i);
        }
        assertNotNull(((ImageView) row.findViewById(R.id.iv_flag)).getDrawable());
        row.performClick();
        shadowOf(login).receiveResult(pick, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals("+44", text(login, R.id.tv_login_country_code));
        assertEquals("United Kingdom", text(login, R.id.tv_login_country));
        // the account is under +86, so with +44 the server knows no such phone
        assertEquals("该手机号未注册", logIn(login, "13800000001", PASS));
    }

    @Test
    public void changeNickname() {
        TestSupport.loginAs("13800000001");
        Preferences.saveUserName("小明");
        UpdateUserNameActivity nickname = open(UpdateUserNameActivity.class, null);
        assertEquals("小明", text(nickname, R.id.et_update_user_name));
        type(nickname, R.id.et_update_user_name, " 大明 ");
        assertEquals("2/14", text(nickname, R.id.tv_update_user_name));
        assertEquals(nickname.getString(R.string.update_user_true), toastAfterClick(nickname, R.id.tv_update_user_name_entry));
        assertEquals("大明", Preferences.getUserName());
        assertEquals("大明", server.user("13800000001").nickName);
        assertTrue(nickname.isFinishing());
    }

    // ---------------------------------------------------------------- the checks the screens rest on

    @Test
    public void loginChecks() {
        LoginActivity login = open(LoginActivity.class, null);
        assertEquals(login.getString(R.string.register_toast_phone), logIn(login, "138-0000-0001", PASS));
        assertEquals(login.getString(R.string.toast_pass), logIn(login, "13800000001", "abc12"));
        type(login, R.id.et_login_input_password, PASS);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(false);
        assertEquals(login.getString(R.string.toast_agreement), toastAfterClick(login, R.id.tv_login_confirm));
        assertEquals("密码错误", logIn(login, "13800000001", "wrong999"));
        assertNull(TestSupport.nextStarted(login));
    }

    @Test
    public void registerChecks() {
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, "12345");
        assertEquals(register.getString(R.string.register_toast_phone), toastAfterClick(register, R.id.tv_register_get_code));
        type(register, R.id.et_register_phone, "13800000001");
        assertEquals("该手机号已注册", toastAfterClick(register, R.id.tv_register_get_code));
        type(register, R.id.et_register_phone, "13900000010");
        type(register, R.id.et_register_code, "000000");
        type(register, R.id.et_register_input_password, "abc12");
        type(register, R.id.et_register_confirm_password, "abc12");
        assertEquals(register.getString(R.string.toast_pass), toastAfterClick(register, R.id.tv_register_confirm));
        type(register, R.id.et_register_confirm_password, "abc123456");
        assertEquals(register.getString(R.string.register_toast_pass_contrast), toastAfterClick(register, R.id.tv_register_confirm));
        type(register, R.id.et_register_input_password, "abc123456");
        assertEquals(register.getString(R.string.toast_agreement), toastAfterClick(register, R.id.tv_register_confirm));
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        assertEquals("验证码错误", toastAfterClick(register, R.id.tv_register_confirm));
        assertNull(server.user("13900000010"));
    }

    @Test
    public void codeChecks() {
        LoginByCodeActivity byCode = open(LoginByCodeActivity.class, null);
        type(byCode, R.id.et_login_by_code_phone, "13800000001");
        type(byCode, R.id.et_login_by_code_code, "12345");
        assertEquals(byCode.getString(R.string.toast_code), toastAfterClick(byCode, R.id.tv_login_by_code_confirm));
        type(byCode, R.id.et_login_by_code_code, "123456");
        assertEquals(byCode.getString(R.string.toast_agreement), toastAfterClick(byCode, R.id.tv_login_by_code_confirm));
        ((CheckBox) byCode.findViewById(R.id.cb_agreement)).setChecked(true);
        assertEquals("验证码错误", toastAfterClick(byCode, R.id.tv_login_by_code_confirm));

        CheckSecurityActivity check = open(CheckSecurityActivity.class, new Intent().putExtra("decide", "login"));
        type(check, R.id.et_check_security_phone, "13800000001");
        type(check, R.id.et_check_security_code, "123456");
        assertEquals("验证码错误", toastAfterClick(check, R.id.tv_check_security_confirm));
        assertNull(TestSupport.nextStarted(check));

        PassWordActivity pass = open(PassWordActivity.class, new Intent().putExtra("decide", "login"));
        type(pass, R.id.et_pass_one, "abc123");
        type(pass, R.id.et_pass_two, "abc124");
        assertEquals(pass.getString(R.string.reset_pass_decide_tip), toastAfterClick(pass, R.id.tv_pass_entry));
        assertEquals(PASS, server.user("13800000001").password);
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** Clicks and waits for the toast the click leads to (at once or after the server's answer). */
    private static String toastAfterClick(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> TestSupport.latestToast() != null);
        return TestSupport.latestToast();
    }

    /** Waits for the next screen the activity starts. */
    private static Intent next(Activity a) {
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return TestSupport.nextStarted(a);
    }

    /** Types phone and password on the login screen, ticks the agreement and confirms; the toast, or null when a screen opened. */
    private static String logIn(LoginActivity a, String phone, String password) {
        type(a, R.id.et_login_phone, phone);
        type(a, R.id.et_login_input_password, password);
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        ShadowToast.reset();
        a.findViewById(R.id.tv_login_confirm).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null || TestSupport.latestToast() != null);
        return TestSupport.latestToast();
    }

    private static void setNewPassword(PassWordActivity pass, String password) {
        type(pass, R.id.et_pass_one, password);
        type(pass, R.id.et_pass_two, password);
        click(pass, R.id.tv_pass_entry);
        assertEquals(LoginActivity.class.getName(), next(pass).getComponent().getClassName());
    }
}
