/*
 * Acts as the RemoteListView for a payment fragment and updates its views from billing events.
 * onRefresh asks the billing client for details of three in-app products through
 * MainActivityCallbacks. onRemotesLoaded posts a PurchaseButtonUpdater to the main thread for each
 * product returned. onSlotSelected marks the matching pay button when a purchase completes or is
 * pending, and onRemoteNameChanged shows a colored snackbar message.
 */
package com.obvelio.vrgb.jack;

import app.handlers.BillingManager;
import app.handlers.MainActivityCallbacks;
import app.handlers.PurchaseButtonUpdater;
import app.handlers.RemoteInfo;
import app.handlers.RemoteListView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.f1_2;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import billing.BillingResponseCode;
import billing.QueryTimeout;
import billing.SkuDetailsQuery;
import billing.SkuEntry;
import billingutil.BillingLog;

import purchase.RemoteButton;

public final class PurchaseController implements RemoteListView {
    public final PaymentPagerAdapter.PaymentFragmentC activity;
    public final View rootView;
    @Override
    @SuppressLint("RtlHardcoded")
    public void onRemoteNameChanged(int color, String newName) {
        // Nothing is shown once the fragment is detached. On tablets the snackbar is moved:
        // centered with 30 extra bottom margin when the layout is portrait-only, otherwise
        // left-aligned with 40 extra left and bottom margin.
        if (activity.getActivity() == null) return;
        Snackbar snackbar = Snackbar.make(activity.getActivity().findViewById(R.id.activity_payment), newName, Snackbar.LENGTH_LONG);
        snackbar.setAction(null, null);

        snackbar.setActionTextColor(Color.WHITE);

        View snackbarView =  snackbar.getView();
        snackbarView.setBackgroundColor(color);

        if (activity.getActivity().getResources().getBoolean(R.bool.tablet)){

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();

            if (activity.getActivity().getResources().getBoolean(R.bool.portrait_only)) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + 30);
            }else {
                params.gravity = Gravity.LEFT|Gravity.BOTTOM;
                params.setMargins(params.leftMargin + 40, params.topMargin, params.rightMargin, params.bottomMargin + 40);
            }
            snackbarView.setLayoutParams(params);

        }

        snackbar.show();
    }

    @Override
    public void onRefresh() {
        BillingManager purchaseManager = activity.purchaseManager;
        ArrayList<String> skus = new ArrayList<>();
        skus.add("full_version_1");
        skus.add("full_version_2");
        skus.add("full_version_3");
        ArrayList<String> skuList = new ArrayList<>(skus);
        com.android.billingclient.api.b_2 client = purchaseManager.billingClient;
        ProductLoader.Listener listener = new MainActivityCallbacks(purchaseManager);
        // When the client check returns false, the listener gets notReady with no details and no
        // query is made.
        if (!client.b()) {
            listener.onSkuDetailsResponse(BillingResponseCode.notReady, null);
        } else if (!TextUtils.isEmpty("inapp")) {
            // Query the in-app product details with a 30 s timeout
            ArrayList<SkuEntry> entries = new ArrayList<>();
            // Every SKU must be non-empty, or IllegalArgumentException is thrown before anything
            // is queried.
            for (String sku : skuList) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                entries.add(new SkuEntry(sku));
            }
            // The query runs with a 30000 ms timeout handled by QueryTimeout. When the call
            // returns null, the listener gets the code from client.f() with no details.
            if (client.g(new SkuDetailsQuery(client, "inapp", entries, listener), 30000L, new QueryTimeout(0, listener), client.d()) == null) {
                listener.onSkuDetailsResponse(client.f(), null);
            }
        } else {
            int logLevel = BillingLog.level;
            Log.isLoggable("BillingClient", 5);
            listener.onSkuDetailsResponse(BillingResponseCode.emptySkuType, null);
        }
    }

    @Override
    public void onSlotSelected(RemoteButton button, int type) {
        // Each pay button's tag must be an Integer index into activity.products, and a button
        // matches when its product id equals the purchased one. Type 1 sets
        // SkinRegistry.fullVersion, posts a runnable after 2 s and shows a check mark. Type 2
        // shows an hourglass, and other types change nothing.
        for (MaterialButton payButton : activity.payButtons) {
            int index = (int) payButton.getTag();
            if (activity.products[index] != null && activity.products[index].first.equals((String) button.productId)) {

                if (type == 1){
                    SkinRegistry.fullVersion = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new f1_2(3, this), 2000);
                    payButton.setBackgroundTintList(ContextCompat.getColorStateList(rootView.getContext(), R.color.colorPrimaryDark)  );
                    payButton.setText("\u221a\ufe0f");
                    payButton.setTextColor(Color.WHITE);

                } else
                if (type == 2) {

                    payButton.setText("⏳");

                }
            }
        }
    }

    public PurchaseController(PaymentPagerAdapter.PaymentFragmentC fragment, View rootView) {

        this.activity = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onRemotesLoaded(ArrayList remotes) {

        for (RemoteInfo fields : (ArrayList<RemoteInfo>) remotes) {

            if (fields == null) continue;

            String slot = fields.first;
            String producent = fields.second;
            String model = fields.fourth;
            // The name is the second field up to its last " (", so "Full (x)" yields "Full". A
            // value without " (" makes lastIndexOf return -1, and substring then throws.
            String name = producent.substring(0, producent.lastIndexOf(" ("));
            String price = fields.third;

            // Each product's view update is posted to the main looper instead of running here.
            new Handler(Looper.getMainLooper()).post(new PurchaseButtonUpdater(PurchaseController.this, slot, fields, model, name, price, rootView));
        }
    }

}
