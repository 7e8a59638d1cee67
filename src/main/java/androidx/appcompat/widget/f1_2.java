package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.handlers.ActivityDialogClickListener;
import app.handlers.DialogClickListener;

import com.obvelio.vrgb.jack.PurchaseController;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Posted task chosen by kind: 2 (LicenseChecker, target the licence handler) shows the
 * not-licensed dialog; 3 (PurchaseController, 2 s after a confirmed purchase) ends the payment
 * screen with onPurchasesUpdated, which makes activityMain query the purchases again.
 */
public final class f1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            Activity activity = ((PurchaseController) target).activity.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("onPurchasesUpdated", true));
                activity.finish();
            }
            return;
        }
        activityMain.LicenseHandler handler = (activityMain.LicenseHandler) target;
        activityMain activity = handler.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.lvl_denied_title);
        builder.setMessage(R.string.lvl_denied_text);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.lvl_denied_button, new ActivityDialogClickListener(0, activity));
        builder.setNegativeButton(R.string.lvl_quit_button, new DialogClickListener(2, handler));
        builder.show();
    }
}
