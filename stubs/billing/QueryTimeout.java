// Stand-in for Play Billing's product-details timeout: answers timeout (never run by the stand-in client).
package billing;

import com.obvelio.vrgb.jack.ProductLoader;

public final class QueryTimeout implements Runnable {
    private final ProductLoader.Listener listener;

    public QueryTimeout(int kind, ProductLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResponseCode.timeout, null);
    }
}
