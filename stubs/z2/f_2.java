// Stand-in for Play in-app review's service: no Play Store service is ever found (a stays null).
package z2;

import android.content.Context;

public final class f_2 {
    public static final k1.l_2 c = new k1.l_2();
    public final ServiceClient a = null;
    public final String b;

    public f_2(Context context) {
        this.b = context.getPackageName();
    }

    /** Stand-in for the review service client; never created. */
    public static final class ServiceClient {
        public void b(s2.h_2 request, tasks.TaskSource source) {
        }
    }
}
