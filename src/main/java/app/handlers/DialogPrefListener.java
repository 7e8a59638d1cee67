package app.handlers;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class DialogPrefListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final activityMain activity;
    public final SharedPreferences prefs;

    public DialogPrefListener(activityMain mainActivity, SharedPreferences preferences) {
        this.activity = mainActivity;
        this.prefs = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean database) {
        // Stores the inverse of the checkbox, so checked writes false. apply() saves in the
        // background.
        this.prefs.edit().putBoolean(this.activity.getString(R.string.showRealVRGBDialog), !database).apply();
    }
}
