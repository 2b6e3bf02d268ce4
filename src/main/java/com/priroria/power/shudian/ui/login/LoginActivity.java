/*
 * Runs the sign-in screen, which starts a session in one of three ways: phone number plus
 * password, WeChat, or Facebook. Each way builds an AuthRequestDto, turns it into a JSON
 * RequestBody with gson and hands it to presenter.openAuth. The presenter answers through
 * showSessionAuth, which stores the token and opens DecideActivity. initViews wires the reactive
 * listeners and creates the Facebook callbackManager, and onActivityResult forwards every result
 * to that manager. A WeChat login is picked up in onResume: the request is sent only when
 * AppConfig.isWxLoginPending is set and the stored user code, name and avatar are all non-empty.
 */
package com.priroria.power.shudian.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priroria.commons.helper.StringUtils;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.SessionContract;
import com.priroria.power.shudian.presenter.AuthConfigPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.model.http.request.user.login.AuthRequestDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.web.WebActivity;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Login page: phone and password, WeChat and Facebook login
 */
public class LoginActivity extends BaseActivity<AuthConfigPresenter> implements SessionContract.View {

    /**
     * Comma-separated field list sent as the "fields" parameter of the Graph me-request in
     * fetchFacebookProfile. The callback reads only name, id, picture.data.url and email from the
     * reply.
     */
    private static final String FACEBOOK_PROFILE_FIELDS = "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name";

    @BindView(R.id.tv_login_to_register)
    TextView           mTvLoginToRegister;
    @BindView(R.id.tv_login_by_code)
    TextView           mTvLoginByCode;
    @BindView(R.id.tv_login_confirm)
    TextView           mTvLoginConfirm;
    @BindView(R.id.ll_login_country)
    LinearLayout       mLlLoginCountry;
    @BindView(R.id.tv_login_country)
    TextView           mTvLoginCountryName;
    @BindView(R.id.tv_login_country_code)
    TextView           mTvLoginCountryCode;
    @BindView(R.id.et_login_phone)
    EditText           mEtLoginPhone;
    @BindView(R.id.et_login_input_password)
    EditText           mEtLoginPassword;
    @BindView(R.id.cb_agreement)
    CheckBox           mCbAgreement;
    @BindView(R.id.tv_login_forgot)
    TextView           mTvForgot;
    @BindView(R.id.iv_login_wechat)
    ImageView          ivLoginWeChat;
    @BindView(R.id.iv_login_facebook)
    ImageView          ivLoginFaceBook;
    @BindView(R.id.tv_login_other)
    TextView           tvLoginOther;
    @BindView(R.id.tv_agreement)
    TextView           tvAgreement;
    @BindView(R.id.tv_agreement_copyright)
    TextView           tvCopyright;
    /**
     * Created anew on each accepted WeChat click, so it stays null until the first click.
     */
    private IWXAPI wxApi;

    // facebook callback manager
    private CallbackManager callbackManager;
    /**
     * Created in setupFacebookCallbacks; its change callback delegates to
     * onFacebookProfileChanged.
     */
    public ProfileTracker     profileTracker;
    /**
     * Read permissions requested by loginWithFacebook when no usable access token exists; the
     * email permission covers the email field read in fetchFacebookProfile.
     */
    List<String> readPermissions = Arrays.asList("public_profile", "email");

    /**
     * Enable the confirm button only when account and password are both filled in
     */
    @SuppressLint("CheckResult")
    private void updateLoginButton() {
        // combineLatest emits only after both fields have emitted. textChanges emits the current
        // text on subscribe, so the button state is set at once: an empty phone and an empty
        // password give false and disable confirm.
        Observable.combineLatest(RxTextView.textChanges(mEtLoginPhone),
                RxTextView.textChanges(mEtLoginPassword), (account, pwd) -> {
                    // Whitespace-only input counts as empty, so a phone of "   " keeps the button
                    // disabled.
                    boolean userPhoneInput = account.toString().trim().length() > 0;
                    boolean userPwdInput   = pwd.toString().trim().length() > 0;
                    return userPhoneInput && userPwdInput;
                }).subscribe(enable -> mTvLoginConfirm.setEnabled(enable));
    }

