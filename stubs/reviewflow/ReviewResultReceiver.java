// Stand-in for Play in-app review's result receiver; never built (no review is shown).
package reviewflow;

import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
    }
}
