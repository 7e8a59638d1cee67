package app.handlers;

import com.google.android.play.core.install.InstallState;
import com.obvelio.vrgb.jack.AppUpdater;
import com.obvelio.vrgb.jack.UpdateCompleteListener;

import install.InstallListener;

/**
 * Status 11 notifies the listener that the update was downloaded.
 */
public final class InstallStateListener implements InstallListener {
    public final AppUpdater updater;

    public InstallStateListener(AppUpdater appUpdater) {
        this.updater = appUpdater;
    }

    @Override
    public final void onInstallStateChanged(Object state) {
        InstallState installState = (InstallState) state;

        if (installState.c() == 2) {
            installState.a();
            installState.e();
        }

        // The listener must be an UpdateCompleteListener, or the cast throws.
        if (installState.c() == 11 && updater.listener != null) {
            ((UpdateCompleteListener) updater.listener).onUpdateDownloaded();
        }
    }
}
