package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes its HostState object.
 */
public interface LifecycleHost extends LifecycleOwner {
    HostState getHost();
}
