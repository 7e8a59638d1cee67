// Stand-in for Play Core's queued task listener.
package tasks;

public interface QueuedListener {
    void onComplete(PendingTask task);
}
