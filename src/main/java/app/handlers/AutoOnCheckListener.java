/*
 * Keeps a remote's auto-on setting in step with a checkbox. Each toggle updates the in-memory
 * RemotePanel, writes 1 or 0 to that remote's remote_autoon column and then clears the two
 * SkinRegistry caches.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.SkinRegistry;

public final class AutoOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RemotePanel remote;
    public final AppDatabaseHelper settingsHelper;

    public AutoOnCheckListener(final RemotePanel remote,
                               final AppDatabaseHelper settingsHelper) {
        this.remote = remote;
        this.settingsHelper = settingsHelper;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        remote.autoOn = checked;
        settingsHelper.updateRemoteColumn(remote.index, checked ? String.valueOf(1) : String.valueOf(0), "remote_autoon");
        // Both static caches are set to null after the database write, so neither of them keeps
        // values from before the toggle.
        SkinRegistry.cachedSkins = null;
        SkinRegistry.enabledIds = null;
    }
}
