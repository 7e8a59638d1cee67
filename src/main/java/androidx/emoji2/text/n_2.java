package androidx.emoji2.text;

import androidx.appcompat.app.AlertDialog;

import app.handlers.ActivityDialogClickListener;

import com.obvelio.vrgb.jack.LicenseChecker;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Posted by LicenseChecker when the licensing service could not be reached (kind 3): a dialog
 * that retries the check or quits.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final activityMain.LicenseHandler handler = (activityMain.LicenseHandler) target;
        final activityMain activity = handler.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.lvl_retry_title);
        builder.setMessage(R.string.lvl_retry_text);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.lvl_retry_button,
                (dialog, which) -> new LicenseChecker(activity, handler));
        builder.setNegativeButton(R.string.lvl_quit_button, new ActivityDialogClickListener(3, handler));
        builder.show();
    }
}
