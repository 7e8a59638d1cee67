// Rate-this-app "no" button: stops asking.
package n3;

import android.content.Context;
import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f_2.a(context);
    }
}
