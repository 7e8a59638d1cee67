// Stand-in for Play Billing's service connection: never connects, answers UNAVAILABLE and unbinds.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final Object lock = new Object();
    public BillingStateListener listener;
    public boolean disconnected;
    private final b_2 client;

    public ServiceConnectionHandler(b_2 client, BillingStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.e.unbindService(this);
        client.g = null;
        synchronized (lock) {
            if (!disconnected && listener != null) {
                client.a = 0;
                listener.onSetupFinished(BillingResponseCode.UNAVAILABLE);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
