/*
 * Deferred job that gives a remote panel a new set of button indices, re-expands it with 0 as
 * expand's third argument, and saves those indices through NotificationHelper.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.RemotePanel;

public final class RemoteStateUpdater implements Runnable {
    private final RemotePanel remote;
    private final int[] angles;
    private final float offset;
    private final int position;
    private final View view;
    private final Context context;

    public RemoteStateUpdater(RemotePanel remote, int[] angles, float offset, int position, View view, Context context) {
        this.remote = remote;
        this.angles = angles;
        this.offset = offset;
        this.position = position;
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        // The panel gets its own copy of the array. Later writes to the caller's array, or to the
        // panel's array such as marking a slot with 99, do not reach the other.
        remote.buttonIndices = angles.clone();
        remote.expand(offset, position, 0, view);
        NotificationHelper.saveButtons(context, remote, remote.buttonIndices);
    }
}
