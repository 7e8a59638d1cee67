// Stand-in for Play Core's on-success listener entry: runs the listener on the runner if the task succeeded.
package c3;

import tasks.PendingTask;
import tasks.QueuedListener;
import tasks.ResultListener;
import tasks.TaskRunner;

public final class h_2 implements QueuedListener {
    private final TaskRunner runner;
    private final ResultListener listener;

    public h_2(TaskRunner runner, ResultListener listener) {
        this.runner = runner;
        this.listener = listener;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            runner.execute(() -> listener.onUpdateInfo(task.getResult()));
        }
    }
}
