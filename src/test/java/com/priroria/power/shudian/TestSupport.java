package com.priroria.power.shudian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.stub.server.StandInServer;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What every app test needs: the stand-in server, a logged-in user, waiting for the app's network calls. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The stand-in server of this JVM, back at its data file. Call before the app's first request.
     * Also lets ButterKnife clicks through again: its debouncer waits for the main looper to run
     * after a click, which a test that ended right after one never did.
     */
    public static StandInServer server() {
        StandInServer server = StandInServer.shared();
        server.reset();
        try {
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** The app as it is after logging in as a seeded user. */
    public static void loginAs(String mobile) {
        StandInServer server = StandInServer.shared();
        Preferences.saveLogged(true);
        Preferences.saveUserToken(server.tokenFor(mobile));
        Preferences.saveUserId(server.user(mobile).id);
        Preferences.saveUserPhone(mobile);
    }

    /** Runs the main looper until the condition holds; network calls run on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, shown through ToastHelper's own view or as plain text. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        if (view != null) {
            TextView text = view.findViewById(R.id.tv_toast_msg);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
