// Stand-in for Play Billing's PURCHASES_UPDATED receiver: ignores every broadcast.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PurchasesReceiver extends BroadcastReceiver {
    public boolean registered;
    public BroadcastManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
