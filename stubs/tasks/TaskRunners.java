// Stand-in for Play Core's TaskExecutors: the main-thread executor.
package tasks;

public final class TaskRunners {
    public static final TaskRunner DEFAULT = new TaskRunner();
}
