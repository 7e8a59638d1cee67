/*
 * Handles clicks on the main activity's buttons, and the mode fixed at construction chooses the
 * behaviour for the listener's whole life. Mode 0 flips the show-all button between its two states
 * and pushes the new state to SkinRegistry and to the activity's mode listeners. Every other mode
 * opens a payment dialog whose confirm button is handled by an ActivityDialogClickListener built
 * with mode 2.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

/**
 * OnClickListener for the activity's buttons, selected by mode.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor: 0 selects the show/hide toggle, and any other value selects the
     * payment dialog.
     */
    private final int mode;
    private final activityMain activity;

    public ActivityClickListener(activityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // toggle between showing and hiding all
                String tag = (String) v.getTag();
                // The clicked view's tag decides the direction, so the view must carry a String
                // tag or the cast fails. A hide-all tag means everything is shown, so this branch
                // hides it and relabels the button to show all.
                if (tag.equals(activity.getString(R.string.demo_hideAll_tag))) {
                    activity.showAllButton.setTag(activity.getString(R.string.demo_showAll_tag));
                    activity.showAllButton.setIcon(activity.getDrawable(R.drawable.ic_visibile));
                    activity.showAllButton.setText(activity.getString(R.string.demo_showAll));
                    // The registry and the listeners get false here and true in the other branch,
                    // which keeps them in step with the button's label.
                    SkinRegistry.applyAutoOn(false);
                    activity.notifyModeListeners(false);
                } else {
                    activity.showAllButton.setTag(activity.getString(R.string.demo_hideAll_tag));
                    activity.showAllButton.setIcon(activity.getDrawable(R.drawable.ic_invisible));
                    activity.showAllButton.setText(activity.getString(R.string.demo_hideAll));
                    SkinRegistry.applyAutoOn(true);
                    activity.notifyModeListeners(true);
                }
                break;
            default:
                // explain the payment in a dialog
                AlertDialog.Builder alert2 = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                alert2.setTitle(R.string.infoMustPayTitle);
                alert2.setMessage(R.string.infoMustPayText);

                // The confirm action is delegated to a separate dialog listener created with mode
                // 2.
                alert2.setPositiveButton(R.string.infoMustPayButton, new ActivityDialogClickListener(2, activity));
                alert2.show();
                break;
        }
    }
}