    /**
     * Use Facebook sdk to get facebook account information
     */
    private void fetchFacebookProfile(AccessToken token) {

        // Asks the Graph API for the profile of the user who owns the token; the callback below
        // runs when the asynchronous request completes.
        GraphRequest request = GraphRequest
                .newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        String userName      = object.optString("name");
                        String userId        = object.optString("id");
                        // The avatar URL is nested in the reply under picture, then data, then
                        // url.
                        String userAvatarUrl = object.optJSONObject("picture").optJSONObject("data").optString("url");
                        String userEmail     = object.optString("email");

                        // Uses the same ten-slot constructor as the phone path. Here the sixth
                        // slot carries "FB", the seventh the Facebook user id, and the ninth and
                        // tenth the name and avatar URL. The country, code, phone and password
                        // slots stay null.
                        AuthRequestDto entity = new AuthRequestDto(null, null, "USER_ANDROID_APP", null,
                                                                   null, "FB", userId, null, userName,
                                                                   userAvatarUrl);
                        // The body has the same JSON, UTF-8 shape that every login path in this
                        // class sends to openAuth.
                        RequestBody    body   = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(entity));
                        presenter.openAuth(body);
                    }
                });
        // Without the fields parameter the reply would hold only the default fields; with it, the
        // listed fields are returned.
        Bundle params = new Bundle();
        params.putString("fields", FACEBOOK_PROFILE_FIELDS);
        request.setParameters(params);
        // The request runs asynchronously, so this method returns before openAuth is called.
        request.executeAsync();
    }

    /**
     * Register the Facebook login callback and the profile tracker
     */
    private void setupFacebookCallbacks() {
        // onActivityResult dereferences this manager for every result, so it must exist before any
        // result arrives; initViews creates it through this method.
        callbackManager = CallbackManager.Factory.create();

        // Results of logInWithReadPermissions reach this callback only after onActivityResult
        // passes them through callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                         new FacebookCallback<LoginResult>() {
                             @Override
                             public void onSuccess(LoginResult loginResult) {
                                 // A successful login leads straight to a profile fetch with the
                                 // new access token.
                                 fetchFacebookProfile(loginResult.getAccessToken());
                             }

                             @Override
                             public void onError(FacebookException error) {
                             }

                             @Override
                             public void onCancel() {
                             }
                         });

        // Fires whenever the current Facebook profile changes, for example after a login or a
        // logout.
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                onFacebookProfileChanged();
            }
        };

    }

    /**
     * Toggles the Facebook state. Without a usable token it starts the login flow; with one it
     * logs out. So a click while a live token exists only clears it, and the next click starts a
     * login.
     */
    private void loginWithFacebook() {
        AccessToken accessToken   = AccessToken.getCurrentAccessToken();
        // A token counts only if it is present and not expired, so an expired token takes the
        // login branch.
        boolean     isLoggedIn    = accessToken != null && !accessToken.isExpired();
        if (!isLoggedIn) {
            LoginManager.getInstance().logInWithReadPermissions(activity, readPermissions);

        } else {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Go to the decide page after login
     */
    @Override
    public void navigateToDecide() {
        startActivity(new Intent(activity,DecideActivity.class));
    }

    /**
     * Show login by verification code page
     */
    @Override
    public void navigateToLoginByCode() {
        startActivity(new Intent(activity,LoginByCodeActivity.class));
    }

    /**
     * Show security check
     */
    @Override
    public void navigateToCheckSecurity() {
        // Passes "login" under the "decide" key; the WebActivity launches in this class use the
        // same key with "agreement".
        startActivity(new Intent(activity,CheckSecurityActivity.class).putExtra("decide","login"));
    }

    /**
     * Show register page
     */
    @Override
    public void navigateToRegister() {
        startActivity(new Intent(activity,RegisterActivity.class));
    }

    /**
     * Initialization of all widgets
     *
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initViews() {

        // setupFacebookCallbacks must run here because it creates callbackManager, which
        // onActivityResult relies on.
        updateLoginButton();
        setupFacebookCallbacks();

        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap sends a single WeChat auth request.
        RxView.clicks(ivLoginWeChat)
                 .throttleFirst(2, TimeUnit.SECONDS)
                 .subscribe(click -> {
                     wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                     wxApi.registerApp("YOUR_WECHAT_APP_ID");
                     SendAuth.Req req = new SendAuth.Req();
                     // The snsapi_userinfo scope asks WeChat for the user's profile information;
                     // WeChat returns the state string with its response.
                     req.scope = "snsapi_userinfo";
                     req.state = "wechat_sdk_shudian";
                     wxApi.sendReq(req);
                 });

        RxView.clicks(ivLoginFaceBook)
                 .throttleFirst(2, TimeUnit.SECONDS)
                 .subscribe(click -> {
                     loginWithFacebook();
                 });

        // Ignore repeated clicks within two seconds
        RxView.clicks(tvAgreement)
                 .throttleFirst(2, TimeUnit.SECONDS)
                 .subscribe(click -> {
                     startActivity(new Intent(activity,WebActivity.class).putExtra("decide","agreement"));
                 });

        presenter.authFindValueByKey("userBottomMessage","basis");

    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectLoginActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Facebook's login screen returns its result here; forwarding it lets LoginManager call
        // onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // 10004 is the request code used when opening CountryActivity. On RESULT_OK its extras
        // replace the shown country name and code.
        if (resultCode == Activity.RESULT_OK && requestCode == 10004) {
            mTvLoginCountryName.setText(data.getStringExtra("countryName"));
            mTvLoginCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }

    /**
     * Handle clicks on the bound views
     *
     * @param view click view
     */
    @OnClick(
            {R.id.tv_login_to_register, R.id.tv_login_by_code, R.id.tv_login_confirm, R.id.ll_login_country,
                    R.id.tv_login_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            // Go to the verification code login page
            case R.id.tv_login_by_code:
                navigateToLoginByCode();
                break;
            // Choose country code
            case R.id.ll_login_country:
                // Opens the country picker for a result under request code 10004, which
                // onActivityResult handles.
                startActivityForResult(new Intent(activity,CountryActivity.class),10004);
                break;
            // Phone number login
            case R.id.tv_login_confirm:
                // The phone must match 6 to 20 digits. "13800000000" passes, while "12345" (five
                // digits) or "12-3456" fails and shows the phone toast.
                if (StringUtils.matchesTrimmed(mEtLoginPhone.getText().toString(), "^[0-9]{6,20}$")) {
                    // The checks run in order: password length first, then the agreement box. The
                    // length is taken from the untrimmed text, so "  abcd" counts as 6, while the
                    // trimmed value is what gets sent.
                    if (mEtLoginPassword.getText().toString().length() < 6) {
                        ToastHelper.showShortToast(getString(R.string.toast_pass));
                    } else if (!mCbAgreement.isChecked()) {
                        ToastHelper.showShortToast(getString(R.string.toast_agreement));
                    } else {

                        // The country code loses its "+" sign, so "+44" is sent as "44". Phone and
                        // password go in the fourth and fifth slots, and every third-party slot is
                        // null.
                        AuthRequestDto authRequestDto = new AuthRequestDto(mTvLoginCountryCode.getText().toString()
                                                                                   .replace("+", ""), null,
                                                                           "USER_ANDROID_APP",
                                                                           mEtLoginPhone.getText()
                                                                                   .toString()
                                                                                   .trim(),
                                                                           mEtLoginPassword.getText()
                                                                                   .toString()
                                                                                   .trim(), null, null, null, null,
                                                                           null);

                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(authRequestDto));
                        presenter.openAuth(body);
                    }
                } else {
                    ToastHelper.showShortToast(getString(R.string.register_toast_phone));
                }
                break;

            case R.id.tv_login_to_register:
                navigateToRegister();

                break;

            case R.id.tv_login_forgot:
                navigateToCheckSecurity();

                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three stored WeChat values must be non-empty; if any one is missing, nothing is
        // sent.
        if (AppConfig.isWxLoginPending && !TextUtils.isEmpty(Preferences.getUserCode()) && !TextUtils.isEmpty(Preferences.getUserName())
                    && !TextUtils.isEmpty(Preferences.getUserAvatar())) {
            AuthRequestDto entity     = new AuthRequestDto(null, null, "USER_ANDROID_APP", null, null, "WX", Preferences.getUserCode(), null, Preferences.getUserName(), Preferences.getUserAvatar());
            RequestBody    body       = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(entity));
            presenter.openAuth(body);
        }
        // The flag is cleared on every resume, whether or not a request was sent, so a pending
        // WeChat login is tried at most once.
        AppConfig.isWxLoginPending = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Receive the login authorization information
     * @param dto  login response holding the token
     */
    @Override
    public void showSessionAuth(AuthResponseDto dto) {
        // A null response is ignored: no token is stored and the screen stays open.
        if (dto != null) {
            Preferences.saveUserToken(dto.getToken());
            navigateToDecide();
        }
    }

    public void onFacebookProfileChanged() {
        Profile profile = Profile.getCurrentProfile();

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

    }

    /**
     * Receive system configuration parameters
     * @param dto global configuration
     */
    @Override
    public void showSessionConfig(GlobalConfigResponseDto dto) {
        if (dto != null) {
            Preferences.saveCopyright(dto.getParamValue());
            tvCopyright.setText(Preferences.getCopyright());
        }
    }
}
