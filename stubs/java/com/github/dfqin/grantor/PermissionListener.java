// Stand-in for com.github.dfqin:grantor's PermissionListener (the served grantor 2.5 needs the old
// android.support library, which is not served): the answer of a permission request.
package com.github.dfqin.grantor;

import androidx.annotation.NonNull;

public interface PermissionListener {

    void permissionGranted(@NonNull String[] permission);

    void permissionDenied(@NonNull String[] permission);
}
