/*
 * Handles the main drawer's menu items and starts a store purchase for one product. The drawer
 * side maps each menu id to an action on the activity, such as toggling a switch, choosing a theme
 * or opening the payment screen. The purchase side first looks for the product in the given
 * purchase list, then builds flow parameters from the product's label and tests them against
 * billingClient fields. It then fills a request Bundle, waits up to 5000 ms for the result and
 * starts ProxyBillingActivity with the returned buy intent. Each refusal or failure passes one
 * BillingResponseCode to billingClient.e.
 */
package app.handlers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.navigation.NavigationView;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;
import com.obvelio.vrgb.jack.activityShortcutHandler;
import com.obvelio.vrgb.jack.activityPayment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import billing.BillingResponseCode;
import billing.BillingResult;

/**
 * Serves two roles set by the constructor arguments. a(List) launches a purchase flow for one
 * product: target must be a BillingManager and product a RemoteInfo. onNavigationItemSelected
 * handles the drawer menu: target must be the activityMain and product its preferences. Both are
 * cast on every call.
 */
public final class PurchaseFlowLauncher implements k1.e_2, NavigationView.OnNavigationItemSelectedListener {
    public final Object target;
    public final Object product;

    public PurchaseFlowLauncher(Object o, Object o2) {
        this.target = o;
        this.product = o2;
    }

