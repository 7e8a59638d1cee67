// Stand-in for Play Billing's broadcast manager: holds the purchases receiver the app registers.
package billing;

import android.content.Context;

public final class BroadcastManager {
    public final PurchasesReceiver receiver = new PurchasesReceiver();
    public final Context context;

    public BroadcastManager(Context context) {
        this.context = context;
        receiver.manager = this;
    }

    /** Undoes the app's registerReceiver. */
    public void unregister() {
        if (receiver.registered) {
            context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}
