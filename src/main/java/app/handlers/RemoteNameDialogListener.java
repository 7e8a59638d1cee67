/*
 * Confirm handler for a rename dialog. It hides the keyboard, then writes the typed name to the
 * label, to the database row for the remote's index and to the remote itself, and saves the
 * buttons through NotificationHelper. An empty entry stores an empty name and shows the remote's
 * title instead.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.RemotePanel;

public final class RemoteNameDialogListener implements DialogInterface.OnClickListener {
    private final RemotePanel remote;
    private final EditText nameInput;
    private final TextView nameLabel;
    private final AppDatabaseHelper store;

    public RemoteNameDialogListener(RemotePanel remote, EditText nameInput, TextView nameLabel, AppDatabaseHelper store) {
        this.remote = remote;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.store = store;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            InputMethodManager imm = (InputMethodManager) remote.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Keyboard failures are ignored, so the name is still saved.
            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.toString();
        }

        String name = nameInput.getText().toString();

        // Empty input resets instead of renaming. For example, confirming a blank field stores ""
        // under remote_name, and the label falls back to remote.title.
        if (!name.isEmpty()) {
            nameLabel.setText(name);
            store.updateRemoteColumn(remote.index, name, "remote_name");
            // The in-memory name is replaced only when it is already non-null, so a remote whose
            // name is null keeps null.
            if (remote.name != null) remote.name = name;
            NotificationHelper.saveButtons(remote.context, remote, remote.buttonIndices);
        } else {
            nameLabel.setText(remote.title);
            store.updateRemoteColumn(remote.index, "", "remote_name");
            if (remote.name != null) remote.name = "";
            NotificationHelper.saveButtons(remote.context, remote, remote.buttonIndices);
        }
    }
}
