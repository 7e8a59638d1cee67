/*
 * Runs one of several deferred UI jobs on the main activity, chosen by the mode given at
 * construction, so one class serves each task the activity posts. The modes cover a pro-info
 * dialog, a drawer-button slide-in, theme-menu refreshes and closing the drawer. Any unmatched
 * mode shows a must-pay snackbar whose action opens the payment dialog through
 * ActivityClickListener with mode 1.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Runnable for the activity's posted tasks, selected by mode.
 */
public final class ActivityTask implements Runnable {

    private final int mode;
    private final activityMain activity;

    public ActivityTask(activityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // show the pseudo-pro dialog
                if (activity.isResumed) {
                    // The isResumed guard means the dialog only appears while the activity is in
                    // the foreground. A null button listener makes the button just dismiss it.
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                    alert.setTitle(R.string.pseudoProTitle);
                    alert.setMessage(R.string.pseudoProText);
                    alert.setPositiveButton(R.string.pseudoProButton, null);
                    alert.show();
                }
                break;
            case 1:
                // slide the drawer button in from the left
                activity.drawerButton.setX(-activity.drawerButton.getWidth()); // left
                // The button is first moved one width past the left edge, so it becomes visible
                // fully off screen. It then slides to x = 0 over 300 ms after a 300 ms delay.
                activity.drawerButton.setVisibility(View.VISIBLE);
                ObjectAnimator animate = ObjectAnimator.ofFloat(activity.drawerButton, "x", 0);
                animate.setDuration(300);
                animate.setStartDelay(300);
                animate.start();
                break;
            case 2:
                activity.updateThemeMenu(activity.themeSetting);
                break;
            case 3:
                // Does the same as mode 2, but is skipped while the activity is finishing and also
                // clears themeIsChanged after the refresh.
                if (!activity.isFinishing()) {
                    activity.updateThemeMenu(activity.themeSetting);
                    activity.themeIsChanged = false;
                }
                break;
            case 4:
                activity.drawerLayout.closeDrawers();
                break;
            default:
                // show the must-pay snackbar with its action
                final activityMain activity1 = this.activity;
                String snackbarText2 = activity1.getResources().getString(R.string.mustPay_text);
                int color2 = ContextCompat.getColor(activity1, R.color.snackbarMustPay);
                String btnText = activity1.getResources().getString(R.string.mustPay_actionText);
                // ActivityClickListener with mode 1 takes its non-zero branch, so the snackbar
                // action opens the payment dialog.
                activity1.showSnackbar(color2, new ActivityClickListener(activity1, 1), snackbarText2, btnText);
                break;
        }
    }
}
