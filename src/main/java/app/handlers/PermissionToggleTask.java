package app.handlers;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.activityMain;

import androidx.core.content.ContextCompat;

// Restores the notification switch of a remote panel, requests POST_NOTIFICATIONS when needed
// and wires the switch and label listeners
public final class PermissionToggleTask implements Runnable {
    public final RemotePanel owner;
    public final float offset;
    public final int rowIndex;
    public final Context context;
    public final SwitchCompat toggle;
    public final View container;
    public final activityMain mainActivity;
    public final DemoFragment.DemoListener statusHolder;
    public final TextView summaryLabel;

    public PermissionToggleTask(RemotePanel panel, Context ctx, SwitchCompat sw,
                         float stepPx, int startIndex, RelativeLayout listView,
                         activityMain mainActivity, DemoFragment.DemoListener notifHelper,
                         TextView hintLabel) {
        this.owner = panel;
        this.context = ctx;
        this.toggle = sw;
        this.offset = stepPx;
        this.rowIndex = startIndex;
        this.container = listView;
        this.mainActivity = mainActivity;
        this.statusHolder = notifHelper;
        this.summaryLabel = hintLabel;
    }

    @Override
    public void run() {
        // The switch is on whenever the panel has selected buttons
        PermissionChecker checker = new PermissionChecker(context);
        toggle.setChecked(owner.buttonIndices.length != 0);

        int buttonCount = owner.buttonIndices.length;
        if (buttonCount != 0) {
            if (!(Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(checker.context, "android.permission.POST_NOTIFICATIONS") != 0)) {
                // Notifications may be posted - update the panel and persist the active button selection
                owner.expand(offset, rowIndex, 0, container);
                NotificationHelper.saveButtons(context, owner, owner.buttonIndices);
            } else if (mainActivity != null) {
                // Permission missing - reset the panel and ask for it; the result listener restores the selection
                int[] savedIndices = owner.buttonIndices.clone();
                owner.collapse(offset, rowIndex, container);
                mainActivity.helperCallback = new PermissionResultListener(
                        owner, savedIndices, offset, rowIndex, container,
                        context, toggle);

                ActivityResultLauncher<String> activityResultLauncher = mainActivity.permissionLauncher;
                if (Build.VERSION.SDK_INT >= 33) {
                    activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        }

        toggle.setOnCheckedChangeListener(new SwitchCheckedListener(
                owner, statusHolder, checker, offset, rowIndex, container,
                context, mainActivity, toggle));

        summaryLabel.setOnClickListener(new NavigationClickListener(2, toggle));
    }
}
