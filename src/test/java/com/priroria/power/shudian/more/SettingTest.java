/*
 * Robolectric tests drive the settings screen of a logged-in user against the StandInServer. They
 * check where each entry leads, that logout ends the session both in Preferences and on the
 * server, and that a picked gallery picture is uploaded and saved as the avatar. Each test starts
 * from setUp, which gets the server, logs in and builds the activity, so the tests need no
 * particular order.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.login.CheckSecurityActivity;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.setting.SettingActivity;
import com.priroria.power.shudian.ui.setting.about.AboutUsActivity;
import com.priroria.power.shudian.ui.setting.help.HelpCenterActivity;
import com.priroria.power.shudian.ui.setting.language.LanguageActivity;
import com.priroria.power.shudian.ui.setting.name.UpdateUserNameActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Settings and logout, change the avatar. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StandInServer server;
    private SettingActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Logging in before the activity is built makes the screen open for this user, whose token
        // the logout test reads back.
        TestSupport.loginAs("13800000001");
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        // Each row is a view id to tap, the screen it must open and the "decide" extra that screen
        // must get, or null where none is passed. The phone and password rows both open
        // CheckSecurityActivity and differ only in that extra.
        Object[][] entries = {
                {R.id.ll_setting_name, UpdateUserNameActivity.class, null}, {R.id.ll_setting_phone, CheckSecurityActivity.class, "phone"},
                {R.id.tv_setting_password, CheckSecurityActivity.class, "setting"}, {R.id.tv_setting_language, LanguageActivity.class, null},
                {R.id.tv_setting_help, HelpCenterActivity.class, null}, {R.id.tv_setting_about, AboutUsActivity.class, null}};
        for (Object[] entry : entries) {
            activity.findViewById((Integer) entry[0]).performClick();
            TestSupport.waitFor(() -> true); // ButterKnife takes the next click once the looper ran
            Intent next = TestSupport.nextStarted(activity);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // For the null rows this also checks that no "decide" string extra was put on the
            // intent.
            assertEquals(entry[2], next.getStringExtra("decide"));
        }
    }

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() throws Exception {
        // The token is read before the click because logout replaces it with "0", and the server
        // check below needs the old one.
        String token = Preferences.getUserToken();
        activity.findViewById(R.id.tv_setting_logout).performClick();
        // Logout completes asynchronously; the logged flag turning false is the signal that the
        // local session is cleared.
        TestSupport.waitFor(() -> !Preferences.getLogged());

        assertEquals("0", Preferences.getUserToken()); // "0": no token kept
        Intent next = TestSupport.nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Asking for user info with the old token shows the server side: a body containing code
        // 100020 means the server no longer accepts that token.
        Request info = new Request.Builder().url(server.url("user/api/v1/sys/user/info")).header("Authorization", token).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(info).execute()) {
            assertTrue(response.body().string().contains("\"code\":100020"));
        }
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        // The avatar ends up as an object under the OSS URL, so the test first waits until the OSS
        // bucket has arrived in Preferences.
        TestSupport.waitFor(() -> !Preferences.getOssBucket().isEmpty());
        // An 8×8 PNG written to a temp file serves as the picture the gallery returns.
        File picture = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.ll_setting_avatar).performClick();
        Intent pick = TestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is handed back to the activity as if the gallery returned the file's Uri
        // with RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        TestSupport.waitFor(() -> !Preferences.getUserAvatar().isEmpty());
        // The server's record for the user and the saved avatar must match. The URL starts with
        // the OSS base, and the rest of it is the key of a non-empty uploaded object.
        String url = server.user("13800000001").img;
        assertEquals(url, Preferences.getUserAvatar());
        assertTrue(url.startsWith(ApiConfig.getOssUrl()));
        assertFalse(server.object(url.substring(ApiConfig.getOssUrl().length())).length == 0);
        assertEquals(activity.getString(R.string.update_user_true), TestSupport.latestToast());
    }
}
