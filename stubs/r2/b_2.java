// Stand-in for Play in-app update's AppUpdateManager: always reports no update.
package r2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import appupdate.UpdateInfo;
import install.InstallListener;
import tasks.PendingTask;

public final class b_2 {
    b_2(Context context) {
    }

    /** The update info, already complete: no update available. */
    public PendingTask<UpdateInfo> d() {
        PendingTask<UpdateInfo> task = new PendingTask<>();
        synchronized (task.lock) {
            task.complete = true;
            task.result = new UpdateInfo();
        }
        return task;
    }

    public void startUpdateFlow(UpdateInfo info, int type, Activity activity) throws IntentSender.SendIntentException {
    }

    public void registerListener(InstallListener listener) {
    }

    public void e(com.obvelio.vrgb.jack.UpdateCompleteListener listener) {
    }

    /** No update was ever downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }
}
