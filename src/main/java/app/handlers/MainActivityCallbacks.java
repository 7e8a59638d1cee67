package app.handlers;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.android.billingclient.api.SkuDetails;
import com.obvelio.vrgb.jack.DemoFragment;
import com.obvelio.vrgb.jack.ProductLoader;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

import java.util.ArrayList;

/**
 * One class serving several callback interfaces. owner must match the method in use: a View, an
 * activityMain, a DemoFragment or a BillingManager. A mismatch fails with ClassCastException.
 */
public final class MainActivityCallbacks implements androidx.activity.result.b_2, DemoFragment.DemoListener, l0.d,
        ResultCallback, ProductLoader.Listener {
    public final Object owner;

    public MainActivityCallbacks(final Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean c(final l0.e_2 contentInfo, final int flags, Bundle bundle) {
        final View view = (View) owner;
        final int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25+ with flag bit 0x1, contentInfo.a.d() must succeed first. If it throws, false
        // is returned and nothing is inserted.
        if (sdk >= 25 && (flags & 0x1) != 0x0) {
            try {
                contentInfo.a.d();
            }
            catch (Exception ex) {
                return handled;
            }
            final InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.a.b();
            // The caller's bundle is copied rather than modified before the INPUT_CONTENT_INFO
            // entry is added.
            if (bundle == null) {
                bundle = new Bundle();
            }
            else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        final ClipData data = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.c()));
        final i0.c_2.b_2 builder;
        // API 31+ uses a different builder class from older versions; both are built with source
        // 2.
        if (sdk >= 31) {
            builder = new i0.c_2.a_2(data, 2);
        }
        else {
            builder = new i0.c_2.c_3(data, 2);
        }
        builder.a(contentInfo.a.e());
        builder.setExtras(bundle);
        // handled is true only when i0.z_2.l returns null.
        if (i0.z_2.l(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void a(final Object obj) {
        final activityMain activity = (activityMain) owner;
        final Boolean b = (Boolean) obj;
        // pendingPurchase stays registered, while helperCallback is one-shot and cleared after it
        // runs.
        if (activity.pendingPurchase != null) {
            activity.pendingPurchase.onResult(b);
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
        // The flag is persisted before any UI changes are made.
        new AppDatabaseHelper(activity.appContext).savePurchasedPro(activity.proPurchased);
        // Owning the full version sets mode 3 and shows the rate button. Otherwise mode 1 or 3
        // drops to 1 and any other mode is kept.
        if (activity.proPurchased) {
            SkinRegistry.setMode(3);
            SkinRegistry.fullVersion = true;
            activity.upgradeItem.setTitle(R.string.upgrade_button_ownFull);
            activity.navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(true);
        }
        else {
            final int mode = SkinRegistry.mode;
            if (mode == 1 || mode == 3) {
                SkinRegistry.setMode(1);
            }
            activity.upgradeItem.setTitle(R.string.upgrade_button);
            activity.navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(false);
        }
    }

    @Override
    public void showError(int errorType) {
        DemoFragment fragment = (DemoFragment) owner;
        // The hint update is skipped when fragment.f() is null.
        if (fragment.f() != null) {
            ((activityMain) fragment.f()).updateHints(errorType);
        }
    }

    @Override
    public void onSkuDetailsResponse(final k1.d billingResult, final ArrayList list) {
        final BillingManager billingManager = (BillingManager) owner;
        // A non-zero result or a null list shows the unavailable snackbar and builds nothing.
        if (billingResult.a != 0 || list == null) {
            billingManager.showSnackbar(R.string.paymentSnackar_unavailable, R.color.snackbarPaymentUnavailable);
            return;
        }
        // Products are built only when a callback is registered, and they keep the order of the
        // incoming list.
        if (billingManager.callback != null) {
            final ArrayList<RemoteInfo> products = new ArrayList<RemoteInfo>();
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                products.add(new RemoteInfo(skuDetails.a, skuDetails.b.optString("productId"), skuDetails.b.optString("title"), skuDetails.b.optString("description"), skuDetails.b.optString("price")));
                skuDetails.b.optString("title");
            }

            billingManager.callback.onRemotesLoaded(products);
        }
    }
}
