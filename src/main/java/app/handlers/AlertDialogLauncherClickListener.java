package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

public final class AlertDialogLauncherClickListener implements View.OnClickListener {
    public final activityMain activity;
    public final int titleRes;
    public final int messageRes;
    public final int buttonRes;
    public final DialogInterface.OnClickListener listener;

    public AlertDialogLauncherClickListener(activityMain activity, int titleRes, int messageRes, int buttonRes,
                               DialogCloseOrPaymentListener listener) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
        this.listener = listener;
    }

    /**
     * Each click builds and shows a new dialog from the stored resource ids. Only a positive
     * button is set, and it runs the stored listener.
     */
    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setPositiveButton(buttonRes, listener);
        builder.show();
    }
}
