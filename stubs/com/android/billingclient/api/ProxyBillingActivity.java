// Stand-in for Play Billing's ProxyBillingActivity; never launched.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
