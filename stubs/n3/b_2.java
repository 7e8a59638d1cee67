// Rate-this-app "later" button: stores the ask-later date and tells the app's callback.
package n3;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

public final class b_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f_2.d = new Date();
        f_2.prefs(context).edit().putLong("rta_ask_later_date", f_2.d.getTime()).apply();
        if (f_2.f != null) {
            f_2.f.a();
        }
    }
}
