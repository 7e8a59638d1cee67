// Stand-in for Play Core's on-complete listener entry: runs the listener on the runner.
package tasks;

public final class CompletionCallback implements QueuedListener {
    private final TaskRunner runner;
    private final TaskCompleteListener listener;

    public CompletionCallback(TaskRunner runner, TaskCompleteListener listener) {
        this.runner = runner;
        this.listener = listener;
    }

    @Override
    public void onComplete(PendingTask task) {
        runner.execute(() -> listener.onTaskComplete(task));
    }
}
