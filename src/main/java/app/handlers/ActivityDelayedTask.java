package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Task run later on the activity, chosen by kind: 0 refreshes, 1 parks the drawer button, 2 may
 * ask for a rating, 3 sends the final hint event, 4 acts on the drawer, and any other value shows
 * the no-update dialog.
 */
public final class ActivityDelayedTask implements Runnable {
    public final activityMain activity;
    public final int kind;

    public ActivityDelayedTask(activityMain activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.refresh();
                break;
            case 1: {
                // Park the drawer button off-screen, transparent but visible
                View panel = activity.drawerButton;
                panel.setX(-panel.getWidth());
                activity.drawerButton.setVisibility(View.VISIBLE);
                activity.drawerButton.setAlpha(0.0F);
                break;
            }
            case 2: {
                // Runs only on exactly the third launch, and only while the activity is in the
                // foreground. Both operands are boolean, so & gives the same result as && here.
                if (activity.isResumed & n3.f_2.b == 3) {
                    activityMain main = activity.context;
                    boolean show = false;
                    // The dialog shows when flag c is false and either of two conditions holds.
                    // One is that counter b has reached e.b. The other is that both timestamps a
                    // and d are at least e.a days old.
                    if (!n3.f_2.c) {
                        if (n3.f_2.b < n3.f_2.e.b) {
                            // e.a counts days, so 3 becomes 259,200,000 ms.
                            long minAge = TimeUnit.DAYS.toMillis(n3.f_2.e.a);
                            if (new Date().getTime() - n3.f_2.a.getTime() >= minAge
                                    && new Date().getTime() - n3.f_2.d.getTime() >= minAge) {
                                show = true;
                            }
                        } else {
                            show = true;
                        }
                    }
                    if (show) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(main, R.style.AppCompatAlertDialogStyle);
                        Reference<?> dialogRef = n3.f_2.g;
                        // Show the rating dialog only if none is open yet
                        if (dialogRef == null || dialogRef.get() == null) {
                            n3.f_2.b_2 config = n3.f_2.e;
                            // A config value of 0 means it is not set, and the built-in string
                            // resource is used instead.
                            int title = config.c == 0 ? R.string.rta_dialog_title : config.c;
                            int message = config.d == 0 ? R.string.rta_dialog_message : config.d;
                            int cancel = config.g == 0 ? R.string.rta_dialog_cancel : config.g;
                            int no = config.f == 0 ? R.string.rta_dialog_no : config.f;
                            int ok = config.e == 0 ? R.string.rta_dialog_ok : config.e;
                            builder.setTitle(title);
                            builder.setMessage(message);
                            builder.setCancelable(true);
                            builder.setPositiveButton(ok, new n3.a_2(main));
                            builder.setNeutralButton(cancel, new n3.b_2(main));
                            builder.setNegativeButton(no, new n3.c_2(main));
                            builder.setOnCancelListener(new n3.d(main));
                            builder.setOnDismissListener(new n3.e_2());
                            // Only a weak reference is kept. Once the dialog is collected, the
                            // null check above allows a new one to be shown.
                            n3.f_2.g = new WeakReference<>(builder.show());
                        }
                    }
                }
                break;
            }
            case 3:
                // 8 is the final hint event, which dismisses the hints.
                activity.updateHints(8);
                break;
            case 4:
                activity.drawerLayout.closeDrawers();
                break;
            // The user cannot cancel this dialog. Quit finishes the task, and update runs the
            // update check again through ActivityDialogClickListener kind 1.
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.noUpdate_title);
                builder.setMessage(R.string.noUpdate_text);
                builder.setNegativeButton(R.string.noUpdate_button_quit, new DialogCloseOrPaymentListener(activity, 0));
                builder.setPositiveButton(R.string.noUpdate_button_update, new ActivityDialogClickListener(1, activity));
                builder.setCancelable(false);
                builder.show();
                break;
            }
        }
    }
}
