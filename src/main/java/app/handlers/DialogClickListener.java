/*
 * Handles a dialog button click, with the action chosen by kind. Kind 0 opens a view intent for
 * the activity's webUrl followed by the package id, kind 1 stores the rate-later flag in shared
 * preferences, and any other kind finishes the LicenseHandler's activity and removes its task.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class DialogClickListener
        implements DialogInterface.OnClickListener
{
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                activityMain activity = (activityMain) target;
                activity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.webUrl + "com.obvelio.vrgb")));
                return;
            }
            case 1: {
                activityMain activity = (activityMain) target;
                // Preferences are keyed by the packageName string resource in private mode (0);
                // apply writes asynchronously.
                activity.context.getSharedPreferences(activity.getString(R.string.packageName), 0).edit()
                        .putBoolean(activity.getString(R.string.appRateLater), true).apply();
                return;
            }
            default: {
                ((activityMain.LicenseHandler) target).activity.finishAndRemoveTask();
                return;
            }
        }
    }
}
