package app.handlers;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class ActivityRunnable implements Runnable {
    public final activityMain activity;
    public final int kind;

    public ActivityRunnable(activityMain activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0, 3, 4 and any other value all make the same drawerLayout call. Kind 1 shows the
        // newest unseen what's-new entry, and kind 2 shows the no-IR dialog.
        switch (kind) {
            case 0: activity.drawerLayout.closeDrawers(); break;
            case 1: activity.showWhatsNew(false); break;
            case 2:
                // The dialog shows only while isResumed is set. Otherwise the message is
                // dropped, not deferred.
                if (activity.isResumed) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.noIRTitle);
                    builder.setMessage(R.string.noIRText);
                    builder.setPositiveButton(R.string.noIRButton, null);
                    builder.show();
                }
                break;
            case 3: activity.drawerLayout.closeDrawers(); break;
            case 4: activity.drawerLayout.closeDrawers(); break;
            default: activity.drawerLayout.closeDrawers(); break;
        }
    }
}
