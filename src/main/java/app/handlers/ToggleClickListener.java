package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.RemotePanel;

public final class ToggleClickListener implements View.OnClickListener {
    public final RemotePanel remote;
    public final AppDatabaseHelper database;
    public final ImageView activeIcon;
    public final ImageView inactiveIcon;
    public final SwitchCompat mainSwitch;
    public final SwitchCompat secondarySwitch;
    public final boolean enabledFlag;
    public final DemoFragment.DemoListener adapterHolder;
    public final float scale;
    public final int count;
    public final View container;

    public ToggleClickListener(RemotePanel remote, AppDatabaseHelper database,
                               ImageView activeIcon, ImageView inactiveIcon,
                               SwitchCompat mainSwitch, SwitchCompat secondarySwitch,
                               boolean enabledFlag, DemoFragment.DemoListener adapterHolder,
                               float scale, int count, View container) {
        this.remote = remote;
        this.database = database;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.mainSwitch = mainSwitch;
        this.secondarySwitch = secondarySwitch;
        this.enabledFlag = enabledFlag;
        this.adapterHolder = adapterHolder;
        this.scale = scale;
        this.count = count;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The faved state is flipped first. Everything below, including the saved value, reads the
        // new state.
        remote.faved = !remote.faved;
        database.setRemoteFaved(remote.index, remote.faved);
        RemotePanel.setGrayscale(activeIcon, remote.faved);
        // Each slot's icon must be child 0 of its RelativeLayout, or the cast fails.
        for (RelativeLayout rl: remote.slots) {
            RemotePanel.setGrayscale((ImageView) rl.getChildAt(0), remote.faved);
        }
        if(remote.faved) {
            inactiveIcon.setVisibility(View.INVISIBLE);
            mainSwitch.setEnabled(true);
            // The secondary switch follows enabledFlag as it was fixed at construction, not its
            // own current state.
            secondarySwitch.setEnabled(enabledFlag);
            adapterHolder.onHintEvent(3);
        } else {
            inactiveIcon.setVisibility(View.VISIBLE);
            // Turning off collapses the panel and unchecks the main switch before both switches
            // are disabled.
            remote.collapse(scale, count, container);
            mainSwitch.setChecked(false);
            mainSwitch.setEnabled(false);
            secondarySwitch.setEnabled(false);
            adapterHolder.onHintEvent(2);
        }
    }
}
