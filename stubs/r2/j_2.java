// Stand-in for Play in-app update's manager factory.
package r2;

import android.content.Context;

public final class j_2 {
    private final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    public b_2 a() {
        return new b_2(context);
    }
}
