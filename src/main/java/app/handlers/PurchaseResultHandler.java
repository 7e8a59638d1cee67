/*
 * Serves two callback roles chosen by the constructor arguments. a(List) takes item as a sku
 * String and callback as a ResultCallback, and passes on the a() value of each matching purchase.
 * c() takes item as a BillingManager and callback as the Purchase, and announces a successful
 * purchase.
 */
package app.handlers;

import com.android.billingclient.api.Purchase;
import com.obvelio.vrgb.jack.R;

import java.util.List;

import purchase.RemoteButton;

public final class PurchaseResultHandler implements k1.b_2, k1.e_2 {
    public final Object item;
    public final Object callback;

    public PurchaseResultHandler(final Object item,
                                 final Object callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void a(final List purchaseList) {
        final String sku = (String) item;
        final ResultCallback localCallback = (ResultCallback) callback;
        for (final Purchase purchase : (List<Purchase>) purchaseList) {
            // Only the first entry of b() is compared. Several matches give several accept calls,
            // and all of them come before the final 0.
            if (((String) purchase.b().get(0)).equals(sku)) {
                localCallback.accept(purchase.a());
            }
        }
        localCallback.accept(0);
    }

    @Override
    public final void c() {
        final BillingManager controller = (BillingManager) item;
        final Purchase purchase = (Purchase) callback;
        controller.showSnackbar(R.string.paymentSnackar_success, R.color.snackbarPaymentSuccess);
        if (controller.callback != null) {
            // onSlotSelected receives a RemoteButton built from the purchase and its first sku,
            // with 1 as the second argument.
            controller.callback.onSlotSelected(new RemoteButton(purchase.a, purchase.b, (String) purchase.b().get(0)), 1);
        }
        if (controller.activity != null) {
            // Skipped when activity is null; the snackbar and the slot callback have already run.
            new AppDatabaseHelper(controller.activity).savePurchasedPro(true);
        }
    }
}
