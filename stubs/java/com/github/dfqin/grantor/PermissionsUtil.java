// Stand-in for com.github.dfqin:grantor's PermissionsUtil (the served grantor 2.5 needs the old
// android.support library, which is not served). As grantor does: when every permission is held the
// listener hears permissionGranted at once; otherwise PermissionActivity asks Android and reports
// the user's answer to the listener kept under its key.
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class PermissionsUtil {

    private static final HashMap<String, PermissionListener> listenerMap = new HashMap<>();

    public static void requestPermission(Context context, PermissionListener listener, String... permission) {
        if (hasPermission(context, permission)) {
            listener.permissionGranted(permission);
            return;
        }
        String key = String.valueOf(System.currentTimeMillis());
        listenerMap.put(key, listener);
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permission);
        intent.putExtra("key", key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int... grantResult) {
        for (int result : grantResult) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static PermissionListener fetchListener(String key) {
        return listenerMap.remove(key);
    }
}
