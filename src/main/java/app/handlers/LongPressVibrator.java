package app.handlers;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemoteFragment;
import com.obvelio.vrgb.jack.activityMain;

public final class LongPressVibrator implements View.OnLongClickListener {
    public final RemoteFragment fragment;

    public LongPressVibrator(RemoteFragment frag) {
        this.fragment = frag;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Only when letSettingsJump is true, which is the default when unset: vibrate 50 ms and
        // toggle favorites. Returning true consumes the long press either way.
        if (this.fragment.requireContext().getSharedPreferences(fragment.getString(R.string.packageName), 0).getBoolean(fragment.getString(R.string.letSettingsJump), true)) {
            Vibrator vibrator = (Vibrator) fragment.requireContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50L);
            activityMain mainActivity = (activityMain) fragment.getActivity();
            mainActivity.toggleFavorites();
        }
        return true;
    }
}
