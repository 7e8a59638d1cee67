/*
 * Reacts to a permission result for a remote's switch. On a grant it posts a DelayedRemoteRefresh
 * to run 100 ms later; on a denial it unchecks the switch and collapses the panel at once.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.RemotePanel;

/**
 * Expands the remote shortly after a granted result, otherwise unchecks the switch and collapses the remote.
 */
public final class DelayedToggle implements PermissionChecker.PermissionListener {
    private final RemotePanel remote;
    private final SwitchCompat switchView;
    private final float scale;
    private final int index;
    private final View view;
    private final Context context;

    public DelayedToggle(RemotePanel remote, float scale, int index, View view, Context context, SwitchCompat switchView) {
        this.remote = remote;
        this.scale = scale;
        this.index = index;
        this.view = view;
        this.context = context;
        this.switchView = switchView;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            // The no-argument Handler binds to the calling thread's Looper, so onResult must be
            // called on a thread that has one, such as the main thread.
            new Handler().postDelayed(
                    new DelayedRemoteRefresh(remote, scale, index, view, context),
                    100);
        } else {
            // Unchecking keeps the switch consistent with the collapsed panel when the permission
            // is refused.
            switchView.setChecked(false);
            remote.collapse(scale, index, view);
        }
    }
}
