// Stand-in for Play in-app review's ReviewManager: holds the review service and a main-looper handler.
package reviewflow;

import android.os.Handler;
import android.os.Looper;

public final class ReviewFlowManager {
    public final z2.f_2 a;
    public final Handler resultHandler = new Handler(Looper.getMainLooper());

    public ReviewFlowManager(z2.f_2 service) {
        this.a = service;
    }
}
