// Rate-this-app dialog dismissed: forgets it, so a later launch may show a new one.
package n3;

import android.content.DialogInterface;

public final class e_2 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        f_2.g = null;
    }
}
