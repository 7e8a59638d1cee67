package app.handlers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.util.Log;

import billing.AcknowledgeParams;
import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BillingStateListener;
import billing.BroadcastManager;
import billing.PurchaseUpdateListener;
import billing.PurchasesReceiver;
import billing.ServiceConnectionHandler;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.obvelio.vrgb.jack.R;

import java.util.ArrayList;
import java.util.List;

import purchase.RemoteButton;

import org.json.JSONObject;

/**
 * Holds the billing connection and reports purchase outcomes to callback as colored snackbar
 * messages.
 */
public final class BillingManager implements PurchaseUpdateListener {
    public Activity activity;
    public com.android.billingclient.api.b_2 billingClient;
    public boolean connected = false;
    public RemoteListView callback;

    /**
     * aac is stored before the null check. Setup runs here synchronously. The listener fires at
     * once for every outcome except a successful bind, where it is handed to
     * ServiceConnectionHandler instead.
     */
    public BillingManager(Activity aac, RemoteListView callback) {
        this.connected = false;
        this.activity = aac;
        this.callback = callback;
        if (aac == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new com.android.billingclient.api.b_2(true, aac, this);
        BillingStateListener startConnectionStateListener = new BillingStateListener() {
            @Override
            public final void onSetupFinished(BillingResult billingResult) {
                // Only code 0 sets connected. Any other result leaves it false, so runWhenReady
                // shows the unavailable snackbar.
                if (billingResult.responseCode == 0) {
                    BillingManager.this.connected = true;
                    BillingManager.this.activity = aac;
                    BillingManager.this.callback = callback;
                    if (callback != null) {
                        callback.onRefresh();
                    }
                }
            }
        };
        // Connect to the Play billing service
        if (this.billingClient.b()) {
            Log.isLoggable("BillingClient", 2);
            startConnectionStateListener.onSetupFinished(BillingResponseCode.READY);
        } else if (this.billingClient.a == 1) {
            Log.isLoggable("BillingClient", 5);
            startConnectionStateListener.onSetupFinished(BillingResponseCode.CONNECTING);
        } else if (this.billingClient.a == 3) {
            Log.isLoggable("BillingClient", 5);
            startConnectionStateListener.onSetupFinished(BillingResponseCode.CLOSED);
        } else {
            // Marks the client as connecting before binding, so the a == 1 branch above answers
            // CONNECTING. Every failure path below resets it to 0.
            this.billingClient.a = 1;
            BroadcastManager o = this.billingClient.d;
            PurchasesReceiver n = (PurchasesReceiver) o.receiver;
            Context context = (Context) o.context;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag keeps the purchases receiver from being registered twice.
            if (!n.registered) {
                context.registerReceiver((PurchasesReceiver) n.manager.receiver, intentFilter);
                n.registered = true;
            }
            Log.isLoggable("BillingClient", 2);
            this.billingClient.g = new ServiceConnectionHandler(this.billingClient, startConnectionStateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> queryIntentServices = this.billingClient.e.getPackageManager().queryIntentServices(intent, 0);
            // Only the first resolved service is used. It must belong to com.android.vending and
            // name a class, otherwise setup reports UNAVAILABLE.
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    if (!"com.android.vending".equals(str) || str2 == null) {
                        Log.isLoggable("BillingClient", 5);
                        this.billingClient.a = 0;
                        Log.isLoggable("BillingClient", 2);
                        startConnectionStateListener.onSetupFinished(BillingResponseCode.UNAVAILABLE);
                    } else {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", this.billingClient.b);
                        // Flag 1 is BIND_AUTO_CREATE. On success nothing is reported here.
                        if (this.billingClient.e.bindService(intent2, this.billingClient.g, 1)) {
                            Log.isLoggable("BillingClient", 2);
                        } else {
                            Log.isLoggable("BillingClient", 5);
                            this.billingClient.a = 0;
                            Log.isLoggable("BillingClient", 2);
                            startConnectionStateListener.onSetupFinished(BillingResponseCode.UNAVAILABLE);
                        }
                    }
                } else {
                    this.billingClient.a = 0;
                    Log.isLoggable("BillingClient", 2);
                    startConnectionStateListener.onSetupFinished(BillingResponseCode.UNAVAILABLE);
                }
            } else {
                this.billingClient.a = 0;
                Log.isLoggable("BillingClient", 2);
                startConnectionStateListener.onSetupFinished(BillingResponseCode.UNAVAILABLE);
            }
        }
        // Runs 3 seconds after construction whatever the connection outcome was.
        new Handler().postDelayed(new ActionRunnable(this, 0, aac), 3000L);
    }

