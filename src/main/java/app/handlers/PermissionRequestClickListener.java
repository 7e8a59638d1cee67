package app.handlers;

import android.os.Build;
import android.view.View;

import com.obvelio.vrgb.jack.activityMain;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final activityMain activity;
    public final View view;

    public PermissionRequestClickListener(activityMain activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The request runs before the callback is set. This works because launch returns before the
     * result arrives.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.permissionLauncher.launch("android.permission.READ_MEDIA_AUDIO");
        } else {
            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        activity.storagePermissionListener = new listeners.StoragePermissionListener(view);
    }
}
