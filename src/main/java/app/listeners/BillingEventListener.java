package app.listeners;

import app.handlers.BillingManager;

/**
 * Acknowledge callback of the purchases re-queried on refresh. Their state already went to the
 * refresh callback, so a finished acknowledgement needs nothing more.
 */
public final class BillingEventListener implements k1.b_2 {
    public final BillingManager manager;

    public BillingEventListener(final BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void c() {
    }
}
