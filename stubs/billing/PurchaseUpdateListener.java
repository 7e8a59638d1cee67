// Stand-in for Play Billing's PurchasesUpdatedListener.
package billing;

import java.util.ArrayList;

public interface PurchaseUpdateListener {
    void onPurchaseUpdate(BillingResult result, ArrayList purchases);
}
