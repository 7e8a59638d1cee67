// Stand-in for Play Core's Task: a result or an error, and listeners run once it is complete.
package tasks;

public class PendingTask<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception e;
    public final ListenerQueue listeners = new ListenerQueue();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && e == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public void notifyListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
