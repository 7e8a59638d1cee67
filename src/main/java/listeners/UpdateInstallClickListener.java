package listeners;

import android.view.View;

import com.obvelio.vrgb.jack.activityMain;

/**
 * Action of the "update ready" snackbar: installs the downloaded flexible update.
 */
public final class UpdateInstallClickListener implements View.OnClickListener {
    public final int kind;
    public final activityMain activity;

    public UpdateInstallClickListener(int kind, activityMain activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.appUpdater.updateManager.completeUpdate();
    }
}
