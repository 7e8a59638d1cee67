/*
 * Reports whether the app holds its storage permission, picking which permission to check by the
 * running SDK level and checking it against the context given to the constructor.
 */
package com.obvelio.vrgb.jack;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    public Context context;

    public interface PermissionListener {
        void onResult(boolean granted);
    }

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasStoragePermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            // Zero is PERMISSION_GRANTED, so any other result counts as not granted.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_AUDIO") != 0) {
                granted = false;
            }
            return granted;
        }
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            granted = false;
        }
        return granted;
    }
}
