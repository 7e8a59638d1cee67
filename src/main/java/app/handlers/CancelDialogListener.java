/*
 * Cancels a dialog that holds a text field, hiding the soft keyboard for that field first.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obvelio.vrgb.jack.RemotePanel;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    private final RemotePanel remote;
    private final EditText input;

    public CancelDialogListener(RemotePanel remote, EditText input) {
        this.remote = remote;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Any exception from the keyboard lookup is swallowed, so the dialog is still
            // cancelled below.
            InputMethodManager imm = (InputMethodManager) remote.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        } catch (Exception e) {
            e.toString();
        }
        dialog.cancel();
    }
}
