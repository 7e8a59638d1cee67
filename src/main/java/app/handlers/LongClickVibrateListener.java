/*
 * Long-press handler that, when the letSettingsJump preference allows it, vibrates for 50 ms and
 * toggles the favorites view of the main activity.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class LongClickVibrateListener implements View.OnLongClickListener {
    public final Activity activity;

    public LongClickVibrateListener(final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View v) {
        // The preference defaults to true, so a missing key still enables the action. The activity
        // must be an activityMain, or the cast below fails.
        if (activity != null && activity.getSharedPreferences(activity.getString(R.string.packageName), Context.MODE_PRIVATE).getBoolean(activity.getResources().getString(R.string.letSettingsJump), true)) {
            ((Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
            ((activityMain) activity).toggleFavorites();
        }
        // Returning false leaves the long click unconsumed, even after favorites were toggled.
        return false;
    }
}
