// Stand-in for Play Billing's BillingFlowParams (+ Builder); never sent anywhere.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class c_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public m1.t_2 f;
    public ArrayList<SkuDetails> g;
    public boolean h;

    public static final class a_2 {
        public ArrayList<SkuDetails> a;

        public c_2 a() {
            c_2 params = new c_2();
            params.g = new ArrayList<>(a);
            params.f = new m1.t_2();
            return params;
        }
    }
}
