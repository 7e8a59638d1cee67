/*
 * When run, shows a snackbar with the number of trial days remaining. It does this only while the
 * activity is resumed, pro has not been purchased and trials are active.
 */
package app.handlers;

import androidx.core.content.ContextCompat;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class TrialSnackBarTask implements Runnable {
    private final activityMain activity;
    private final boolean trialsActive;
    private final long now;
    private final long trialEnd;

    public TrialSnackBarTask(activityMain activity, boolean trialsActive, long now, long trialEnd) {
        this.activity = activity;
        this.trialsActive = trialsActive;
        this.now = now;
        this.trialEnd = trialEnd;
    }

    @Override
    public void run() {
        if (!activity.isResumed) return;
        if (activity.proPurchased || !trialsActive) return;
        // The millisecond difference is divided by 86,400,000 and rounded up. For example,
        // 129,600,000 ms (1.5 days) is shown as 2.
        double days = (now - trialEnd) / 86400000.0;
        days = Math.ceil(days);
        String sbString = activity.getResources().getString(R.string.trialsSnackBar_remaining_1) + " " +
                (int) Math.ceil(days) + " " + activity.getResources().getString(R.string.trialsSnackBar_remaining_2);
        activity.showSnackbar(ContextCompat.getColor(activity, R.color.snackbarTrialsRemaining), null, sbString, null);
    }
}
