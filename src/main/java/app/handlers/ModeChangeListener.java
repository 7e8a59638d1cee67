/*
 * Keeps a remote's favourite state in step with a global mode: when the new state differs from
 * panel.faved, it simulates a click on the container so the container's own click listener makes
 * the change.
 */
package app.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.activityMain;

public final class ModeChangeListener
        implements activityMain.OnModeChangeListener
{
    public final RemotePanel owner;
    public final RelativeLayout container;

    public ModeChangeListener(RemotePanel owner, RelativeLayout container)
    {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onModeChanged(boolean state)
    {
        RemotePanel panel = owner;
        View layout = container;
        if (panel.faved != state) {
            layout.callOnClick();
        }
    }
}
