package com.obvelio.vrgb.jack;

import java.util.ArrayList;

import billing.BillingResult;

/**
 * Holder of the listener type that receives the queried product details.
 */
public final class ProductLoader {

    public interface Listener {
        void onSkuDetailsResponse(BillingResult r, ArrayList list);
    }
}
