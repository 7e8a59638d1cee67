package n2;

import android.view.View;

import com.obvelio.vrgb.jack.activityMain;

/**
 * Action of the "update ready" snackbar (kind 8): installs the downloaded flexible update.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ((activityMain) target).purchaseController.consentInfo.completeUpdate();
    }
}
