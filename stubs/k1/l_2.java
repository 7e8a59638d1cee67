// Stand-in for Play Core's logger: writes to android.util.Log.
package k1;

import android.util.Log;

public final class l_2 {
    public void d(String format, Object... args) {
        Log.i("PlayCore", String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e("PlayCore", String.format(format, args));
    }
}
