// Stand-in for Play Core's task listener queue: each queued listener runs once.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<QueuedListener> queue = new ArrayDeque<>();

    public synchronized void add(QueuedListener listener) {
        queue.add(listener);
    }

    public synchronized void flush(PendingTask task) {
        QueuedListener listener;
        while ((listener = queue.poll()) != null) {
            listener.onComplete(task);
        }
    }
}
