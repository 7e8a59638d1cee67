package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvelio.vrgb.jack.activityMain;
import com.obvelio.vrgb.jack.activityPayment;

/**
 * kind 0 finishes the activity and removes its task from recents. Any other kind opens the payment
 * screen instead.
 */
public final class DialogCloseOrPaymentListener implements DialogInterface.OnClickListener {
    public final activityMain activity;
    public final int kind;

    public DialogCloseOrPaymentListener(activityMain activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.finishAndRemoveTask();
        } else {
            Intent intent = new Intent(activity.context.getApplicationContext(), activityPayment.class);
            activity.context.startActivity(intent);
        }
    }
}
