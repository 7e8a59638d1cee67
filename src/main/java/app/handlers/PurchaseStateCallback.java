/*
 * Restyles one pay button from the integer it receives. For 1, the button at index in the
 * activity's payButtons becomes a white check mark on colorPrimaryDark; for 2, it shows an
 * hourglass; for any other value, it stays unchanged.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvelio.vrgb.jack.PurchaseController;
import com.obvelio.vrgb.jack.R;

public final class PurchaseStateCallback implements ResultCallback {

    public final PurchaseController activity;
    public final int index;
    public final View view;

    public PurchaseStateCallback(final PurchaseController activity,
                                 final int index,
                                 final View view) {
        this.activity = activity;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void accept(final Object obj) {
        // PurchaseResultHandler ends each scan by sending 0, which matches neither branch and
        // leaves the button as already set.
        final Integer state = (Integer) obj;
        // 1 = purchased, 2 = pending
        if (state == 1) {
            activity.activity.payButtons[index].setBackgroundTintList(ContextCompat.getColorStateList(view.getContext(), R.color.colorPrimaryDark));
            activity.activity.payButtons[index].setText("√");
            activity.activity.payButtons[index].setTextColor(Color.WHITE);
        } else if (state == 2) {
            activity.activity.payButtons[index].setText("⏳");
        }
    }
}
