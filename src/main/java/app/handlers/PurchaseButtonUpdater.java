/*
 * Runnable that fills one purchase slot with loaded product texts. It then hands a
 * PurchaseResultHandler for that product to billingClient.c; that handler's a(List) passes
 * matching purchase values to a PurchaseStateCallback for the same slot. The product id picks the
 * slot.
 */
package app.handlers;

import android.view.View;

import com.obvelio.vrgb.jack.PurchaseController;

public final class PurchaseButtonUpdater implements Runnable {
    public final PurchaseController activity;
    public final String fullVersionId;
    public final RemoteInfo product;
    public final String title;
    public final String description;
    public final String price;
    public final View view;

    public PurchaseButtonUpdater(final PurchaseController activity,
                                 final String fullVersionId,
                                 final RemoteInfo extra,
                                 final String title,
                                 final String description,
                                 final String price,
                                 final View view) {
        this.activity = activity;
        this.fullVersionId = fullVersionId;
        this.product = extra;
        this.title = title;
        this.description = description;
        this.price = price;
        this.view = view;
    }

    @Override
    public final void run() {
        final int index;
        // full_version_1 to full_version_3 map to slots 0 to 2. For example, full_version_2 fills
        // index 1 of products, payButtons, titleViews and descriptionViews.
        switch (fullVersionId) {
            case "full_version_1":
                index = 0;
                break;
            case "full_version_2":
                index = 1;
                break;
            case "full_version_3":
                index = 2;
                break;
            default:
                // unknown product id
                index = 99;
                break;
        }
        // 99 marks an unknown id: such a product changes nothing on screen and starts no query.
        if (index != 99) {
            activity.activity.products[index] = product;
            activity.activity.payButtons[index].setText(title);
            activity.activity.titleViews[index].setText(description);
            activity.activity.descriptionViews[index].setText(price);
            final BillingManager purchaseManager = activity.activity.purchaseManager;
            // The sku comes from the RemoteInfo just stored, so the query concerns this slot's
            // product.
            final String sku = activity.activity.products[index].first;
            final PurchaseStateCallback stateCallback = new PurchaseStateCallback(activity, index, view);
            // When purchaseManager is not connected, the slot keeps its new texts but no query is
            // started.
            if (purchaseManager.connected) {
                purchaseManager.billingClient.c(new PurchaseResultHandler(sku, stateCallback));
            }
        }
    }
}
