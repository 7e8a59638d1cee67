/*
 * Routes activity results, ownership checks, demo hints and sku details responses back into the
 * main screen and the billing state. onActivityResult forwards a Boolean to the activity's
 * listeners. accept records whether the pro product is owned and changes the skin mode and the
 * drawer menu to match. onSkuDetailsResponse turns store product details into RemoteInfo entries
 * for the BillingManager's callback.
 */
package app.handlers;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.SkuDetails;
import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.ProductLoader;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemoteFragment;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

import java.util.ArrayList;

import billing.BillingResult;

/**
 * One class serving several callback interfaces. owner must match the method in use: an
 * activityMain, a DemoFragment, a RemoteFragment or a BillingManager. A mismatch fails with
 * ClassCastException.
 */
public final class MainActivityCallbacks implements ActivityResultCallback, DemoFragment.DemoListener,
        ResultCallback, ProductLoader.Listener, RemoteFragment.RemoteListener {
    public final Object owner;

    public MainActivityCallbacks(final Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(final Object obj) {
        final activityMain activity = (activityMain) owner;
        final Boolean b = (Boolean) obj;
        // storagePermissionListener stays registered, while helperCallback is one-shot and cleared
        // after it runs.
        if (activity.storagePermissionListener != null) {
            activity.storagePermissionListener.onResult(b);
        }
        if (activity.helperCallback != null) {
            activity.helperCallback.onResult(b);
            activity.helperCallback = null;
        }
    }

    @Override
    public void accept(final Object obj) {
        final activityMain activity = (activityMain) owner;
        final Boolean b = (Boolean) obj;
        activity.proPurchased = b;
        // The flag is written to the database on every call, whether it is true or false, before
        // any UI change.
        new AppDatabaseHelper(activity.context).savePurchasedPro(activity.proPurchased);
        if (activity.proPurchased) {
            // Ownership sets skin mode 3, sets fullVersion, and makes the rate-me item visible.
            SkinRegistry.setMode(3);
            SkinRegistry.fullVersion = true;
            activity.upgradeItem.setTitle(R.string.upgrade_button_ownFull);
            activity.navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(true);
        }
        else {
            // Without ownership, modes 1 and 3 both fall back to 1, and any other mode is left as
            // it is. For example, mode 2 stays 2.
            final int mode = SkinRegistry.mode;
            if (mode == 1 || mode == 3) {
                SkinRegistry.setMode(1);
            }
            activity.upgradeItem.setTitle(R.string.upgrade_button);
            activity.navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(false);
        }
    }

    @Override
    public void onHintEvent(int event) {
        DemoFragment fragment = (DemoFragment) owner;
        // The hint update is skipped when fragment.getActivity() is null.
        if (fragment.getActivity() != null) {
            ((activityMain) fragment.getActivity()).updateHints(event);
        }
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final ArrayList list) {
        final BillingManager billingManager = (BillingManager) owner;
        // A nonzero response code or a null list ends with the unavailable snackbar, and the
        // product callback is not called.
        if (billingResult.responseCode != 0 || list == null) {
            billingManager.showSnackbar(R.string.paymentSnackar_unavailable, R.color.snackbarPaymentUnavailable);
            return;
        }
        // With no callback registered, the received details are dropped.
        if (billingManager.callback != null) {
            final ArrayList<RemoteInfo> products = new ArrayList<RemoteInfo>();
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                // Each SkuDetails yields one RemoteInfo in list order, taking productId, title,
                // description and price from its JSON. optString gives an empty string for any
                // missing key.
                products.add(new RemoteInfo(skuDetails.a, skuDetails.b.optString("productId"), skuDetails.b.optString("title"), skuDetails.b.optString("description"), skuDetails.b.optString("price")));
                skuDetails.b.optString("title");
            }

            // The whole list is delivered in one call, even when it is empty.
            billingManager.callback.onRemotesLoaded(products);
        }
    }
}