    /**
     * Returns false, so no drawer item stays checked. The switches only toggle here;
     * SettingsSwitchListener stores and applies them.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        final activityMain a = (activityMain) this.target;
        final SharedPreferences prefs = (SharedPreferences) this.product;
        // Unlisted menu ids do nothing, and the method still returns false.
        switch (item.getItemId()) {
            // Favorites are toggled directly on the activity, the same call the long-press
            // listener makes.
            case R.id.switch_favorites:
                a.toggleFavorites();
                break;
            case R.id.switch_vibration:
            case R.id.switch_screen:
                ((SwitchCompat) item.getActionView()).toggle();
                break;
            case R.id.settings_theme:
                // The dialog preselects a.themeSetting, so the current choice shows as checked.
                new AlertDialog.Builder(a, R.style.AppCompatAlertDialogStyle)
                        .setTitle(R.string.settings_theme_title)
                        .setSingleChoiceItems(R.array.settings_theme_text, a.themeSetting,
                                (dialog, which) -> {
                                    // The dialog is dismissed first. The choice is then saved
                                    // under the themeSetting key, copied into the activity fields
                                    // and shown in the menu before the night mode changes.
                                    dialog.dismiss();
                                    prefs.edit().putInt(a.getString(R.string.themeSetting), which).apply();
                                    a.themeSetting = which;
                                    a.themeIsChanged = true;
                                    a.updateThemeMenu(which);
                                    // Same mapping as activityMain.onCreate: 0 follows the system (battery
                                    // saver below Q), 1 is light, 2 is dark.
                                    if (which == 0) {
                                        AppCompatDelegate.setDefaultNightMode(
                                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? -1 : 3);
                                    } else {
                                        AppCompatDelegate.setDefaultNightMode(which);
                                    }
                                    // Posting defers ActivityTask to the drawer's message queue,
                                    // so it runs after this click handler has returned.
                                    a.drawerLayout.post(new ActivityTask(a, 3));
                        })
                        .show();
                break;
            case R.id.upgrade_button:
                // onActivityResult expects request code 1 from the payment screen.
                a.startActivityForResult(new Intent(a, activityPayment.class), 1);
                break;
            case R.id.rate_me_button:
                // Calls the dialog click handler directly, with no dialog and which = 0, to reuse
                // its handling for this menu item.
                new ActivityDialogClickListener(0, a).onClick(null, 0);
                break;
            case R.id.addWidget_button:
                // The shortcut's handler pins a RemoteWidget (API 26+) and closes.
                a.startActivity(new Intent("shortcut_add_widget", null, a, activityShortcutHandler.class));
                break;
        }
        return false;
    }

    @Override
    public final void a(List list) {
        final BillingManager billingManager = (BillingManager) this.target;
        final RemoteInfo remoteInfo = (RemoteInfo) this.product;
        // An existing purchase of the same product stops the flow before anything is built: a() of
        // 1 shows the owned snackbar and 2 the pending one. Only the first entry of b() is
        // compared, and the first match in list order decides.
        for (final Purchase purchase : (List<Purchase>) list) {
            if (purchase.a() == 1 && ((String) purchase.b().get(0)).equals(remoteInfo.first)) {
                billingManager.showSnackbar(R.string.paymentSnackar_owned, R.color.snackbarPaymentOwned);
                return;
            }
            if (purchase.a() == 2 && ((String) purchase.b().get(0)).equals(remoteInfo.first)) {
                billingManager.showSnackbar(R.string.paymentSnackar_pending, R.color.snackbarPaymentPending);
                return;
            }
        }
        com.android.billingclient.api.c_2 flowParams;
        try {
            // remoteInfo.label is handed to the SkuDetails constructor, whose JSONException is
            // caught below.
            final SkuDetails skuDetails = new SkuDetails(remoteInfo.label);
            final com.android.billingclient.api.c_2.a_2 builder = new com.android.billingclient.api.c_2.a_2();
            final ArrayList<SkuDetails> details = new ArrayList<>();
            details.add(skuDetails);
            // The builder receives a one-element list, so skuDetailsList below holds exactly this
            // sku.
            builder.a = details;
            flowParams = builder.a();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            flowParams = null;
        }
        final com.android.billingclient.api.b_2 billingClient = billingManager.billingClient;
        final Activity activity = billingManager.activity;
        // Each early exit below passes one BillingResponseCode to billingClient.e and returns
        // without starting an activity. The first failing check decides which code is sent.
        if (!billingClient.b()) {
            billingClient.e(BillingResponseCode.notReady);
            return;
        }
        final ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(flowParams.g);
        final m1.t_2 productParams = flowParams.f;
        final Iterator skuIterator = skuDetailsList.iterator();
        final SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
        final Iterator productIterator = productParams.iterator();
        final com.android.billingclient.api.d firstProduct =
                (com.android.billingclient.api.d) (productIterator.hasNext() ? productIterator.next() : null);
        // productId and skuType of the first sku drive the request. With the one-element list
        // built above, that is the product from remoteInfo.
        final String productId = firstSku.b.optString("productId");
        final String skuType = firstSku.a();
        // The checks run in a fixed order: subscription type, extra parameters, several skus,
        // product parameters, then alternative billing. Each one needs its own billingClient field
        // to be true.
        if (skuType.equals("subs") && !billingClient.h) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.subscriptionsUnsupported);
            return;
        }
        boolean hasExtraParams;
        // Extra parameters count as present when flowParams.h is set, b or d is non-null, e is
        // nonzero or a is set. For example, an account id in b alone is enough.
        if (flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) {
            hasExtraParams = true;
        }
        else {
            hasExtraParams = false;
        }
        if (hasExtraParams) {
            if (!billingClient.j) {
                Log.isLoggable("BillingClient", 5);
                billingClient.e(BillingResponseCode.extraParamsUnsupported);
                return;
            }
        }
        // A single sku passes this check whatever billingClient.o holds.
        if (skuDetailsList.size() > 1 && !billingClient.o) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.multipleSkusUnsupported);
            return;
        }
        if (!productParams.isEmpty() && !billingClient.p) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.productDetailsUnsupported);
            return;
        }
        final boolean alternativeBilling = billingClient.r;
        // Alternative billing needs the same billingClient.j as extra parameters.
        if (alternativeBilling && !billingClient.j) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.alternativeBillingUnsupported);
            return;
        }
        final Future future;
        // When billingClient.j is false, the k1.r_2 task is used with only productId and skuType,
        // and none of the Bundle below is built.
        if (!billingClient.j) {
            future = billingClient.g(new k1.r_2(billingClient, productId, skuType), 5000L, null, billingClient.c);
        }
        else {
            final boolean pendingSupported = billingClient.k;
            final boolean pendingRequested = billingClient.q;
            final String libraryVersion = billingClient.b;
            final Bundle bundle = new Bundle();
            // The Bundle gets only keys whose values are set. A zero proration mode, or an empty
            // account or profile id, is left out rather than stored blank.
            bundle.putString("playBillingLibraryVersion", libraryVersion);
            final int prorationMode = flowParams.e;
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty((CharSequence) flowParams.b)) {
                bundle.putString("accountId", flowParams.b);
            }
            if (!TextUtils.isEmpty((CharSequence) flowParams.d)) {
                bundle.putString("obfuscatedProfileId", flowParams.d);
            }
            if (flowParams.h) {
                bundle.putBoolean("vr", true);
            }
            if (!TextUtils.isEmpty((CharSequence) null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<String>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty((CharSequence) flowParams.c)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.c);
            }
            if (!TextUtils.isEmpty((CharSequence) null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty((CharSequence) null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            // enablePendingPurchases needs both k and q to be true; either one alone leaves the
            // key out.
            if (pendingSupported && pendingRequested) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (alternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            if (!skuDetailsList.isEmpty()) {
                final ArrayList<String> detailsTokens = new ArrayList<String>();
                final ArrayList<String> offerIdTokens = new ArrayList<String>();
                final ArrayList<String> offerIds = new ArrayList<String>();
                final ArrayList<Integer> offerTypes = new ArrayList<Integer>();
                final ArrayList<String> serializedDocids = new ArrayList<String>();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                boolean hasOfferType = false;
                boolean hasSerializedDocid = false;
                // For each sku, the four offer lists get one entry, even when it is blank, so
                // position i in every list belongs to sku i. skuDetailsTokens gets only non-empty
                // tokens and so may be shorter.
                for (final SkuDetails sku : skuDetailsList) {
                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                        detailsTokens.add(sku.b.optString("skuDetailsToken"));
                    }
                    // offerIdToken falls back to offer_id_token. optString returns an empty string
                    // for a missing key, so a sku with neither key gives an empty token.
                    String offerIdToken = sku.b.optString("offerIdToken");
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = sku.b.optString("offer_id_token");
                    }
                    final String offerId = sku.b.optString("offer_id");
                    final int offerType = sku.b.optInt("offer_type");
                    final String serializedDocid = sku.b.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty((CharSequence) offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty((CharSequence) offerId);
                    offerTypes.add(offerType);
                    // Each has-flag turns true once any sku has a non-empty or nonzero value, and
                    // only then is its list put. For example, one sku with offer_id x and one
                    // without give SKU_OFFER_ID_LIST holding x and an empty string, while a list
                    // of only blanks is not put at all.
                    hasOfferType |= offerType != 0;
                    hasSerializedDocid |= !TextUtils.isEmpty((CharSequence) serializedDocid);
                    serializedDocids.add(serializedDocid);
                }
                if (!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                }
                if (hasOfferIdToken) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }
                if (hasSerializedDocid) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                }
                // Skus after the first go to additionalSkus with their types, aligned by position.
                // With three skus, both lists hold the entries for indices 1 and 2.
                if (skuDetailsList.size() > 1) {
                    final ArrayList<String> additionalSkus = new ArrayList<String>(skuDetailsList.size() - 1);
                    final ArrayList<String> additionalSkuTypes = new ArrayList<String>(skuDetailsList.size() - 1);
                    for (int i = 1; i < skuDetailsList.size(); ++i) {
                        additionalSkus.add(skuDetailsList.get(i).b.optString("productId"));
                        additionalSkuTypes.add(skuDetailsList.get(i).a());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            else {
                final ArrayList<String> additionalSkus = new ArrayList<String>(productParams.size() - 1);
                final ArrayList<String> additionalSkuTypes = new ArrayList<String>(productParams.size() - 1);
                final ArrayList<String> detailsTokens = new ArrayList<String>();
                final ArrayList<String> offerIdTokens = new ArrayList<String>();
                if (productParams.size() > 0) {
                    final com.android.billingclient.api.d params =
                            (com.android.billingclient.api.d) productParams.get(0);
                    throw null;
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!detailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            // This is checked after the Bundle is filled, because only then is it known whether
            // the offer-token key is present. When billingClient.m is false, the flow ends with
            // offerTokenUnsupported.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                billingClient.e(BillingResponseCode.offerTokenUnsupported);
                return;
            }
            final boolean hasSkuPackage;
            // A non-empty packageName on the first sku is passed as skuPackageName and is one of
            // the conditions for version 15 below.
            if (!TextUtils.isEmpty((CharSequence) firstSku.b.optString("packageName"))) {
                bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                hasSkuPackage = true;
            }
            else {
                if (firstProduct != null) {
                    throw null;
                }
                hasSkuPackage = false;
            }
            if (!TextUtils.isEmpty((CharSequence) null)) {
                bundle.putString("accountName", null);
            }
            // A PROXY_PACKAGE extra on the launching activity's intent is forwarded together with
            // that package's version name. An unknown package records package not found instead of
            // failing the flow.
            final Intent intent = activity.getIntent();
            if (intent == null) {
                Log.isLoggable("BillingClient", 5);
            }
            else if (!TextUtils.isEmpty((CharSequence) intent.getStringExtra("PROXY_PACKAGE"))) {
                final String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                }
                catch (PackageManager.NameNotFoundException ex) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // API version of the purchase request, chosen by supported features
            int requestVersion;
            // The first true condition picks the version. For example, with p false, n true and a
            // packageName present, the request uses 15; with neither, k gives 9, h gives 7, and
            // otherwise it is 6.
            if (billingClient.p && !productParams.isEmpty()) {
                requestVersion = 17;
            }
            else if (billingClient.n && hasSkuPackage) {
                requestVersion = 15;
            }
            else if (billingClient.k) {
                requestVersion = 9;
            }
            else if (flowParams.h) {
                requestVersion = 7;
            }
            else {
                requestVersion = 6;
            }
            // Both task kinds go through billingClient.g with the same 5000 argument, and their
            // result is read below in the same way.
            future = billingClient.g(new k1.p_2(billingClient, requestVersion, productId, skuType, flowParams, bundle), 5000L, null, billingClient.c);
        }
        try {
            // The wait is capped at 5000 ms; a TimeoutException here is passed on as
            // BillingResponseCode.timeout.
            final Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            final int responseCode = m1.i_2.a("BillingClient", result);
            final String debugMessage = m1.i_2.d("BillingClient", result);
            // A nonzero response code from the result Bundle is wrapped with its debug message in
            // a BillingResult and passed on, instead of launching.
            if (responseCode != 0) {
                Log.isLoggable("BillingClient", 5);
                final BillingResult billingResult = new BillingResult();
                billingResult.responseCode = responseCode;
                billingResult.b = debugMessage;
                billingClient.e(billingResult);
                return;
            }
            // On success, the BUY_INTENT PendingIntent from the result goes to
            // ProxyBillingActivity, which is started from the billing manager's activity.
            final Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
            buyIntent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
            activity.startActivity(buyIntent);
        }
        catch (final TimeoutException | CancellationException ex) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.timeout);
        }
        catch (final Exception ex) {
            Log.isLoggable("BillingClient", 5);
            billingClient.e(BillingResponseCode.notReady);
        }
    }
}
