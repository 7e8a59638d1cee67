package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Marks the host as started between ON_START and ON_STOP
public final class StartStopObserver implements LifecycleEventObserver {
    public final HostState host;

    public StartStopObserver(HostState host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Other events leave the flag as it is, so it keeps its value through ON_PAUSE, ON_RESUME
        // and ON_DESTROY.
        if (event == Lifecycle.Event.ON_START) {
            host.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            host.started = false;
        }
    }
}
