package app.handlers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.activityMain;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RemotePanel remote;
    public final DemoFragment.DemoListener holder;
    public final PermissionChecker permissionHelper;
    public final float scale;
    public final int count;
    public final View view;
    public final Context context;
    public final activityMain activity;
    public final SwitchCompat mainSwitch;

    public SwitchCheckedListener(RemotePanel remote, DemoFragment.DemoListener holder,
                                 PermissionChecker permissionHelper, float scale, int count,
                                 View view, Context context, activityMain activity,
                                 SwitchCompat mainSwitch) {
        this.remote = remote;
        this.holder = holder;
        this.permissionHelper = permissionHelper;
        this.scale = scale;
        this.count = count;
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.mainSwitch = mainSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton switchCompat, boolean b) {
        if(b) {
            // Works on a copy, so later edits to buttonIndices leave savedIndices unchanged.
            // clone() makes a shallow copy of the array.
            remote.buttonIndices = remote.savedIndices.clone();
            holder.onHintEvent(4);
            boolean notificationPermissionOk;
            // TIRAMISU is API 33. Before that level, posting notifications needs no runtime grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionOk = ContextCompat.checkSelfPermission(permissionHelper.context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            } else {
                // No runtime notification permission before Android 13
                notificationPermissionOk = true;
            }
            if(notificationPermissionOk) {
                remote.expand(scale, count, 400, view);
                NotificationHelper.saveButtons(context, remote, remote.buttonIndices);
            } else if(activity != null) {
                // The callback is stored before the launch, so it is already in place when the
                // result comes back.
                activity.helperCallback = new DelayedToggle(
                        remote, scale, count, view, context, mainSwitch);
                // This branch is reached only on API 33 or later, because below that level the
                // permission check always passes. The version check keeps the POST_NOTIFICATIONS
                // reference valid for the API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            remote.collapse(scale, count, view);
        }
    }
}
