// Stand-in for Play Billing's response-bundle reader: billing unavailable, no message.
package m1;

import android.os.Bundle;

public final class i_2 {
    public static int a(String tag, Bundle bundle) {
        return 3;
    }

    public static String d(String tag, Bundle bundle) {
        return "";
    }
}
