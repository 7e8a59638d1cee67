package listeners;

import android.view.View;
import android.widget.TextView;

import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.R;

/**
 * Storage-permission result for the licence dialog: on grant its permission button shows that
 * access is allowed.
 */
public final class StoragePermissionListener implements PermissionChecker.PermissionListener {
    public final View dialogView;

    public StoragePermissionListener(View dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            ((TextView) dialogView.findViewById(R.id.license_permFiles)).setText(R.string.intro_permsAllowed);
        }
    }
}
