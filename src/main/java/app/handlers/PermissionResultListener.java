package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.RemotePanel;

public final class PermissionResultListener implements PermissionChecker.PermissionListener {
    public final RemotePanel settings;
    public final int[] ids;
    public final float factor;
    public final int position;
    public final View view;
    public final Context context;
    public final SwitchCompat mainSwitch;

    public PermissionResultListener(RemotePanel settings, int[] ids, float factor, int position,
                                    View view, Context context, SwitchCompat mainSwitch) {
        this.settings = settings;
        this.ids = ids;
        this.factor = factor;
        this.position = position;
        this.view = view;
        this.context = context;
        this.mainSwitch = mainSwitch;
    }

    @Override
    public void onResult(boolean granted) {
        // On grant, the update runs 100 ms later through a Handler bound to the looper of the
        // current thread. On denial, the switch is unchecked and the panel collapses.
        if (granted) {
            new Handler().postDelayed(new RemoteStateUpdater(settings, ids, factor, position, view, context), 100);
        } else {
            mainSwitch.setChecked(false);
            settings.collapse(factor, position, view);
        }
    }
}
