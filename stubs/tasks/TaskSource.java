// Stand-in for Play Core's TaskCompletionSource: owns one task.
package tasks;

public class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();
}
