// Rate-this-app dialog cancelled (back or outside touch): counts as "later".
package n3;

import android.content.Context;
import android.content.DialogInterface;

public final class d implements DialogInterface.OnCancelListener {
    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        new b_2(context).onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
    }
}
