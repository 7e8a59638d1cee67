package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obvelio.vrgb.jack.AppUpdater;
import com.obvelio.vrgb.jack.activityMain;
import com.obvelio.vrgb.jack.activityPayment;

/**
 * Dialog button handler chosen by kind: 0 opens the store listing, 1 runs the update check again,
 * 2 opens payment, and any other value quits. The target must match its kind, or the cast throws
 * ClassCastException.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                activityMain activity = (activityMain) target;
                n3.f_2.a(activity.context);
                // The package name is appended to both URL prefixes, so each prefix has to end
                // exactly where the package name should begin.
                String marketUri = activity.marketUrl + activity.context.getPackageName();
                try {
                    activity.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketUri)));
                } catch (ActivityNotFoundException e) {
                    // No store app to handle the link: open the web page instead
                    activity.context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(activity.webUrl + activity.context.getPackageName())));
                }
                break;
            }
            case 1: {
                activityMain activity = (activityMain) target;
                AppUpdater updater = activity.appUpdater;
                // Drop any earlier result before checking again.
                updater.updateManager = null;
                updater.checkForUpdate(activity, activity.updateReadyCallback);
                break;
            }
            case 2: {
                activityMain activity = (activityMain) target;
                activity.context.startActivity(
                        new Intent(activity.context.getApplicationContext(), activityPayment.class));
                break;
            }
            default:
                ((activityMain.LicenseHandler) target).activity.finishAndRemoveTask();
                break;
        }
    }
}
