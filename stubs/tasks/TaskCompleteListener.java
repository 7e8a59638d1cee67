// Stand-in for Play Core's OnCompleteListener.
package tasks;

public interface TaskCompleteListener {
    void onTaskComplete(PendingTask task);
}
