/*
 * Scans a purchase list and sends an acknowledgement for every entry whose a() is 1 and whose JSON
 * has acknowledged set to false. It then passes the callback true if any entry had a() equal to 1.
 */
package app.handlers;

import app.listeners.BillingEventListener;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

import billing.AcknowledgeParams;

public final class PurchaseAcknowledger implements k1.e_2 {
    public final BillingManager controller;
    public final ResultCallback callback;

    public PurchaseAcknowledger(final BillingManager controller, final ResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void a(final List purchaseList) {
        boolean purchased = false;
        for (final Purchase purchase : (List<Purchase>) purchaseList) {
            if (purchase.a() == 1) {
                // A missing acknowledged key counts as true, so such entries are not sent for
                // acknowledgement.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    new AcknowledgeParams.Builder();
                    final JSONObject parsedJson = purchase.c;
                    // The token is read from token, falling back to purchaseToken. It goes to
                    // billingClient.a together with a BillingEventListener bound to the same
                    // controller.
                    final String token = parsedJson.optString("token", parsedJson.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                    acknowledgeParams.purchaseToken = token;
                    controller.billingClient.a(
                            acknowledgeParams,
                            new BillingEventListener(controller)
                    );
                }
                // Also set for purchases already acknowledged, so the result does not depend on
                // acknowledgement.
                purchased = true;
            }
        }
        // Called once per list; an empty list yields false.
        callback.accept(purchased);
    }
}
