package license;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;
import com.obvelio.vrgb.jack.activityPayment;

/**
 * Frame 1 (buy) of the licence dialog: closes the dialog and opens the payment screen on its
 * purchase page. activityMain.onActivityResult expects request code 1.
 */
public final class LicenseOptionListener implements View.OnClickListener {
    public final activityMain main;
    public final int kind;
    public final AlertDialog dialog;

    public LicenseOptionListener(activityMain main, int kind, AlertDialog dialog) {
        this.main = main;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        main.startActivityForResult(new Intent(main, activityPayment.class)
                .putExtra(main.getString(R.string.bundlePaymentMode), true), 1);
    }
}
