// The README's start command: starts the stand-in server, then the app under Robolectric as Android does
// (the manifest's Application, then the launcher activity), grants the permissions as the user would and
// follows the screens it reaches, printing each one's name and saving a screenshot to target/screens/.
// Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
// (its name keeps it out of the normal test run).
package com.priroria.stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priroria.power.shudian.model.preferences.Preferences;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppStart {

    private final StandInServer server = StandInServer.shared();

    /** A first start: splash, the permission dialog, then the welcome pages. */
    @Test
    public void a_newUser() throws Exception {
        server.reset();
        System.out.println("== new user, stand-in server at " + server.url(""));
        follow("new-user", "WelcomeActivity");
    }

    /** A start after logging in as the seeded user 13800000001: splash, decide, the main screen. */
    @Test
    public void b_loggedInUser() throws Exception {
        server.reset();
        Preferences.saveLogged(true);
        Preferences.saveUserToken(server.tokenFor("13800000001"));
        System.out.println("== logged-in user 13800000001, stand-in server at " + server.url(""));
        follow("logged-in", "MainAMapActivity", "MainGoogleActivity", "LoginActivity");
    }

    /** Opens the launcher activity and each screen it leads to, until one of the given last screens. */
    private void follow(String run, String... lastScreens) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> last = Arrays.asList(lastScreens);
        for (int n = 1; ; n++) {
            Activity screen = open(intent);
            String name = screen.getClass().getSimpleName();
            shot(screen, run, n, name);
            if (last.contains(name)) return;
            intent = next(screen);
        }
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1500); // time for Glide's images and the first requests
        return activity;
    }

    /** Waits for the screen to start the next one; the permission dialog is answered "allow" on the way. */
    private Intent next(Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started == null) {
                idle(50);
            } else if (started.getComponent() != null && started.getComponent().getClassName().endsWith("grantor.PermissionActivity")) {
                Activity dialog = open(started);
                shadowOf(dialog).getNextStartedActivity(); // Android's own permission dialog
                String[] permissions = shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
                System.out.println("   permission dialog: the user allows " + Arrays.toString(permissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode,
                        permissions, new int[permissions.length]);
            } else if (started.getComponent() != null) {
                return started;
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " opened no next screen");
    }

    /** Lets the main looper run, its clock moving with the real one, so frames are drawn and posted work runs. */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void shot(Activity screen, String run, int n, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", run + "-" + n + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + n + ": " + name + "  -> " + file.getPath());
    }
}
