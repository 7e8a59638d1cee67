// Stand-in for Play Billing's ProductDetailsParams; never created.
package com.android.billingclient.api;

public final class d {
}
