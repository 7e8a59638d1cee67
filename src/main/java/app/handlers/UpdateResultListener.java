package app.handlers;

import android.app.Activity;
import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import com.obvelio.vrgb.jack.AppUpdater;
import com.obvelio.vrgb.jack.UpdateCompleteListener;

import tasks.ResultListener;

public final class UpdateResultListener implements ResultListener {
    public final AppUpdater updater;
    public final Activity activity;
    public final boolean flexibleUpdate;

    public UpdateResultListener(AppUpdater appUpdater, Activity activity, boolean mode) {
        this.updater = appUpdater;
        this.activity = activity;
        this.flexibleUpdate = mode;
    }

    /**
     * Availability 3 restarts a mode 1 flow, and install status 11 notifies the listener. The
     * flexible branch picks a mode from priority and staleness.
     */
    @Override
    public final void onUpdateInfo(Object result) {
        Activity     activity = this.activity;
        boolean           flexible = this.flexibleUpdate;
        UpdateInfo        result2 = (UpdateInfo) result;
        // 99 means no flow is started. Only the priority cases below replace it.
        int     updateMode = 99;

        if (result2.availability == 3) {
            try {
                updater.updateManager.startUpdateFlow(result2, 1, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

        if (result2.installStatus == 11 && updater.listener != null) {
            ((UpdateCompleteListener) updater.listener).onUpdateDownloaded();
        }
        UpdateOptions.of(0);
        UpdateOptions.of(1);

        // Requires flexibleUpdate, availability 2 and a non-null intent for option 0.
        if (flexible && result2.availability == 2 && result2.getUpdateIntent(UpdateOptions.of(0)) != null) {
            updater.pendingCount = result2.priority;
            int i;
            // Missing staleness counts as 0 days, so priorities 1 and 2 never qualify then.
            if (result2.stalenessDays != null) {
                i = result2.stalenessDays;
            } else {
                i = 0;
            }

            // Priority 1 needs at least 21 days, priority 2 at least 7, and 3 qualifies at once.
            // For example, priority 2 at 10 days gives mode 0. Mode 0 registers updater.handler
            // first. Priorities 4 and 5 use mode 1, and any other priority starts nothing.
            switch (updater.pendingCount) {
                case 1:
                    if (i >= 21) {
                        updateMode = 0;
                        updater.updateManager.registerListener(updater.handler);
                    }
                    break;
                case 2:
                    if (i >= 7) {
                        updateMode = 0;
                        updater.updateManager.registerListener(updater.handler);
                    }
                    break;
                case 3:
                    updateMode = 0;
                    updater.updateManager.registerListener(updater.handler);
                    break;
                case 4:
                case 5:
                    updateMode = 1;
                    break;
            }

            if (updateMode != 99) {
                try {
                    updater.updateManager.startUpdateFlow(result2, updateMode, activity);
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
