// Stand-in for Play in-app update's InstallState; never created (no install events).
package com.google.android.play.core.install;

public final class InstallState {
    public int c() {
        return 0;
    }

    public long a() {
        return 0;
    }

    public long e() {
        return 0;
    }
}
