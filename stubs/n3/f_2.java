// Rate-this-app helper (small working replacement): the prompt's state, kept in the "RateThisApp" preferences.
package n3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class f_2 {
    public static Date a;       // install date
    public static int b;        // launch count
    public static boolean c;    // opted out: never ask again
    public static Date d;       // ask-later date
    public static b_2 e;        // dialog config
    public static a_2 f;        // told when the user picks "later"
    public static WeakReference<AlertDialog> g; // the dialog on screen

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    /** Stops asking: stores the opt-out. */
    public static void a(Context context) {
        c = true;
        prefs(context).edit().putBoolean("rta_opt_out", true).apply();
    }

    public interface a_2 {
        void a();
    }

    public static final class b_2 {
        public int a;                   // days before asking
        public int b;                   // launches before asking
        public int c, d, e, f, g;       // string ids: title, message, ok, no, cancel (0 = built-in)

        public b_2(int days, int launches) {
            this.a = days;
            this.b = launches;
        }
    }
}
