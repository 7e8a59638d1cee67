package app.handlers;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

public final class ServiceLoaders implements TaskCompleteListener {
    public static String concat(String tag, String v) { return tag + v; }
    public static StringBuilder newStringBuilder(String s) { return new StringBuilder().append(s); }

    public ServiceLoaders() {
    }

    // TaskCompleteListener implementation
    @Override
    public void onTaskComplete(PendingTask task) {
    }
}
