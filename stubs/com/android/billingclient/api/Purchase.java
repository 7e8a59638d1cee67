// Stand-in for Play Billing's Purchase; the stand-in client never returns one.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Purchase {
    public String a;
    public String b;
    public JSONObject c;

    /** Purchase state (1 purchased, 2 pending): none. */
    public int a() {
        return 0;
    }

    /** Product ids: none. */
    public ArrayList b() {
        return new ArrayList();
    }
}
