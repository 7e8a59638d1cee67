/*
 * Deferred job that expands a remote panel and then stores the panel's button indices through
 * NotificationHelper.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.RemotePanel;

public final class DelayedRemoteRefresh implements Runnable {
    private final RemotePanel remote;
    private final float scale;
    private final int index;
    private final View view;
    private final Context context;

    public DelayedRemoteRefresh(RemotePanel remote, float scale, int index, View view, Context context) {
        this.remote = remote;
        this.scale = scale;
        this.index = index;
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        // The save comes after expand, so it stores buttonIndices as they stand once expand has
        // returned.
        remote.expand(scale, index, 400, view);
        NotificationHelper.saveButtons(context, remote, remote.buttonIndices);
    }
}