    /**
     * Codes 1, 2, 6 and 7 have their own snackbars. Code 0 processes the purchase list, and a null
     * list does nothing.
     */
    @Override
    public final void onPurchaseUpdate(BillingResult fVar, ArrayList list) {
        int i = fVar.responseCode;
        if (i != 0) {
            if (i == 1) {
                showSnackbar(R.string.paymentSnackar_canceled, R.color.snackbarPaymentCanceled);
            } else if (i == 2) {
                showSnackbar(R.string.paymentSnackar_unavailable, R.color.snackbarPaymentUnavailable);
            } else if (i == 6) {
                showSnackbar(R.string.paymentSnackar_declined, R.color.snackbarPaymentDeclined);
            } else if (i == 7) {
                showSnackbar(R.string.paymentSnackar_owned, R.color.snackbarPaymentOwned);
            } else {
                // Any other code is added to a fixed resource id to pick the message, so those
                // string resources must keep their order.
                showSnackbar(i + 2131951882, R.color.snackbarError);
            }
        } else if (list != null) {
            for (Purchase next : (ArrayList<Purchase>) list) {
                // Acknowledges once, only while the JSON says it is unacknowledged. A missing
                // "acknowledged" field counts as already acknowledged.
                if (next.a() == 1) {
                    if (!next.c.optBoolean("acknowledged", true)) {
                        new AcknowledgeParams.Builder();
                        JSONObject json = next.c;
                        // Prefers "token" and falls back to "purchaseToken".
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = token;
                        this.billingClient.a(acknowledgeParams, new PurchaseResultHandler(this, next));
                    }
                } else if (next.a() == 2) {
                    // The pending slot is reported with the first element of b() and the value 2.
                    showSnackbar(R.string.paymentSnackar_pending, R.color.snackbarPaymentPending);
                    if (this.callback != null) {
                        this.callback.onSlotSelected(new RemoteButton(next.a, next.b, (String) next.b().get(0)), 2);
                    }
                }
            }
        }
    }

    /**
     * Starts the purchase flow only when connected and remoteInfo is non-null.
     */
    public final void runWhenReady(RemoteInfo remoteInfo) {
        if (!this.connected || remoteInfo == null) {
            showSnackbar(R.string.paymentSnackar_unavailable, R.color.snackbarPaymentUnavailable);
        } else {
            this.billingClient.c(new PurchaseFlowLauncher(this, remoteInfo));
        }
    }

    /**
     * Order: unregister the receiver, clear the handler's listener under its lock, unbind, shut
     * down the executor. Exceptions are swallowed, and state 3 is always set in finally.
     */
    public final void disconnect() {
        com.android.billingclient.api.b_2 eVar = this.billingClient;
        try {
            eVar.d.unregister();
            if (eVar.g != null) {
                ServiceConnectionHandler bVar = eVar.g;
                synchronized (bVar.lock) {
                    bVar.listener = null;
                    bVar.disconnected = true;
                }
            }
            // Unbinds only when both g and f are set. f is cleared either way.
            if (eVar.g != null && eVar.f != null) {
                Log.isLoggable("BillingClient", 2);
                eVar.e.unbindService(eVar.g);
                eVar.g = null;
            }
            eVar.f = null;
            if (eVar.s != null) {
                eVar.s.shutdownNow();
                eVar.s = null;
            }
        } catch (Exception e) {
            Log.isLoggable("BillingClient", 5);
        } finally {
            eVar.a = 3;
        }
        // With these null, later showSnackbar calls do nothing.
        this.activity = null;
        this.callback = null;
    }

    /**
     * Does nothing once activity or callback is null, for example after disconnect.
     */
    public final void showSnackbar(int message, int colorId) {
        if (this.callback != null && this.activity != null) {
            String text = this.activity.getResources().getString(message);
            this.callback.onRemoteNameChanged(ContextCompat.getColor(this.activity, colorId), text);
        }
    }
}
