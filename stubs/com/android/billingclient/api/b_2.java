// Stand-in for Play Billing's BillingClient: never connects, answers unpaid / unavailable.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingResponseCode;
import billing.BillingResult;
import billing.BroadcastManager;
import billing.PurchaseUpdateListener;
import billing.ServiceConnectionHandler;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class b_2 {
    public int a;
    public String b = "stand-in";
    public Handler c = new Handler(Looper.getMainLooper());
    public BroadcastManager d;
    public Context e;
    public Object f;
    public ServiceConnectionHandler g;
    public boolean h, j, k, m, n, o, p, r;
    public boolean q;
    public ExecutorService s;
    private final PurchaseUpdateListener listener;

    public b_2(boolean pendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.q = pendingPurchases;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d = new BroadcastManager(this.e);
        this.listener = listener;
    }

    /** Whether the client is ready: never. */
    public boolean b() {
        return false;
    }

    /** Acknowledge: nothing is acknowledged, so l is never called. */
    public void a(billing.AcknowledgeParams params, k1.b_2 l) {
    }

    /** Purchases query: none. */
    public void c(k1.e_2 l) {
        l.a(new ArrayList());
    }

    public Handler d() {
        return c;
    }

    /** Reports a purchase-flow result to the app's listener. */
    public void e(BillingResult result) {
        listener.onPurchaseUpdate(result, null);
    }

    public BillingResult f() {
        return BillingResponseCode.notReady;
    }

    /** Runs nothing: there is no service to ask. */
    public Future g(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        return null;
    }
}
