/*
 * Robolectric tests follow the app's start path. StartActivity asks for permissions through
 * grantor's PermissionActivity and, after the splash, opens either WelcomeActivity or
 * DecideActivity. The welcome pages lead to login. DecideActivity loads the user and config from
 * the StandInServer, registers the push alias and picks the next screen. setUp clears all shared
 * preferences, so a test runs as a new, logged-out user unless it calls TestSupport.loginAs.
 * answerPermissions must run before assertNextAfterSplash, because the permission screen is the
 * first intent the start screen starts.
 */
package com.priroria.power.shudian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.dfqin.grantor.PermissionActivity;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.app.AppConfig;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.decide.DecideActivity;
import com.priroria.power.shudian.ui.login.LoginActivity;
import com.priroria.power.shudian.ui.main.MainAMapActivity;
import com.priroria.power.shudian.ui.main.MainGoogleActivity;
import com.priroria.power.shudian.ui.start.StartActivity;
import com.priroria.power.shudian.ui.welcome.WelcomeActivity;
import com.priroria.stub.server.StandInServer;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash and permissions, welcome pages, session bootstrap, push alias. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        Preferences.getSharedPreferences().edit().clear().commit();
    }

    /** A new user grants the permissions and, after the 3 s splash, gets the welcome pages. */
    @Test
    public void splashAsksPermissionsThenOpensWelcome() {
        // Once setup has brought the activity to the resumed state, it has started the permission
        // screen that answerPermissions expects.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        answerPermissions(start, true);
        assertNextAfterSplash(start, WelcomeActivity.class);
    }

    /** The splash's other branches: a denial keeps the splash; a logged-in user who grants goes to DecideActivity. */
    @Test
    public void deniedStaysOnSplashAndLoggedInGoesToDecide() throws Exception {
        StartActivity denied = Robolectric.buildActivity(StartActivity.class).setup().get();
        answerPermissions(denied, false);
        // Sleeping 3.5 s outlasts the 3 s splash, and the empty wait lets queued main-looper work
        // run, so any screen the splash would open has already been started by the check below.
        Thread.sleep(3500);
        TestSupport.waitFor(() -> true);
        assertNull(TestSupport.nextStarted(denied));
        assertFalse(denied.isFinishing());

        // The same flow after a login, with permissions granted, lands on DecideActivity instead
        // of the welcome pages.
        TestSupport.loginAs("13800000001");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        answerPermissions(start, true);
        assertNextAfterSplash(start, DecideActivity.class);
    }

    /** Three pages, confirm only on the last one, which opens login. */
    @Test
    public void welcomePagesEndInLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first page the confirm button is hidden.
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_confirm_app).getVisibility());
        // Jumping to the last of the three pages (index 2) shows the third tip and reveals the
        // confirm button.
        pager.setCurrentItem(2);
        assertEquals(welcome.getString(R.string.welcome_tip_third), ((TextView) welcome.findViewById(R.id.tv_welcome_tip)).getText().toString());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_confirm_app).getVisibility());
        welcome.findViewById(R.id.tv_confirm_app).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** The user and config are saved and map type "1" opens the AMap main screen. */
    @Test
    public void decideSavesUserAndConfigThenOpensMain() {
        TestSupport.loginAs("13800000001");
        // Map type "1" from the server config opens MainAMapActivity. The values below are what
        // DecideActivity saved from the user and config responses for 13800000001.
        assertEquals(MainAMapActivity.class.getName(), decide().getComponent().getClassName());
        assertEquals("小明", Preferences.getUserName());
        assertEquals(10001L, Preferences.getUserId());
        assertEquals("13800000001", Preferences.getUserPhone());
        assertEquals("APP", Preferences.getUserType());
        assertEquals("08:00-22:00", Preferences.getServiceTime());
        assertEquals("1", AppConfig.mapTypeCode);
    }

    /** The push alias is the user id, of type kUMessageAliasTypePower. */
    @Test
    public void decideRegistersPushAliasOfUserId() {
        TestSupport.loginAs("13800000002");
        decide();
        // The alias is user id 10002 as a string, registered under the type
        // kUMessageAliasTypePower.
        assertEquals("10002", PushAgent.getInstance(RuntimeEnvironment.getApplication()).aliasOf("kUMessageAliasTypePower"));
        // This user's name is saved as the not_set text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_set), Preferences.getUserName());
    }

    /** Decide's other branches: another map type opens the Google main screen; a token the server doesn't know (code 100020) goes to login. */
    @Test
    public void mapTypeAndSessionEndBranches() {
        TestSupport.loginAs("13800000001");
        // Map type "2" selects MainGoogleActivity instead.
        server.setConfig("mapType", "2");
        assertEquals(MainGoogleActivity.class.getName(), decide().getComponent().getClassName());

        // A token the server does not know makes DecideActivity route to login.
        Preferences.saveUserToken("not-a-token");
        assertEquals(LoginActivity.class.getName(), decide().getComponent().getClassName());
    }

    private static Intent decide() {
        DecideActivity decide = Robolectric.buildActivity(DecideActivity.class).setup().get();
        // The one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = TestSupport.nextStarted(decide)) != null);
        return next[0];
    }

    /** The user answers the permission dialog that grantor's screen opens. */
    private static void answerPermissions(Activity start, boolean grant) {
        // The start screen's first started intent must be grantor's PermissionActivity.
        Intent ask = TestSupport.nextStarted(start);
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity dialog = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // Building that activity makes it request permissions. The intent taken here is the system
        // dialog's, and that dialog is never run.
        TestSupport.nextStarted(dialog); // Android's permission dialog
        String[] permissions = shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
        // New int arrays hold 0, which is PERMISSION_GRANTED, so the grant branch only has to
        // grant in the shadow application. The deny branch overwrites every entry with
        // PERMISSION_DENIED.
        int[] results = new int[permissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The callback is invoked by hand with the last request's code and the chosen results, in
        // place of the system dialog answering.
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode, permissions, results);
    }

    private static void assertNextAfterSplash(StartActivity start, Class<?> next) {
        Intent[] started = new Intent[1];
        // The splash's next intent appears only after its delay, so the check waits for it instead
        // of reading once.
        TestSupport.waitFor(() -> (started[0] = TestSupport.nextStarted(start)) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        // the splash's timer thread finishes it right after starting the next screen
        TestSupport.waitFor(start::isFinishing);
    }
}
