// Stand-in for the Facebook SDK's LoginManager (Facebook sign-in is a service that can't be had here, and the
// served SDK needs FacebookSdk set up and Facebook's servers). logInWithReadPermissions opens nothing:
// the sign-in screen can't be had. The sign-in result reaches the activity's onActivityResult as the SDK's
// FacebookActivity would return it, with request code 64206 (LOGIN_REQUEST_CODE); the activity hands it to its
// CallbackManager, which passes it here: RESULT_OK with extras "access_token", "user_id" and "me" (the Graph /me
// JSON for that user) → current AccessToken and Profile, onSuccess; RESULT_CANCELED → onCancel; else onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public final class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final long TOKEN_LIFE_MS = 60L * 24 * 3600 * 1000;
    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra("access_token") == null || data.getStringExtra("me") == null) {
                callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            } else {
                callback.onSuccess(new LoginResult(signedIn(data)));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // the sign-in screen can't be had: its result comes through onActivityResult (see the top)
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private static AccessToken signedIn(Intent data) {
        String me = data.getStringExtra("me");
        AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                me, System.currentTimeMillis() + TOKEN_LIFE_MS);
        AccessToken.setCurrentAccessToken(token);
        try {
            Profile.setCurrentProfile(new Profile(token.getUserId(), new JSONObject(me).optString("name")));
        } catch (JSONException e) {
            Profile.setCurrentProfile(new Profile(token.getUserId(), null));
        }
        return token;
    }
}
