// Stand-in for com.github.dfqin:grantor's PermissionActivity (the served grantor 2.5 needs the old
// android.support library, which is not served): a screen without a view that asks Android for the
// permissions and tells the waiting listener whether the user granted them all.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class PermissionActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 64;

    private String[] permission;

    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra("permission")) {
            finish();
            return;
        }
        permission = getIntent().getStringArrayExtra("permission");
        key = getIntent().getStringExtra("key");
        if (PermissionsUtil.hasPermission(this, permission)) {
            permissionsGranted();
        } else {
            requestPermissions(permission, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && PermissionsUtil.isGranted(grantResults)) {
            permissionsGranted();
        } else {
            permissionsDenied();
        }
    }

    private void permissionsGranted() {
        PermissionListener listener = PermissionsUtil.fetchListener(key);
        if (listener != null) {
            listener.permissionGranted(permission);
        }
        finish();
    }

    private void permissionsDenied() {
        PermissionListener listener = PermissionsUtil.fetchListener(key);
        if (listener != null) {
            listener.permissionDenied(permission);
        }
        finish();
    }
}
