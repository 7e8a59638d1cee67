/*
 * Saves the screen and vibration switches in the package-named shared preferences. It then reads
 * vibration and sound back and copies both onto every registered skin's RemotePanel. The screen
 * switch also sets the activity's orientation lock at once. After any change, an ActivityRunnable
 * with mode 3 is posted on the main looper to run 350 ms later.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final activityMain activity;

    public SettingsSwitchListener(activityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int prefRes = 0;
        // Only these two switch ids map to a preference key.
        switch (buttonView.getId()) {
            case R.id.switch_screen:
                prefRes = R.string.flipScreenOn;
                activity.setOrientationLock(isChecked);
                break;
            case R.id.switch_vibration:
                prefRes = R.string.vibrationOn;
                break;
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the reads just below already see the new value.
        activity.context.getSharedPreferences(activity.getString(R.string.packageName), Context.MODE_PRIVATE)
                .edit().putBoolean(activity.getString(prefRes), isChecked).apply();

        Context ctx = activity.context;
        SharedPreferences preferences = ctx.getSharedPreferences(ctx.getString(R.string.packageName), Context.MODE_PRIVATE);
        // The defaults apply until a value has been stored: vibration reads as on and sound as
        // off.
        boolean vibrationOn = preferences.getBoolean(ctx.getString(R.string.vibrationOn), true);
        boolean soundOn = preferences.getBoolean(ctx.getString(R.string.soundOn), false);

        // Counts down from size and reads index i after decrementing it, so every skin from the
        // last down to index 0 is updated. An empty registry skips the loop.
        for (int i = SkinRegistry.skins.size(); i > 0; ) {
            RemotePanel remote = SkinRegistry.getSkin(--i);
            remote.vibrateEnabled = vibrationOn;
            remote.soundOn = soundOn;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ActivityRunnable(activity, 3), 350);
    }
}
